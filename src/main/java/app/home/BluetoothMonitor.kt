/*
 * Tracks paired Bluetooth devices for the home screen by combining DeviceCountCollector's output
 * with the helper's scan flow, merging each pair with DeviceCountMerger and passing results to
 * DeviceCountEmitter.
 */
package app.home

import com.ap.common.bluetooth.recognition.BluetoothV2Controller
import com.talberix.airpodsking.ui.fragment.HomeFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * 负责监控蓝牙已配对设备
 */
class BluetoothMonitor(private val fragment: HomeFragment) {

    /**
     * Suspends until the combined flow completes; combine emits nothing until both sources have
     * emitted once, then re-merges on every new value from either.
     */
    suspend fun start() {
        // 已配对设备流
        val pairedFlow = flow<Map<String, Any?>> {
            DeviceCountCollector(fragment).collect(this)
        }

        // 合并数据
        combine(pairedFlow, fragment.bluetoothHelper.scanFlow()) { deviceMap, connectedDevices ->
            DeviceCountMerger().merge(deviceMap, connectedDevices)
        }.collect(
            DeviceCountEmitter(fragment)
        )
    }
}
