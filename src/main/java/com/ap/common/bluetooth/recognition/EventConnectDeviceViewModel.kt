package com.ap.common.bluetooth.recognition

import androidx.lifecycle.ViewModel
import app.brand.BrandEarphoneInfoLoader
import app.earbud.PodCategories
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.Logger

/**
 * Holds the three managers as public properties; outputPresentationStore and
 * brandEarphoneInfoLoader are taken only as constructor parameters and are not stored here.
 */
class EventConnectDeviceViewModel(
    val connectionStateManager: BluetoothConnectionStateManager,
    val podScanStateManager: PodScanStateManager,
    val deviceMonitorOrchestrator: HomeSyncCoordinator,
    homeStateStore: HomeStateStore,
    outputPresentationStore: OutputPresentationStore,
    brandEarphoneInfoLoader: BrandEarphoneInfoLoader
) : ViewModel() {

    private val logTag = "EventConnectDeviceViewModel"

    // 将首页设备状态映射为设备卡片的展示状态
    val uiStateFlow: Flow<HomeUiState> = homeStateStore.homeState.map { homeState ->
        when (val status = resolveDeviceStatus(homeState)) {
            is HomeDeviceStatus.Idle -> HomeUiState(
                1,
                status.title,
                status.subtitle,
                status.actionText,
                status.imageRes,
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                true
            )

            is HomeDeviceStatus.LastConnected -> HomeUiState(
                2,
                status.title,
                "上次连接 · ${status.subtitle}",
                "去连接",
                status.imageRes,
                false,
                false,
                true,
                true,
                false,
                false,
                PodCategories.usesSingleLayout(status.category),
                PodCategories.showsCaseStatus(status.category),
                category = status.category,
                brandEarphoneInfo = status.brandEarphoneInfo
            )

            is HomeDeviceStatus.Connected -> HomeUiState(
                4,
                status.title,
                status.subtitle,
                status.actionText,
                status.imageRes,
                true,
                false,
                true,
                true,
                true,
                true,
                PodCategories.usesSingleLayout(status.podDevice.category),
                PodCategories.showsCaseStatus(status.podDevice.category),
                status.device,
                status.podDevice,
                buildDeviceContent(status.device, status.podDevice)
            )

            is HomeDeviceStatus.ConnectedCategory -> HomeUiState(
                4,
                status.title,
                status.subtitle,
                status.actionText,
                status.imageRes,
                true,
                false,
                true,
                true,
                true,
                true,
                PodCategories.usesSingleLayout(status.category),
                PodCategories.showsCaseStatus(status.category),
                status.device,
                status.podDevice,
                buildDeviceContent(status.device, status.podDevice),
                status.category
            )

            is HomeDeviceStatus.ConnectedUnrecognized -> HomeUiState(
                3,
                status.title,
                "已连接，型号待识别",
                status.actionText,
                status.imageRes,
                false,
                true,
                true,
                true,
                true,
                false,
                false,
                true,
                status.device
            )
        }
    }

    /**
     * Starts the scan manager before the connection manager; keep this order if one relies on the
     * other being ready.
     */
    fun startDeviceMonitoring() {
        Logger.e(logTag, "初始化设备事件监控")

        podScanStateManager.init()
        connectionStateManager.init()
    }

}
