package privacy

import androidx.compose.ui.graphics.colorspace.g_2
import androidx.compose.ui.graphics.colorspace.h_2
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
        // The follow-up dialog gets the privacy callback on one button and the original dialog on
        // the other.
        DialogHelper.show(
            dialog.context,
            "温馨提示",
            noAgreeTipContent,
            "仍不同意",
            "我再想想",
            g_2(callback, 3),
            h_2(dialog, 3)
        )
        // The original dialog is hidden, not dismissed, so it stays available behind the tip.
        dialog.hide()
    }
}
