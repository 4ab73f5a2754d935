/*
 * Handles the cancel click on a permission request dialog: without forceRequest it reports
 * cancellation and closes the dialog, and with forceRequest it opens a second tip dialog instead.
 */
package app.permission

import common.DialogHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class PermissionTipCallback(
    val forceRequest: Boolean,
    val forceRequestTipTitle: String,
    val forceRequestTipContent: String,
    val negativeButtonTitle: String,
    val positiveButtonTitle: String,
    val callback: PermissionCallback?,
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        if (forceRequest) {
            // The request dialog stays open here; of the two listeners passed,
            // ConfirmDismissCallback closes both dialogs and cancels, while the other closes only
            // the tip.
            DialogHelper.showTipDialog(
                dialog.context,
                forceRequestTipTitle,
                forceRequestTipContent,
                negativeButtonTitle,
                positiveButtonTitle,
                ConfirmDismissCallback(dialog, callback),
                QMUIDialogAction.ActionListener { tipDialog, _ -> tipDialog.dismiss() }
            )
        } else {
            callback?.onCancel()
            dialog.dismiss()
        }
    }
}
