/*
 * When the confirm dialog is accepted, it closes the dialog and opens the BLE device selection
 * screen with the chosen model's enum name as an extra. The screen is launched through the
 * activity's result launcher, so its result is delivered to the callback registered for that
 * launcher.
 */
package com.talberix.airpodsking.ui

import android.content.Intent
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal class SelectModelDialogConfirmListener(
    private val activity: SelectModelActivity,
    private val modelEnumName: String
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        dialog?.dismiss()

        val intent = Intent(activity, SelectBleDeviceActivity::class.java)
        intent.putExtra("selectDeviceModelValue", modelEnumName)
        activity.selectionLauncher.launch(intent)
    }
}
