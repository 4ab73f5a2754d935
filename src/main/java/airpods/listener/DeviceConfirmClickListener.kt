/*
 * Logs the tap and hands the stored Bluetooth device to the continue-recognition callback, without
 * looking at the clicked view.
 */
package airpods.listener

import android.bluetooth.BluetoothDevice
import android.view.View
import logging.Logger

class DeviceConfirmClickListener(
    private val onContinueRecognition: (BluetoothDevice) -> Unit,
    private val device: BluetoothDevice
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger.i("PreScanConfirmationView", "用户点击继续识别")
        onContinueRecognition(device)
    }
}
