/*
 * Polls the fragment's device repository and emits a fresh map each second that combines its
 * session devices and stored devices.
 */
package app.home

import com.talberix.airpodsking.ui.fragment.HomeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DeviceCountCollector(private val fragment: HomeFragment) {
    // Emits the merged device map once per second, forever
    suspend fun collect(flow: FlowCollector<Map<String, Any?>>) {
        // The loop never exits by itself; it stops only when the collecting coroutine is
        // cancelled, which makes delay throw.
        while (true) {
            // The repository is read again on every pass, so a replaced repository is picked up on
            // the next tick.
            val deviceModelManager = fragment.deviceRepository
            val map = HashMap<String, Any?>()
            map.putAll(deviceModelManager.sessionDevices)
            // Stored entries are added last, so on a duplicate key the stored value replaces the
            // session value.
            map.putAll(deviceModelManager.storedDevices)
            flow.emit(map)
            delay(1000L)
        }
    }
}
