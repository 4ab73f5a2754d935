package app.permission

import app.dialog.DialogHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.c.a_2

class PermissionTipCallback(
    val forceRequest: Boolean,
    val forceRequestTipTitle: String,
    val forceRequestTipContent: String,
    val negativeButtonTitle: String,
    val positiveButtonTitle: String,
    val callback: PermissionCallback?,
) : a_2 {
    /**
     * With forceRequest, cancelling opens a second tip instead of closing; dismissing that tip
     * leaves the permission dialog open.
     */
    override fun b(dialog: QMUIDialog) {
        if (forceRequest) {
            DialogHelper.showTipDialog(
                dialog.context,
                forceRequestTipTitle,
                forceRequestTipContent,
                negativeButtonTitle,
                positiveButtonTitle,
                ConfirmDismissCallback(dialog, callback),
                a_2 { tipDialog -> tipDialog.dismiss() }
            )
        } else {
            // Without forceRequest the cancel is reported before the dialog closes.
            callback?.onCancel()
            dialog.dismiss()
        }
    }
}
