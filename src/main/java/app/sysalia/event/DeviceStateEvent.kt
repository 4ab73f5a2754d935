/*
 * Carries an integer state type, which defaults to 1, and an optional connected Bluetooth device
 * as a LiveEventBus event. Equality compares the raw type and the device. The hash starts from
 * ModeMapper.ordinalOf(type) instead, which stays consistent with equals because equal types
 * always give the same starting value.
 */
package app.sysalia.event

import android.bluetooth.BluetoothDevice
import app.coord.PathAndStringHelpers
import app.mode.ModeMapper
import com.jeremyliao.liveeventbus.core.LiveEvent

class DeviceStateEvent(
    val type: Int = 1,
    val connectedDevice: BluetoothDevice? = null,
) : LiveEvent {
    override fun toString(): String {
        return "SysaLiaEvent(type=" + PathAndStringHelpers.eventTypeName(type) + ", earPodsStatus=null, connectedDevice=" + connectedDevice + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is DeviceStateEvent) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (connectedDevice != other.connectedDevice) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = ModeMapper.ordinalOf(type)
        // earPodsStatus 始终为 null，哈希值计为 0
        result = 31 * result
        // A null device adds 0, so the hash with no device is 961 times ordinalOf(type) because of
        // the two multiplications by 31.
        result = 31 * result + connectedDevice.hashCode()
        return result
    }
}
