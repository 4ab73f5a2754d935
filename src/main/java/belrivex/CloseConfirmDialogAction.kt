package belrivex

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * Confirming closes both the confirmation dialog and the detection sheet behind it.
 */
class CloseConfirmDialogAction(
    val sheet: DetectDeviceBottomSheet,
    val dialog: QMUIBottomSheet,
) : com.qmuiteam.qmui.widget.dialog.c.a_2 {

    override fun b(dialog: QMUIDialog) {
        // Recorded before either dialog closes, while the pending device is still set.
        this.sheet.markDeviceDismissed()
        dialog.dismiss()
        this.dialog.dismiss()
    }
}
