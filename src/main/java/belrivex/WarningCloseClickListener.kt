/*
 * Asks for confirmation before closing the detection sheet. It warns that this headset's smart
 * recognition prompt stays hidden until the app restarts and that its model must then be chosen by
 * hand.
 */
package belrivex

import com.talberix.airpodsking.ui.DialogDismissListener
import android.content.Context
import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import common.DialogHelper

class WarningCloseClickListener(
    val context: Context,
    val sheet: DetectDeviceBottomSheet,
    val dialog: QMUIBottomSheet,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val title = "温馨提示"
        val msg = "下次重新启动软件前，将暂不弹出该耳机的智能识别引导，需自行选择耳机型号，是否确认关闭？"
        val negative = "取消"
        val positive = "确认关闭"
        val negativeAction = DialogDismissListener(2)
        // Confirming runs CloseConfirmDialogAction, which marks the device as dismissed and closes
        // both dialogs.
        val positiveAction = CloseConfirmDialogAction(this.sheet, this.dialog)
        DialogHelper.showConfirmDialog(this.context, title, msg, negative, positive, negativeAction, positiveAction)
    }
}
