package app.permission

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.c.a_2

class ConfirmDismissCallback(
    val permissionTipDialog: QMUIDialog,
    val callback: PermissionCallback?,
) : a_2 {
    /**
     * Confirming refusal closes both the tip and the permission dialog, then reports cancel.
     */
    override fun b(dialog: QMUIDialog) {
        dialog.dismiss()
        permissionTipDialog.dismiss()
        callback?.onCancel()
    }
}
