/*
 * Carries an action string and an optional list of Bluetooth devices as a LiveEventBus event.
 * Equality checks the device list by content, then the action, and hashCode combines the same two
 * values in the same order.
 */
package app.sysalia.event

import android.bluetooth.BluetoothDevice
import com.jeremyliao.liveeventbus.core.LiveEvent

class DeviceEventMessage(
    val action: String,
    val deviceList: ArrayList<BluetoothDevice>?
) : LiveEvent {
    override fun toString(): String {
        return "SysaLiaFoundEvent(deviceList=" + deviceList + ", action=" + action + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != DeviceEventMessage::class) {
            return false
        }

        other as DeviceEventMessage

        // ArrayList equality compares elements pairwise in order, so the same devices in another
        // order are unequal; two null lists are equal.
        if (deviceList != other.deviceList) {
            return false
        }

        if (action != other.action) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null list.
        var result = deviceList.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }
}
