/*
 * Builds platform scan settings from caller wishes and the adapter's hardware support, and exposes
 * scanning as a cold Flow of result batches with a separate stop entry. buildScanSettings reads
 * the adapter through bluetoothPlatform and decides whether offloaded filtering and batching
 * apply. It folds that decision into the filter list and report delay of a ScanConfig. scan wraps
 * startScanSuspend in a flow builder, so nothing starts until a collector arrives, and stopScan
 * calls scanner.stop() directly.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.le.ScanFilter
import app.bluetooth.model.ScanMode
import app.bluetooth.scan.BluetoothDataSourceImpl
import app.bluetooth.scan.BluetoothPermissionChecker
import logging.Logger
import bluetooth.ScanConfig
import com.ap.common.bluetooth.v2.platform.AndroidBluetoothPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.ap.common.bluetooth.BleScanResult

class BleScanner(
    val scanner: BluetoothDataSourceImpl,
    val scanSettingsSource: BluetoothPermissionChecker,
    val bluetoothPlatform: AndroidBluetoothPlatform,
) {

    val traceTag = "HOME_SYNC_TRACE"
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal companion object {
        // Apart from the adapter lookup this is a pure mapping: filters, reportDelay and scanMode
        // are reworked, the offload switches feed those decisions, and every other flag is copied
        // into ScanConfig unchanged, with hotPathFamily landing in preferredTargetAddressMode.
        fun buildScanSettings(
            scanner: BleScanner,
            filters: Set<ScanFilter>,
            scanMode: ScanMode,
            disableOffloadedFiltering: Boolean,
            disableBatching: Boolean,
            disableDirectScanCallback: Boolean,
            reportDelay: Long?,
            secondaryReportDelay: Long?,
            matchMode: Int,
            numOfMatches: Int,
            callbackType: Int,
            legacyMode: Boolean,
            allowSoftwareFilters: Boolean,
            preferredTargetAddress: String?,
            hotPathFamily: Int,
            hotPathBypassFamily: Int,
            enableGlobalSoftAddressGate: Boolean,
        ): ScanConfig {
            // A null adapter makes both support checks false, so the config gets no batching delay
            // and keeps filters only when allowSoftwareFilters is set.
            val bluetoothAdapter = scanner.bluetoothPlatform.getBluetoothAdapter()
            val offloadedFilteringSupported =
                bluetoothAdapter?.isOffloadedFilteringSupported == true
            val offloadedBatchingSupported =
                bluetoothAdapter?.isOffloadedScanBatchingSupported == true
            val useOffloadedFiltering =
                offloadedFilteringSupported && !disableOffloadedFiltering
            val useOffloadedBatching =
                offloadedBatchingSupported && !disableBatching
            // Filters become an empty list unless offloaded filtering is in use or
            // allowSoftwareFilters is true; useOffloadedFiltering itself is not passed on to
            // ScanConfig.
            val effectiveFilters =
                if (useOffloadedFiltering || allowSoftwareFilters) {
                    filters.toList()
                } else {
                    emptyList()
                }
            // An explicit reportDelay always wins, including 0. For example, reportDelay null with
            // batching supported and not disabled in BALANCED gives 1000 ms, while with batching
            // unavailable any mode gives 0.
            val effectiveReportDelayMillis = reportDelay
                ?: if (useOffloadedBatching) {
                    when (scanMode) {
                        ScanMode.LOW_POWER -> 2000L
                        ScanMode.BALANCED -> 1000L
                        ScanMode.LOW_LATENCY -> 500L
                    }
                } else {
                    0L
                }
            return ScanConfig(
                filters = effectiveFilters,
                scanMode = when (scanMode) {
                    ScanMode.LOW_POWER -> 1
                    ScanMode.BALANCED -> 2
                    ScanMode.LOW_LATENCY -> 3
                },
                reportDelay = effectiveReportDelayMillis,
                secondaryReportDelay = secondaryReportDelay,
                matchMode = matchMode,
                numOfMatches = numOfMatches,
                callbackType = callbackType,
                legacyMode = legacyMode,
                disableDirectScanCallback = disableDirectScanCallback,
                preferredTargetAddress = preferredTargetAddress,
                preferredTargetAddressMode = hotPathFamily,
                preferredTargetHotPathBypassFamily = hotPathBypassFamily,
                enableGlobalSoftAddressGateWithoutTarget = enableGlobalSoftAddressGate,
            )
        }
    }

    /** Scans with these wishes once permissions and the adapter allow; ends with one empty batch on failure. */
    fun scan(
        filters: Set<ScanFilter>,
        mode: ScanMode,
        disableOffloadFiltering: Boolean,
        disableOffloadBatching: Boolean,
        disableDirectScanCallback: Boolean,
        reportDelayMs: Long?,
        callbackType: Int,
        matchMode: Int,
        numOfMatches: Int,
        onlyLegacy: Boolean,
        force: Boolean,
        address: String?,
        addressMode: Int,
        preferredTargetHotPathBypassFamily: Int,
        enableGlobalSoftAddressGateWithoutTarget: Boolean,
    ): Flow<Collection<BleScanResult>> = flow {
        // Each collection of the returned flow calls startScanSuspend anew, with this scanner and
        // the arguments in the order shown.
        startScanSuspend(
            this@BleScanner, filters, mode, disableOffloadFiltering, disableOffloadBatching,
            disableDirectScanCallback, reportDelayMs, callbackType, matchMode, numOfMatches, onlyLegacy,
            force, address, addressMode, preferredTargetHotPathBypassFamily, enableGlobalSoftAddressGateWithoutTarget,
        )
    }

    // 对外可调用的停止入口，转调扫描器的停止实现。
    fun stopScan() {
        // runCatching keeps any exception from scanner.stop() inside this method, so callers need
        // not guard stopScan; a failure is logged under both tags.
        kotlin.runCatching {
            scanner.stop()
        }.onFailure { error ->
            Logger.d("BluetoothDataSourceImpl", "停止扫描失败", error)
        }.onSuccess {
            Logger.e("BleScannerV2", "扫描停止成功")
        }.onFailure { error ->
            Logger.d("BleScannerV2", "停止扫描失败", error)
        }
    }
}
