/*
 * Confirms closing the detection sheet: it records the pending device as dismissed, closes the
 * confirmation dialog passed to onClick, then closes the stored bottom sheet.
 */
package belrivex

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class CloseConfirmDialogAction(
    val sheet: DetectDeviceBottomSheet,
    val dialog: QMUIBottomSheet,
) : QMUIDialogAction.ActionListener {

    override fun onClick(dialog: QMUIDialog, index: Int) {
        this.sheet.markDeviceDismissed()
        dialog.dismiss()
        this.dialog.dismiss()
    }
}
