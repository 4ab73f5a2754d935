/*
 * Draws the model selection screen inside a Surface and wires its selection, cancel and callback
 * actions to the activity. When a result is flagged visible, it also draws a confirmation dialog
 * for the chosen model over the screen.
 */
package com.talberix.airpodsking.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.selectmodel.ui.ModelConfirmationDialog
import selectmodel.SelectModelScreen

@Composable
internal fun SelectModelSurface(activity: SelectModelComposeActivity) {
    Surface {
        SelectModelScreen(
            deviceAddress = activity.deviceAddress,
            deviceName = activity.deviceName,
            selectModel = activity.selectModel,
            callbacks = SelectModelCallbacks,
            onSelect = SelectModelSelectAction(activity),
            onCancel = FinishActivityAction(activity),
            viewModel = activity.viewModel
        )
        // The dialog appears only when resultVisible is true and a selection exists; a visible
        // flag with a null selection draws nothing.
        if (activity.resultVisible.value) {
            val selection = activity.selectedModel.value
            if (selection != null) {
                val modelName = when (selection) {
                    is ModelSelection.Detected -> selection.name
                    is ModelSelection.Manual -> selection.name
                }
                // Only a Manual selection supplies imagePath and only a Detected one supplies
                // podModel, so exactly one of them is non-null. Dismissing clears both the flag
                // and the selection, so the dialog stays hidden until both are set again.
                ModelConfirmationDialog(
                    deviceName = activity.deviceName,
                    modelName = modelName,
                    imagePath = if (selection is ModelSelection.Manual) selection.imagePath else null,
                    podModel = if (selection is ModelSelection.Detected) selection.podModel else null,
                    onConfirm = ConfirmAction(activity, selection),
                    onDismiss = {
                        activity.resultVisible.value = false
                        activity.selectedModel.value = null
                    }
                )
            }
        }
    }
}
