/*
 * Turns a ConnectionState into the HomeState the home screen shows. A disconnected state becomes
 * Idle or a card for the newest history entry. A connected state is resolved by weighing the
 * user's stored model choice, the live pod and whether a model is committed. When no live pod
 * exists, a presentation pod is built from stored info for brand and normal models, with battery
 * taken from the system manager or BatteryLevelReader. Brand details are loaded on demand, so both
 * the history and stored paths may end up without brand info.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.storage.AppContext
import app.brand.BrandDevice
import app.brand.BrandEarphoneInfoLoader
import app.ads.BluetoothUtils
import com.ap.common.bluetooth.BleScanResult
import com.ap.common.bluetooth.DeviceInfo
import device.NormalDevice
import device.NormalDeviceType
import app.bluetooth.model.BleParams
import app.bluetooth.model.DeviceModelManager
import app.earbud.PodCategories
import app.earbud.PodDevice
import logging.Logger
import battery.BatteryLevelReader

/**
 * HomeStateCoordinator
 * 
 * 负责将底层 [ConnectionState] 映射为 UI 直接可用的 [HomeState]。
 * 处理历史设备状态的计算以及已连接设备的型号判定/展示逻辑。
 */
class HomeStateCoordinator(
    private val bleDeviceModelManager: DeviceModelManager,
    private val brandEarphoneInfoLoader: BrandEarphoneInfoLoader,
    private val systemBatteryManager: SystemBatteryManager
) {
    /**
     * Suspends only through its private suspend helpers, so it must be called from a coroutine.
     */
    suspend fun mapToHomeState(state: ConnectionState): HomeState {
        return when (state) {
            is ConnectionState.Disconnected -> {
                // An empty history maps straight to Idle; otherwise only the newest entry is
                // shown.
                if (state.history.isEmpty()) {
                    HomeState.Idle
                } else {
                    createHistoryDisconnectedState(state.history)
                }
            }
            is ConnectionState.Connected -> {
                val device = state.device
                val address = device.address
                // The title prefers a non-empty name recorded by the model manager, then the
                // system device name, then an empty string; e.g. a manager entry with an empty
                // name falls through to the system name.
                val managerInfo = bleDeviceModelManager.findDeviceInfo(address)
                val title = managerInfo?.takeIf { it.deviceName.isNotEmpty() }?.deviceName
                    ?: BluetoothUtils.getDeviceName(device).orEmpty()
                val storedInfo = state.storedDeviceInfo
                val storedModel = storedInfo?.model

                // userSelected is read from the manager for this address, separately from
                // state.storedDeviceInfo; preferStored needs both this flag and rememberable
                // stored info.
                val userSelected = bleDeviceModelManager.isStored(device.address)
                // Stored info is rememberable if PodCategories accepts its model, the model is
                // normal, or it carries a brand earphone model.
                val isStoredRememberable =
                    storedInfo != null && (PodCategories.isRememberable(storedInfo.model) ||
                        storedInfo.model.isNormal() ||
                        storedInfo.hasBrandEarphoneModel())
                val preferStored = userSelected && isStoredRememberable
                val livePodFromState = state.livePod

                // This is computed before a branch is chosen, so the stored pod is built and
                // battery is read even when the chosen branch ignores it; only brand and normal
                // stored models get a pod.
                val podForPresentation = livePodFromState ?: when {
                    storedInfo != null && (storedInfo.hasBrandEarphoneModel() || storedInfo.model.isNormal()) -> {
                        createStoredPresentationPod(device, storedInfo)
                    }
                    else -> null
                }

                val TAG = "MANUAL_MODEL_TRACE"

                // Debug trace emitted on every connected mapping.
                StringBuilder("home_state_decision address=")
                    .append(device.address)
                    .append(" storedModel=").append(storedModel)
                    .append(" livePod=").append(livePodFromState?.model)
                    .append(" hasCommittedModel=").append(state.hasCommittedModel)
                    .toString()
                    .let { Logger.d(it) }
                
                // A second trace under MANUAL_MODEL_TRACE adds userSelected and preferStored, and
                // is logged only when stored info exists.
                if (storedInfo != null) {
                    val message = StringBuilder("home_state_decision address=")
                        .append(device.address)
                        .append(" storedModel=").append(storedModel)
                        .append(" userSelected=").append(userSelected)
                        .append(" livePod=").append(livePodFromState?.model)
                        .append(" hasCommittedModel=").append(state.hasCommittedModel)
                        .append(" preferStored=").append(preferStored)
                        .toString()

                    Logger.e(TAG, message)
                }

                // Branch order sets precedence: a manual choice beats a committed live pod, which
                // beats committed rememberable stored info, and anything else is unidentified.
                // E.g. userSelected false, committed, no live pod and rememberable stored info
                // lands in the third branch.
                if (preferStored && storedInfo != null) {
                    // The brand display name is used only when a brand model is set, otherwise the
                    // model's display name, followed by the manual-selection marker.
                    val subtitle = buildString {
                        append(
                            storedInfo.brandEarphoneDisplayName?.takeIf { storedInfo.hasBrandEarphoneModel() }
                                ?: storedInfo.model.displayName()
                        )
                        append(" · 手动选择")
                    }

                    HomeState.ConnectedStoredIdentified(
                        device = device,
                        title = title,
                        subtitle = subtitle,
                        storedModel = storedInfo.model,
                        deviceInfo = storedInfo,
                        livePodForPresentation = podForPresentation
                    )
                } else if (state.hasCommittedModel && livePodFromState != null) {
                    val ctx = AppContext.get()
                    // The subtitle comes from the live pod itself, resolved against the app
                    // context.
                    val subtitle = livePodFromState.getDisplayName(ctx)
                    HomeState.ConnectedIdentified(device, title, subtitle, livePodFromState)
                } else if (state.hasCommittedModel && storedInfo != null && isStoredRememberable) {
                    val subtitle = buildString {
                        append(
                            storedInfo.brandEarphoneDisplayName?.takeIf { storedInfo.hasBrandEarphoneModel() }
                                ?: storedInfo.model.displayName()
                        )
                        // Same naming rule as the manual branch, but with the connected marker, so
                        // the two stored cases read differently.
                        append(" · 已连接")
                    }
                    HomeState.ConnectedStoredIdentified(
                        device = device,
                        title = title,
                        subtitle = subtitle,
                        storedModel = storedInfo.model,
                        deviceInfo = storedInfo,
                        livePodForPresentation = podForPresentation
                    )
                } else {
                    // Uses the default unknown-model subtitle.
                    HomeState.ConnectedUnidentified(device, title)
                }
            }
        }
    }

    /**
     * Builds a PodDevice from stored info so that a connected device with no live data can still
     * be drawn. Returns null when brand info cannot be loaded or the model is neither brand nor
     * normal.
     */
    private suspend fun createStoredPresentationPod(
        device: BluetoothDevice,
        info: DeviceInfo
    ): PodDevice? {
        val currentTime = System.currentTimeMillis()
        val rssi = -60
        
        // 读取电池电量：优先系统电量，无效时回退到读取器
        var batteryPercent: Int? = null
        // The system level is used only when the battery manager's connected device has this same
        // address.
        if (device.address == systemBatteryManager.connectedDevice?.address) {
            batteryPercent = systemBatteryManager.batteryLevel.value
        }
        // A missing or negative system level falls back to BatteryLevelReader.
        if (batteryPercent == null || batteryPercent < 0) {
            batteryPercent = BatteryLevelReader.read(device)
        }
        // Converts a percent to a fraction, e.g. 85 becomes 0.85f. A null or negative reading
        // gives null, which also sets isUseSystemBattery to false below.
        val batteryLevel = batteryPercent?.takeIf { it >= 0 }?.let { it / 100f }

        // The scan result is built from the device rather than a received advertisement: a fixed
        // rssi of -60, zero nanos and empty payloads. Its name is the stored name unless that is
        // blank.
        val scanResult = BleScanResult(
            receivedAt = currentTime,
            address = device.address,
            rssi = rssi,
            generatedAtNanos = 0L,
            manufacturerSpecificData = emptyMap(),
            serviceData = emptyMap(),
            name = if (info.deviceName.isBlank()) BluetoothUtils.getDeviceName(device) else info.deviceName,
            rawBytes = byteArrayOf()
        )

        val bleParams = BleParams(
            isUseSystemBattery = batteryLevel != null,
            systemBatteryPercent = batteryLevel
        )

        return if (info.hasBrandEarphoneModel()) {
            // If brand info is missing, the product id is logged and no pod is returned.
            val brandInfo = brandEarphoneInfoLoader.loadForDevice(info)
            if (brandInfo != null) {
                BrandDevice(
                    scanResult = scanResult,
                    bleParams = bleParams,
                    brandInfo = brandInfo
                )
            } else {
                StringBuilder("stored_brand_presentation_skip address=")
                    .append(device.address)
                    .append(" reason=brand_info_missing productId=")
                    .append(info.brandEarphoneProductId)
                    .toString()
                    .let { Logger.d(it) }
                null
            }
        } else if (info.model.isNormal()) {
            // Over-ear and ear-hook map directly; every other normal model is treated as TWS.
            val deviceType = when (info.model) {
                PodDevice.AirPodsModel.NORMAL_OVER_EAR -> NormalDeviceType.OVER_EAR
                PodDevice.AirPodsModel.NORMAL_EAR_HOOK -> NormalDeviceType.EAR_HOOK
                else -> NormalDeviceType.TWS
            }
            NormalDevice(
                scanResult = scanResult,
                bleParams = bleParams,
                deviceType = deviceType
            )
        } else {
            null
        }
    }

    /**
     * Builds the card for the history entry with the greatest timestamp; on a tie, maxByOrNull
     * keeps the first such entry in map iteration order.
     */
    private suspend fun createHistoryDisconnectedState(
        history: Map<String, DeviceInfo>
    ): HomeState {
        // Find latest device by timestamp
        val latestEntry = history.entries.maxByOrNull { it.value.timestamp } ?: return HomeState.Idle
        val latestDevice = latestEntry.value

        // Brand info is loaded only for brand models. The subtitle uses its description when
        // present, otherwise the model's display name.
        val brandInfo = if (latestDevice.hasBrandEarphoneModel()) {
            brandEarphoneInfoLoader.loadForDevice(latestDevice)
        } else {
            null
        }

        return HomeState.HistoryDisconnected(
            title = latestDevice.deviceName,
            subtitle = brandInfo?.describe() ?: latestDevice.model.displayName(),
            deviceModel = latestDevice.model,
            deviceInfo = latestDevice,
            brandInfo = brandInfo
        )
    }
}
