/*
 * Runs a BLE scan inside a flow: it builds scan settings, checks permissions and the adapter
 * state, then relays the scanner's batches to this collector. Any exception, including the
 * permission and disabled errors thrown here, is logged, reported under the scanner's trace tag
 * and turned into one empty batch.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.le.ScanFilter
import bluetooth.BluetoothException
import com.ap.common.bluetooth.BleScanResult
import kotlinx.coroutines.flow.FlowCollector
import app.bluetooth.model.ScanMode
import logging.Logger

/**
 * 开始扫描
 */
internal suspend fun FlowCollector<Collection<BleScanResult>>.startScanSuspend(
    scanner: BleScanner,
    filters: Set<ScanFilter>,
    scanMode: ScanMode,
    disableOffloadFiltering: Boolean,
    disableOffloadBatching: Boolean,
    disableDirectScanCallback: Boolean,
    reportDelay: Long?,
    callbackType: Int,
    matchMode: Int,
    numOfMatches: Int,
    legacy: Boolean,
    force: Boolean,
    address: String?,
    addressMode: Int,
    hotPathBypassFamily: Int,
    enableGlobalSoftAddressGate: Boolean,
) {
    try {
        // 1. 构建扫描配置
        val config = BleScanner.buildScanSettings(
            scanner, filters, scanMode, disableOffloadFiltering, disableOffloadBatching,
            disableDirectScanCallback, reportDelay, null, matchMode, numOfMatches, callbackType,
            legacy, force, address, addressMode, hotPathBypassFamily, enableGlobalSoftAddressGate,
        )

        // 2. 检查权限 / 蓝牙状态
        val checker = scanner.scanSettingsSource
        val bluetooth = scanner.scanner
        // getOrThrow rethrows a failed permission lookup, which the catch below turns into an
        // empty batch.
        val missing = checker.getMissingPermissions().getOrThrow()
        if (missing.isNotEmpty()) {
            val permissions = missing.map { it.value }
            Logger.warn(
                "BleScannerV2",
                "扫描失败: 权限缺失 $missing"
            )
            throw BluetoothException.PermissionDenied(
                permissions = permissions,
            )
        }
        if (!bluetooth.bluetoothPlatform.isBluetoothEnabled()) {
            throw BluetoothException.Disabled
        }

        // 3. 委托给底层扫描器
        val emitter = ScanResultEmitter(this)
        // This collect suspends until the underlying scan flow completes or fails.
        bluetooth.scan(config).collect(emitter)
    } catch (e: Exception) {
        Logger.error("BleScannerV2", "开始扫描异常", e)
        Logger.report(
            scanner.traceTag,
            "ble_scanner_exception message=${e.message}",
        )
        // A collector may get this empty list after earlier batches were already emitted.
        emit(emptyList())
    }
}
