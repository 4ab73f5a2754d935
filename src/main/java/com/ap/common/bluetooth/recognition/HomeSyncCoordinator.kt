package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.ads.AppConstants
import app.earbud.PodDevice
import flow.throttleLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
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
    val podUiSignalReducer: EarphoneStateStore,
    val deviceStateRefreshBus: RefreshSignalBus,
    val appScope: CoroutineScope,
) {
    val logTag = "HOME_SYNC_TRACE"

    var devicePodPair: Pair<BluetoothDevice, PodDevice>? = null

    data class StablePodRecord(
        val podDevice: PodDevice,
        val updatedAt: Long = System.currentTimeMillis()
    )

    /**
     * Built lazily so the combined pipeline is created once, on first getState call, after all
     * managers exist.
     */
    private val stateLazy = lazy {
        val devicePairFlow = combine(
            connectionStateManager.state,
            systemBatteryManager.batteryFlow,
            podScanStateManager.scanStateFlow,
            deviceStateRefreshBus.refreshSignals,
            DeviceMonitorRecomputeLambda(this, null)
        )

        /**
         * Updates are throttled to at most one per 500 ms, so bursts of battery or scan changes
         * collapse to the latest value.
         */
        val throttledFlow = combine(
            combine(devicePairFlow, AppConstants.sessionState, RawMonitorFlowLambdaOne(null)),
            AppConstants.refreshState, RawMonitorFlowLambdaTwo(null)
        ).flowOn(Dispatchers.IO).throttleLatest(500L)

        DeviceMonitorOutputFlow(DeviceMonitorFactsFlow(throttledFlow, this), this)
            .onStart(DeviceMonitorStartAction(this, null))
            .flowOn(Dispatchers.IO)
            .shareIn(appScope, SharingStarted.Eagerly)
    }

    fun getState() = stateLazy.value

    /**
     * 按地址缓存最近一次有效的 pod，超过 TTL 视为过期。
     */
    val stablePodCache = mutableMapOf<String, StablePodRecord>()

    fun getFreshPod(address: String): PodDevice? {
        val cached = stablePodCache[address] ?: return null
        // Entries exactly 30000 ms old still count as fresh; e.g. stored at 1000, valid through
        // 31000.
        return if (System.currentTimeMillis() - cached.updatedAt <= STABLE_POD_TTL_MS) {
            cached.podDevice
        } else {
            // Expired entries are removed on read, so stale pods never linger for the next lookup.
            stablePodCache.remove(address)
            null
        }
    }

    private companion object {
        const val STABLE_POD_TTL_MS = 30_000L
    }
}
