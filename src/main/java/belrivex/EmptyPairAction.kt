/*
 * A single shared no-op callback that ignores both the device and the possibly null PodDevice.
 */
package belrivex

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice

object EmptyPairAction : Function2<BluetoothDevice, PodDevice?, Unit> {
    override operator fun invoke(p1: BluetoothDevice, p2: PodDevice?) {
    }

}
