/*
 * Forwards a click on a connected-device row to a callback with the Bluetooth device and its
 * PodDevice state.
 */
package airpods.listener

import android.bluetooth.BluetoothDevice
import android.view.View
import app.earbud.PodDevice

class ConnectedDeviceClickListener(
    private val device: BluetoothDevice,
    private val deviceState: PodDevice?,
    private val onNextClick: (BluetoothDevice, PodDevice) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null state drops the click silently.
        if (deviceState != null) {
            onNextClick(device, deviceState)
        }
    }
}
