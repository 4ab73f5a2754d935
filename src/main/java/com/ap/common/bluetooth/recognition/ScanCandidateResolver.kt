/*
 * Turns a scanned Bluetooth device into a candidate earbud model and runs an active low-latency
 * BLE discovery scan. resolveDeviceModel first settles the display name, then whether the device
 * is Apple, then maps the lowercased name through ordered substring rules into a
 * CandidateDetected. startScan and stopScan set and clear the scanning and scanActive flags around
 * the shared SmartBleScanner. isWeakerSignal compares a new reading against the stored device and
 * signalLevel.
 */
package com.ap.common.bluetooth.recognition

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanFilter
import app.bluetooth.model.DeviceModelManager
import app.bluetooth.model.ScanMode
import app.ads.BluetoothUtils
import com.ap.common.bluetooth.AppleDeviceClassifier
import kotlinx.coroutines.Job
import app.earbud.PodDevice
import logging.Logger
import java.util.Locale

/**
 * 负责把扫描到的设备解析为候选设备型号，并控制主动发现扫描。
 */
internal class ScanCandidateResolver(
    val bluetoothManager2V2: BluetoothV2Controller,
    val appleDeviceClassifier: AppleDeviceClassifier,
    val smartBleScanner: SmartBleScanner,
    val bleDeviceModelManager: DeviceModelManager
) {
    var monitorJob: Job? = null
    var scanJob: Job? = null
    var candidate: ProximityCandidate? = null
    var device: BluetoothDevice? = null
    /**
     * Signal level of the current selection; isWeakerSignal treats 0 as no selection yet.
     */
    var signalLevel: Int = 0
    /**
     * Set by startScan and cleared by stopScan, which also clears pendingAddress.
     */
    var scanning: Boolean = false
    var pendingAddress: String? = null
    /**
     * True while a scan started by startScan is in effect; stopScan only stops the scanner when
     * this is set.
     */
    var scanActive: Boolean = false

    /**
     * 根据名称、苹果设备判断和品牌推断设备型号。
     */
    @SuppressLint("MissingPermission")
    fun resolveDeviceModel(
        device: BluetoothDevice,
        name: String?,
        isApple: Boolean?,
        brand: String?
    ): DetectionState.CandidateDetected {
        // A null or blank name falls back to the system device name, and to an empty string if
        // that is null.
        val resolvedName = name?.takeUnless { it.isBlank() } ?: BluetoothUtils.getDeviceName(device).orEmpty()
        // An explicit isApple from the caller wins; only null triggers the lookup chain: address
        // cache, then name cache, then keyword scan.
        val resolvedIsApple = isApple ?: try {
            val address = device.address
            val deviceName = BluetoothUtils.getDeviceName(device).orEmpty()
            val info = appleDeviceClassifier.deviceCache[address]
            if (info != null) {
                info.isAppleDevice
            } else {
                // The name cache is keyed by the lowercased name, so "AirPods" and "airpods" share
                // one entry; on a miss the keyword result is handed to cacheResult with the
                // address and name.
                appleDeviceClassifier.nameCache[deviceName.lowercase(Locale.ROOT)] ?: run {
                    val lowerDeviceName = deviceName.lowercase(Locale.ROOT)
                    val matched = AppleDeviceClassifier.APPLE_NAME_KEYWORDS.any { lowerDeviceName.contains(it) }
                    appleDeviceClassifier.cacheResult(address, deviceName, matched)
                    matched
                }
            }
        } catch (e: Exception) {
            // Any exception during the lookup is logged and the device is treated as non-Apple.
            Logger.e(appleDeviceClassifier.tag, "判断苹果设备失败", e)
            false
        }
        val lowerName = resolvedName.lowercase(Locale.ROOT)
        // 顺序有意义：更具体的名称必须先于其前缀匹配
        val model = when {
            // "Beats Studio Pro" is grouped with AirPods Max here, before any Beats rules below.
            lowerName.contains("airpods max") || lowerName.contains("beats studio pro") ->
                PodDevice.AirPodsModel.AIRPODS_MAX
            lowerName.contains("airpods pro 3") || lowerName.contains("airpodspro3") ->
                PodDevice.AirPodsModel.AIRPODS_PRO3
            // For example "AirPods Pro 2" lowercases to "airpods pro 2" and stops here, never
            // reaching the plain "airpods pro" rule.
            lowerName.contains("airpods pro 2") || lowerName.contains("airpodspro2") ->
                PodDevice.AirPodsModel.AIRPODS_PRO2
            lowerName.contains("airpods pro") || lowerName.contains("airpodspro") ->
                PodDevice.AirPodsModel.AIRPODS_PRO
            lowerName.contains("airpods 4") || lowerName.contains("airpods4") ->
                PodDevice.AirPodsModel.AIRPODS_GEN4
            lowerName.contains("airpods 3") || lowerName.contains("airpods3") ->
                PodDevice.AirPodsModel.AIRPODS_GEN3
            lowerName.contains("airpods 2") || lowerName.contains("airpods2") ->
                PodDevice.AirPodsModel.AIRPODS_GEN2
            // Any remaining name containing "airpods" with no generation marker falls to GEN1.
            lowerName.contains("airpods") -> PodDevice.AirPodsModel.AIRPODS_GEN1
            lowerName.contains("beats fit pro") -> PodDevice.AirPodsModel.BEATS_FIT_PRO
            lowerName.contains("beats studio buds") -> PodDevice.AirPodsModel.BEATS_STUDIO_BUDS
            // "powerbeats pro" must precede "powerbeats", which would otherwise also match it.
            lowerName.contains("powerbeats pro") -> PodDevice.AirPodsModel.POWERBEATS_PRO
            lowerName.contains("powerbeats") -> PodDevice.AirPodsModel.POWERBEATS_4
            lowerName.contains("beats flex") -> PodDevice.AirPodsModel.BEATS_FLEX
            lowerName.contains("oneplus") || lowerName.contains("buds ace") ->
                PodDevice.AirPodsModel.ONEPLUS_BUDS_ACE
            lowerName.contains("oppo") || lowerName.contains("enco x2") ->
                PodDevice.AirPodsModel.OPPO_ENCO_X2
            lowerName.contains("vivo") || lowerName.contains("tws 2") || lowerName.contains("tws2") ->
                PodDevice.AirPodsModel.VIVO_TWS2
            lowerName.contains("tws 3") || lowerName.contains("tws3") -> PodDevice.AirPodsModel.VIVO_TWS3
            lowerName.contains("iqoo") -> PodDevice.AirPodsModel.IQOO_TWS1E
            lowerName.contains("huawei") || lowerName.contains("freebuds") ->
                PodDevice.AirPodsModel.HUAWEI_FREEBUDS_PRO
            // Reached only when no name rule matched; an Apple flag or an "Apple" brand then
            // defaults to GEN4.
            resolvedIsApple || brand == "Apple" -> PodDevice.AirPodsModel.AIRPODS_GEN4
            brand == "仿 AirPods" -> PodDevice.AirPodsModel.FAKE_AIRPODS_GEN4
            else -> null
        }
        // The model is null when no rule matched and the device is neither Apple nor one of the
        // two recognised brands.
        return DetectionState.CandidateDetected(device, resolvedName, resolvedIsApple, brand, model)
    }

    /**
     * 结束主动发现；若扫描仍在进行则停止扫描。
     */
    fun stopScan() {
        scanning = false
        pendingAddress = null

        // Stops the scanner only when the flag is set and the scanner still reports Scanning, so
        // an already stopped scan is not stopped again.
        if (scanActive && smartBleScanner.stateFlow.value is SmartBleScanner.ScanState.Scanning) {
            smartBleScanner.stopScanAsync(reason = "主动发现切换到识别流程")
        }
        // Cleared after the stop request so a second stopScan call does nothing to the scanner.
        scanActive = false
    }

    /**
     * 开始主动发现，以低延迟模式启动扫描。
     */
    fun startScan() {
        scanning = true
        scanActive = true
        // The unfiltered debug switch also turns off the broad compatibility profile, so the two
        // profiles never run together.
        val enableUnfiltered = smartBleScanner.debugSettings.unfilteredScan.value
        val settings = smartBleScanner.generalSettings
        // The single empty ScanFilter matches every advertisement, so filtering is left to later
        // stages.
        smartBleScanner.startScan(
            SmartBleScanner.ScanConfiguration(
                scannerMode = ScanMode.LOW_LATENCY,
                useUnfilteredScan = enableUnfiltered,
                disableOffloadFiltering = settings.offloadFiltering.value,
                disableOffloadBatching = settings.offloadBatching.value,
                disableDirectScanCallback = false,
                useAndposOptimizedProfile = false,
                useBroadCompatibilityProfile = !enableUnfiltered,
                customFilters = setOf(
                    ScanFilter.Builder()
                        .build()
                )
            )
        )
    }

    /**
     * 一次候选设备更新的结果。
     */
    data class CandidateUpdate(
        val device: BluetoothDevice,
        val deviceChanged: Boolean,
        val discoveryCandidate: ProximityCandidate?,
        val scanConfirmation: DetectionState.CandidateDetected
    )

    companion object {
        /**
         * 当前没有选中设备、地址相同或新信号等级不低于当前等级时返回 true。
         */
        @JvmStatic
        fun isWeakerSignal(resolver: ScanCandidateResolver, nextLevel: Int, nextAddress: String): Boolean {
            // For example, with current level 5 on a different address, a next level of 3 gives
            // false, while 5 or higher gives true; a current level of 0 always gives true.
            val currentLevel = resolver.signalLevel
            return currentLevel == 0 ||
                resolver.device?.address == nextAddress ||
                nextLevel >= currentLevel
        }
    }
}
