package belrivex

import device.ConnectedDevice
import com.talberix.airpodsking.widget.BtDeviceBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * Positive action of the device choice dialog. It closes the dialog before reading the entry at
 * position from deviceList.
 */
class DeviceSelectDialogAction(val sheet: BtDeviceBottomSheet, val position: Int) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        val device = this.sheet.deviceList[position] as ConnectedDevice
        // The device address handed on here is always null, so the non-null parameter check fails
        throw NullPointerException("deviceAddress")
    }
}
