/*
 * Invokes getBatteryLevel by reflection; a missing method, a throwing call or a non-Int result
 * gives null, and so does any negative level.
 */
package battery

import android.bluetooth.BluetoothDevice

/** Reads the battery level the system keeps for a headset, from its hidden getter. */
object BatteryLevelReader {
    /** The level in percent, or null where the system has none or the read fails. */
    fun read(device: BluetoothDevice): Int? = runCatching {
        BluetoothDevice::class.java.getMethod("getBatteryLevel").invoke(device) as Int
    }.getOrNull()?.takeIf { it >= 0 }
}
