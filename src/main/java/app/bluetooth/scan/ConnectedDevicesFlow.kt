/*
 * Wraps a flow of device sets so that each set reaches the downstream collector as a list, through
 * ConnectedDevicesCollector.
 */
package app.bluetooth.scan

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * flow 转换拦截器，收集上游数据后转成 List<BluetoothDevice>
 */
class ConnectedDevicesFlow(
    private val source: Flow<Set<BluetoothDevice>>,
) : Flow<List<BluetoothDevice>> {
    override suspend fun collect(collector: FlowCollector<List<BluetoothDevice>>) {
        source.collect(ConnectedDevicesCollector(collector))
    }
}
