/*
 * Merges the connection state, the system battery level, the pod scan state and refresh signals
 * into one pair of connected device and pod. The session and refresh flows do not change that
 * pair; they only make the latest pair emit again. The result passes through throttleLatest(500L)
 * and is shared eagerly in appScope with replay 1, starting from null to null. The pod comes from
 * a matching completed scan, else a cached scan under 30 s old, else a pod built from the system
 * battery level. stablePodCache, devicePodPair and lastEmitted are mutable state written while the
 * flow runs.
 */
package com.ap.common.bluetooth.recognition

import com.ap.common.bluetooth.v2.InEarDetectionCheckListener
import android.bluetooth.BluetoothDevice
import app.ads.AppConstants
import app.earbud.PodDevice
import flows.throttleLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import apple.DualApplePods
import t1.EarbudDevice
import device.SystemBatteryDualApplePods
import device.SystemBatterySingleApplePods
import logging.Logger
import kotlinx.coroutines.flow.shareIn
import app.bluetooth.model.DeviceModelManager

/**
 * 合并连接状态、系统电量、pod 扫描状态与刷新信号，输出首页同步状态。
 */
class HomeSyncCoordinator(
    val connectionStateManager: BluetoothConnectionStateManager,
    val podScanStateManager: PodScanStateManager,
    val systemBatteryManager: SystemBatteryManager,
    val bleDeviceModelManager: DeviceModelManager,
    val podUiSignalReducer: InEarDetectionCheckListener,
    val deviceStateRefreshBus: RefreshSignalBus,
    val appScope: CoroutineScope,
) {
    val logTag = "HOME_SYNC_TRACE"

    /**
     * This holds the last device whose scan completed, together with its pod. systemBatteryPod
     * reads it only when the address matches, to recover the case battery.
     */
    var devicePodPair: Pair<BluetoothDevice, PodDevice>? = null

    data class StablePodRecord(
        val podDevice: PodDevice,
        val updatedAt: Long = System.currentTimeMillis()
    )

    /**
     * The pipeline is built on the first getState() call. From then on, SharingStarted.Eagerly
     * keeps it running for as long as appScope lives.
     */
    val stateLazy = lazy {
        val devicePairFlow = combine(
            connectionStateManager.state,
            systemBatteryManager.batteryFlow,
            podScanStateManager.scanStateFlow,
            deviceStateRefreshBus.refreshSignals,
        ) { connection, battery, scan, _ -> recompute(connection, battery, scan) }

        /**
         * combine emits nothing until every source has emitted at least once.
         */
        val throttledFlow = combine(
            combine(devicePairFlow, AppConstants.sessionState) { pair, _ -> pair },
            AppConstants.refreshState
        ) { pair, _ -> pair }.flowOn(Dispatchers.IO).throttleLatest(500L)

        throttledFlow
            .onEach { pair ->
                Logger.e(logTag, "monitor_emit device=${pair.first?.address} pod=${pair.second?.describe()}")
                // This records the value that went through the throttle, before the flow is
                // shared.
                lastEmitted = pair
            }
            .onStart { emit(null to null) }
            .flowOn(Dispatchers.IO)
            .shareIn(appScope, SharingStarted.Eagerly, replay = 1)
    }

    var lastEmitted: Pair<BluetoothDevice?, PodDevice?>? = null

    /**
     * The connected headset and its freshest pod: from this scan, else the one kept for 30 s, else
     * one made from the battery the system reports.
     */
    private fun recompute(connection: ConnectionState2, battery: Int?, scan: BluetoothState): Pair<BluetoothDevice?, PodDevice?> {
        // Any state other than Connected or Bond yields null to null and leaves the cache
        // untouched.
        val device = when (connection) {
            is ConnectionState2.Connected -> connection.device
            is ConnectionState2.Bond -> connection.device
            else -> return null to null
        }
        // A scan is used only if it is Completed and was made for this device's address. A
        // completed scan of another headset is ignored.
        val scanned = (scan as? BluetoothState.Completed)?.takeIf { it.device.address == device.address }?.bestDevice
        if (scanned != null) {
            stablePodCache[device.address] = StablePodRecord(scanned)
            devicePodPair = device to scanned
        }
        // The battery is divided by 100; for example, 85 becomes 0.85f. If every source is
        // missing, the pod is null.
        return device to (scanned ?: getFreshPod(device.address) ?: battery?.let { systemBatteryPod(device, it / 100f) })
    }

    private fun systemBatteryPod(device: BluetoothDevice, level: Float): PodDevice? {
        val model = bleDeviceModelManager.findModel(device.address)
        // For non-AirPods models this returns null, so the pair carries no pod.
        if (!model.isAirPods) return null
        val frame = InEarDetectionCheckListener.placeholderFrame
        // The case battery comes from the last scanned pod of the same address, either
        // DualApplePods.caseBattery or EarbudDevice.caseBatteryPercent. Otherwise it is null.
        return if (model.isSingleUnit) SystemBatterySingleApplePods(frame, model, level)
        else SystemBatteryDualApplePods(frame, model, level, (devicePodPair?.takeIf { it.first.address == device.address }?.second as? DualApplePods)?.caseBattery
            ?: (devicePodPair?.takeIf { it.first.address == device.address }?.second as? EarbudDevice)?.caseBatteryPercent)
    }

    fun getState() = stateLazy.value

    /**
     * 按地址缓存最近一次有效的 pod，超过 TTL 视为过期。
     */
    val stablePodCache = mutableMapOf<String, StablePodRecord>()

    fun getFreshPod(address: String): PodDevice? {
        val cached = stablePodCache[address] ?: return null
        // An entry 30 000 ms old is still returned; at 30 001 ms it is dropped.
        return if (System.currentTimeMillis() - cached.updatedAt <= STABLE_POD_TTL_MS) {
            cached.podDevice
        } else {
            // This is where a cache entry gets removed, and it happens only on a stale read.
            stablePodCache.remove(address)
            null
        }
    }

    private companion object {
        const val STABLE_POD_TTL_MS = 30_000L
    }
}
