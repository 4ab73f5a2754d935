/*
 * Dialog action that closes both the clicked dialog and the permission tip dialog, then reports
 * cancellation to the optional callback.
 */
package app.permission

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class ConfirmDismissCallback(
    val permissionTipDialog: QMUIDialog,
    val callback: PermissionCallback?,
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        permissionTipDialog.dismiss()
        callback?.onCancel()
    }
}
