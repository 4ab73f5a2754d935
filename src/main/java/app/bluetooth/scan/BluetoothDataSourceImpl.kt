/*
 * scan wraps one platform scan in a cold callbackFlow: collecting it runs StartScanJob with this
 * source and the config inside the producer scope, and stop runs ClearCurrentScanAction. A scan
 * either registers ScanCallbacks or a PendingIntent whose broadcast results come back through
 * ScanResultForwarder. Each shape is recorded as a ScanSession so that stopAll can undo exactly
 * what was started. Flush jobs are launched in the producer's scope, so they end with the flow.
 */
package app.bluetooth.scan

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import app.bluetooth.model.ScanResultForwarder
import ble.scan.FilterMatcher
import bluetooth.ScanConfig
import com.ap.common.bluetooth.BleScanResult
import com.ap.common.bluetooth.BleScanResultReceiver
import com.ap.common.bluetooth.v2.platform.AndroidBluetoothPlatform
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/** Runs one BLE scan at a time on the platform and streams its results in batches. */
class BluetoothDataSourceImpl(
    val bluetoothPlatform: AndroidBluetoothPlatform,
    val filterMatcher: FilterMatcher,
    private val scanResultForwarder: ScanResultForwarder,
    private val context: Context,
) {
    val lock = Any()
    var activeSession: ScanSession? = null

    /**
     * Nothing is scanned until the flow is collected, and each new collection runs StartScanJob
     * again.
     */
    fun scan(config: ScanConfig): Flow<Collection<BleScanResult>> = callbackFlow {
        StartScanJob(this@BluetoothDataSourceImpl, config)(this)
    }

    /**
     * Runs ClearCurrentScanAction at once, on the caller's thread.
     */
    fun stop() = ClearCurrentScanAction(this)()

    /** A job that flushes the batched results of [callback] as often as the report delay says. */
    fun createFlushJob(sink: ProducerScope<*>, config: ScanConfig, callback: ScanCallback, isSecondary: Boolean): Job? {
        // Secondary callbacks use secondaryReportDelay and the others use reportDelay; a null
        // delay counts as 0.
        val interval = (if (isSecondary) config.secondaryReportDelay else config.reportDelay) ?: 0L
        // Worked: a null or 0 delay gives no job, while 5000 gives a job built with an interval of
        // 5000.
        if (interval <= 0L) return null
        // Launched in the producer scope, so it is cancelled when the flow closes or its collector
        // is cancelled.
        return sink.launch { ScanFlushJob(interval, this@BluetoothDataSourceImpl, callback)(this) }
    }

    /** What one scan started: its callbacks or its PendingIntent, and the jobs that serve them. */
    class ScanSession(
        val callbacks: List<ScanCallback>,
        val pendingIntent: PendingIntent?,
        val jobs: List<Job>,
    ) {
        fun stopAll(platform: AndroidBluetoothPlatform) {
            // Jobs are cancelled first, then each callback scan is stopped, then the intent scan;
            // a session started by startIntentScan has only the intent.
            jobs.forEach { it.cancel() }
            callbacks.forEach { platform.stopScan(it) }
            pendingIntent?.let { platform.stopScanWithIntent(it) }
        }
    }

    class CallbackScanTarget(val callback: ScanCallback, val settings: ScanSettings)

    companion object {
        /**
         * A static route to stop, for callers that hold only the source.
         */
        fun stopActiveScan(dataSource: BluetoothDataSourceImpl) = dataSource.stop()

        /**
         * With a target address in strict mode (2) only that address passes, unless the family
         * bypasses the gate (2) because it advertises from other addresses.
         */
        fun createGate(config: ScanConfig): (BleScanResult) -> Boolean {
            // Worked: with target AA:BB, mode 2 and family 1, the gate passes aa:bb and drops
            // CC:DD; with mode 1 or family 2 it passes everything.
            val target = config.preferredTargetAddress
            if (target == null || config.preferredTargetAddressMode != 2 || config.preferredTargetHotPathBypassFamily == 2) {
                return { true }
            }
            // The comparison ignores case, so upper-case and lower-case hex forms of one address
            // match.
            return { it.address.equals(target, ignoreCase = true) }
        }

        /** Starts a scan whose results come back through [BleScanResultReceiver]. */
        @SuppressLint("MissingPermission")
        fun startIntentScan(
            dataSource: BluetoothDataSourceImpl,
            sink: ProducerScope<*>,
            filters: List<ScanFilter>,
            settings: ScanSettings,
            config: ScanConfig,
        ): ScanSession {
            // Request code 0 and an explicit receiver intent make every intent scan share one
            // PendingIntent, which FLAG_UPDATE_CURRENT reuses; FLAG_MUTABLE lets the platform add
            // the results as extras.
            val intent = PendingIntent.getBroadcast(
                dataSource.context, 0, Intent(dataSource.context, BleScanResultReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )
            // This callback is never registered with the platform; only its deliver is reused to
            // filter the broadcast results, with a no-op activity hook.
            val callback = BleScanCallback(dataSource, filters, createGate(config), {}, sink, "intent")
            // Replaces any earlier target, so forwarded results reach only the newest intent scan.
            dataSource.scanResultForwarder.target = callback::deliver
            val platform = dataSource.bluetoothPlatform
            // Holding the platform lock makes starting the scan and recording its intent one step
            // for code that synchronises on the same lock.
            synchronized(platform.lock) {
                // A missing scanner throws before anything is started or recorded.
                val scanner = platform.getBluetoothLeScanner() ?: throw IllegalStateException("BluetoothLeScanner is not available")
                scanner.startScan(filters, settings, intent)
                platform.activeScanIntents += intent
            }
            // With no callbacks and no jobs, stopping this session only stops the intent scan.
            return ScanSession(emptyList(), intent, emptyList())
        }
    }
}
