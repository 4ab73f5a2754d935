/*
 * Loop that asks the platform to flush batched scan results for one callback every flushIntervalMs
 * until the scope is cancelled.
 */
package app.bluetooth.scan

import android.bluetooth.le.ScanCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger

class ScanFlushJob(
    private val flushIntervalMs: Long,
    private val dataSource: BluetoothDataSourceImpl,
    private val callback: ScanCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(flushIntervalMs)
            // A failed flush is only logged, so the loop keeps running and tries again on the next
            // interval.
            dataSource.bluetoothPlatform.flushScanResults(callback).onFailure { e ->
                Logger.warn("BluetoothDataSourceImpl", "刷新扫描结果失败: ${e.message}")
            }
        }
    }
}
