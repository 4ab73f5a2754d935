/*
 * On a refusal click, hides the privacy dialog and asks for confirmation: the first action
 * dismisses the tip and calls onRefuse, and the second dismisses it and shows the privacy dialog
 * again.
 */
package privacy

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import common.DialogHelper
import consent.PrivacyCallback

/**
 * 不同意隐私弹窗的监听器
 */
class NoAgreeDialogListener(
    val noAgreeTipContent: String,
    val callback: PrivacyCallback
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        DialogHelper.show(
            dialog.context,
            "温馨提示",
            noAgreeTipContent,
            "仍不同意",
            "我再想想",
            QMUIDialogAction.ActionListener { tip, _ ->
                tip.dismiss()
                callback.onRefuse()
            },
            QMUIDialogAction.ActionListener { tip, _ ->
                tip.dismiss()
                dialog.show()
            }
        )
        // Hidden, not dismissed, so the second action can show it again.
        dialog.hide()
    }
}
