package app.home

import app.flow.CoroutineUtils
import com.ap.common.bluetooth.recognition.BluetoothV2Controller
import com.talberix.airpodsking.ui.fragment.HomeFragment
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * 负责监控蓝牙已配对设备
 */
class BluetoothMonitor(private val fragment: HomeFragment) {

    suspend fun start() {
        // 已配对设备流
        val pairedFlow = flow {
            // Wrapping in flow defers the paired-device query until collection starts rather than
            // when start is called.
            emitAll(fragment.bluetoothHelper.getAppleDevicesWithChanges())
        }

        // 合并数据
        CoroutineUtils.wrapFlow(
            combine(pairedFlow, fragment.bluetoothManager2V2.scanFlow()) { pairedDevices, scanResult ->
                pairedDevices to scanResult
            }
        ).collect(
            DeviceCountEmitter(fragment)
        )
    }
}
