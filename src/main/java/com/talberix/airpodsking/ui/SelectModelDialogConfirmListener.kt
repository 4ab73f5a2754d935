package com.talberix.airpodsking.ui

import android.content.Intent
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

internal class SelectModelDialogConfirmListener(
    private val activity: SelectModelActivity,
    private val modelEnumName: String
) : com.qmuiteam.qmui.widget.dialog.c.a_2 {
    /**
     * The dialog is dismissed before launching, so it is not left open behind the device picker.
     */
    override fun b(dialog: QMUIDialog?) {
        dialog?.dismiss()

        val intent = Intent(activity, SelectBleDeviceActivity::class.java)
        // The model name is passed as a string extra for SelectBleDeviceActivity to read.
        intent.putExtra("selectDeviceModelValue", modelEnumName)
        activity.selectionLauncher.launch(intent)
    }
}
