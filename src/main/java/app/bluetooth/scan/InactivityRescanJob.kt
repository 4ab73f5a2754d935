/*
 * Watchdog loop that restarts scans when the shared lastScanTime has not moved for a whole timeout
 * window. It wakes every timeoutMs and compares that timestamp with now. When the gap reaches the
 * timeout, it stops every scanner and then restarts each one with the same filters and its own
 * settings.
 */
package app.bluetooth.scan

import android.bluetooth.le.ScanFilter
import app.bluetooth.scan.BluetoothDataSourceImpl.CallbackScanTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger
import java.util.concurrent.atomic.AtomicLong

class InactivityRescanJob(
    private val timeoutMs: Long,
    private val lastScanTime: AtomicLong,
    private val scanners: List<CallbackScanTarget>,
    private val dataSource: BluetoothDataSourceImpl,
    private val filters: List<ScanFilter>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(timeoutMs)
            val elapsed = System.currentTimeMillis() - lastScanTime.get()
            // Example: with a timeout of 12000 ms, a last update 13000 ms ago triggers a rescan,
            // while one 5000 ms ago does not.
            if (elapsed >= timeoutMs) {
                Logger.warn("BluetoothDataSourceImpl", "检测到扫描空窗(${elapsed}ms)，触发重扫")
                // 停止所有扫描
                scanners.forEach { session ->
                    dataSource.bluetoothPlatform.stopScan(session.callback).onFailure { e ->
                        Logger.warn("BluetoothDataSourceImpl", "watchdog stopScan失败: ${e.message}")
                    }
                }
                delay(120)
                // 重启所有扫描
                var startFailed = false
                scanners.forEach { session ->
                    dataSource.bluetoothPlatform.startScan(filters, session.settings, session.callback).onFailure { e ->
                        startFailed = true
                        Logger.error("BluetoothDataSourceImpl", "watchdog startScan失败", e)
                    }
                }
                // The timestamp is reset only when every restart succeeded; after any failure it
                // stays old, so the next wake-up tries the rescan again.
                if (!startFailed) lastScanTime.set(System.currentTimeMillis())
            }
        }
    }
}
