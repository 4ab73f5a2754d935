/*
 * Maps the selection to a BrandListItem and finishes through SelectionCompleteAction. A Detected
 * model is saved only when deviceAddress is non-empty; onCreate turns a missing extra into an
 * empty string. A Manual choice saves nothing here.
 */
package com.talberix.airpodsking.ui

/**
 * The confirmation dialog's confirm: a built-in model is stored for the headset the screen was
 * opened for, then the choice goes back to the caller.
 */
internal class ConfirmAction(private val activity: SelectModelComposeActivity, private val selection: ModelSelection) : () -> Unit {
    override fun invoke() {
        val item = when (selection) {
            is ModelSelection.Detected -> {
                if (activity.deviceAddress.isNotEmpty()) {
                    activity.viewModel.saveBuiltInModel(selection.podModel, activity.deviceAddress, activity.deviceName)
                }
                BrandListItem.StaticModel(selection.podModel, selection.name)
            }
            is ModelSelection.Manual -> BrandListItem.BrandEarphone(selection.name, selection.imagePath)
        }
        SelectionCompleteAction(activity, item)()
    }
}
