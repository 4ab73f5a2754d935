/*
 * Starts a scan session for one producer and keeps it as the data source's active session until
 * the producer closes. It first stops any active scan. It then starts either an intent-based scan,
 * or one or two callback scans that share a gate, plus optional flush jobs and an inactivity
 * watchdog. On close, the session is stopped only if it is still the active one.
 */
package app.bluetooth.scan

import android.os.Build
import app.bluetooth.scan.BluetoothDataSourceImpl.CallbackScanTarget
import bluetooth.ScanConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import logging.Logger
import java.util.concurrent.atomic.AtomicLong

class StartScanJob(
    private val dataSource: BluetoothDataSourceImpl,
    private val config: ScanConfig,
) {
    suspend operator fun invoke(sink: ProducerScope<*>) {
        BluetoothDataSourceImpl.stopActiveScan(dataSource)
        val settings = dataSource.filterMatcher.buildScanSettings(config)
        val filters = config.filters
        // Intent mode needs disableDirectScanCallback and API 26 or later; on older devices the
        // flag falls back to callback scans with a warning.
        val useIntent = config.disableDirectScanCallback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        if (config.disableDirectScanCallback && !useIntent) {
            Logger.warn("BluetoothDataSourceImpl", "Intent扫描需要API 26+，当前API ${Build.VERSION.SDK_INT}，回退到回调模式")
        }
        // A secondary scan exists only in callback mode when secondaryReportDelay is set; it
        // copies the config, uses that delay as its report delay and clears secondaryReportDelay.
        val secondarySettings = if (!useIntent && config.secondaryReportDelay != null) {
            val secondaryPolicy = ScanConfig(
                filters = filters,
                scanMode = config.scanMode,
                reportDelay = config.secondaryReportDelay,
                secondaryReportDelay = null,
                matchMode = config.matchMode,
                numOfMatches = config.numOfMatches,
                callbackType = config.callbackType,
                legacyMode = config.legacyMode,
                disableDirectScanCallback = config.disableDirectScanCallback,
                preferredTargetAddress = config.preferredTargetAddress,
                preferredTargetAddressMode = config.preferredTargetAddressMode,
                preferredTargetHotPathBypassFamily = config.preferredTargetHotPathBypassFamily,
                enableGlobalSoftAddressGateWithoutTarget = config.enableGlobalSoftAddressGateWithoutTarget,
            )
            dataSource.filterMatcher.buildScanSettings(secondaryPolicy)
        } else {
            null
        }
        val session: BluetoothDataSourceImpl.ScanSession = if (useIntent) {
            BluetoothDataSourceImpl.startIntentScan(dataSource, sink, filters, settings, config)
        } else {
            val callbackSessions = mutableListOf<BleScanCallback>()
            val callbackScanners = mutableListOf<CallbackScanTarget>()
            val flushJobs = mutableListOf<Job>()
            // One timestamp is shared by both callbacks and the watchdog, starting at now so that
            // the first window counts from scan start.
            val watchdog = AtomicLong(System.currentTimeMillis())
            val sharedGate = BluetoothDataSourceImpl.createGate(config)
            val primaryCallback = BleScanCallback(dataSource, filters, sharedGate, ResetPrimaryScanTimestamp(watchdog), sink, "primary")
            dataSource.bluetoothPlatform.startScan(filters, settings, primaryCallback).getOrThrow()
            callbackSessions += primaryCallback
            callbackScanners += CallbackScanTarget(primaryCallback, settings)
            dataSource.createFlushJob(sink, config, primaryCallback, isSecondary = false)?.let { flushJobs.add(it) }
            if (secondarySettings != null) {
                val secondaryCallback = BleScanCallback(dataSource, filters, sharedGate, ResetSecondaryScanTimestamp(watchdog), sink, "secondary")
                try {
                    dataSource.bluetoothPlatform.startScan(filters, secondarySettings, secondaryCallback).getOrThrow()
                } catch (e: Throwable) {
                    BluetoothDataSourceImpl.ScanSession(callbackSessions, null, flushJobs).stopAll(dataSource.bluetoothPlatform)
                    throw e
                }
                callbackSessions += secondaryCallback
                callbackScanners += CallbackScanTarget(secondaryCallback, secondarySettings)
                dataSource.createFlushJob(sink, config, secondaryCallback, isSecondary = true)?.let { flushJobs.add(it) }
            }
            // The primary scanner is always present here, so the watchdog runs unless
            // disableDirectScanCallback is set, which in this branch happens only in the
            // pre-API-26 fallback.
            val watchdogJob = if (!config.disableDirectScanCallback && callbackScanners.isNotEmpty()) {
                // Traced: any secondary delay gives 7000 ms; otherwise scanMode 1 gives 20000, 2
                // gives 12000, 3 gives 7000, 4 gives 20000, and any other value throws.
                val timeoutMs = if (config.secondaryReportDelay != null) {
                    7_000L
                } else {
                    when (config.scanMode - 1) {
                        0 -> 20_000L
                        1 -> 12_000L
                        2 -> 7_000L
                        3 -> 20_000L
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The watchdog runs in the producer's scope and is added to the session's job list
                // alongside the flush jobs.
                sink.launch { InactivityRescanJob(timeoutMs, watchdog, callbackScanners, dataSource, filters)(this) }
            } else {
                null
            }
            watchdogJob?.let { flushJobs.add(it) }
            BluetoothDataSourceImpl.ScanSession(callbackSessions, null, flushJobs)
        }
        // The session is published under the same lock that ClearCurrentScanAction and the close
        // handler use to read and clear this field.
        synchronized(dataSource.lock) { dataSource.activeSession = session }
        sink.awaitClose {
            synchronized(dataSource.lock) {
                // The identity check keeps a newer session, started by a later call, from being
                // stopped when this producer closes.
                if (dataSource.activeSession === session) {
                    session.stopAll(dataSource.bluetoothPlatform)
                    dataSource.activeSession = null
                }
            }
        }
    }
}
