/*
 * Confirms a manual model choice. It dismisses the dialog and stores the model against the
 * activity's device address and name. It then returns those values, together with the model's name
 * and display name, as the activity result before finishing.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import app.earbud.PodDevice

internal class SelectModelConfirmListener(
    private val activity: SelectModelActivity,
    private val model: PodDevice.AirPodsModel
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        if (dialog != null) {
            dialog.dismiss()
        }

        activity.sharedHelper.storeUserModel(
            model,
            activity.deviceAddress,
            activity.deviceName
        )
        val resultIntent = Intent()
        resultIntent.putExtra("device_address", activity.deviceAddress)
        resultIntent.putExtra("device_name", activity.deviceName)
        resultIntent.putExtra("model_name", model.name)
        resultIntent.putExtra("model_display_name", model.displayName())
        resultIntent.putExtra("selection_completed", true)
        // -1 is Activity.RESULT_OK, so the caller receives this intent with selection_completed
        // set to true.
        activity.setResult(-1, resultIntent)
        activity.finish()
    }
}
