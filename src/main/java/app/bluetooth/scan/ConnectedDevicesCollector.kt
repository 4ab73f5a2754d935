/*
 * Collector adapter that casts each upstream value to a set of devices and forwards it to the
 * wrapped collector as a list.
 */
package app.bluetooth.scan

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.FlowCollector

class ConnectedDevicesCollector<T>(
    private val collector: FlowCollector<List<BluetoothDevice>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val devices = value as Set<BluetoothDevice>
        collector.emit(devices.toList())
    }
}
