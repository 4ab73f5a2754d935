/*
 * Turns the home screen's device state into the card state the UI renders. Each emission of
 * homeStateStore.homeState goes through resolveDeviceStatus, which maps each HomeState case to a
 * HomeDeviceStatus carrying its title, subtitle, button label and action. The when in uiStateFlow
 * then turns that status into a HomeDevicePresentation, and builds DeviceContent through
 * DeviceInfoFactory for the two identified-connected cases. Because uiStateFlow comes from map, it
 * is cold and does this work only while collected. startDeviceMonitoring separately initialises
 * the scan and connection state managers.
 */
package com.ap.common.bluetooth.recognition

import androidx.lifecycle.ViewModel
import app.brand.BrandEarphoneInfoLoader
import android.bluetooth.BluetoothDevice
import app.earbud.PodCategories
import app.earbud.PodDevice
import app.earbud.category
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import logging.Logger

/**
 * homeStateStore is read only while uiStateFlow is declared, so it is not kept as a property; the
 * first three arguments stay public properties.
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
    val uiStateFlow: Flow<HomeDevicePresentation> = homeStateStore.homeState.map { homeState ->
        when (val status = resolveDeviceStatus(homeState)) {
            is HomeDeviceStatus.Idle -> HomeDevicePresentation(
                1,
                status.title,
                status.subtitle,
                status.actionText,
                status.buttonAction,
                false,
                true,
                false,
                false,
                false,
                false,
                false,
                true
            )

            is HomeDeviceStatus.LastConnected -> HomeDevicePresentation(
                2,
                status.title,
                "上次连接 · ${status.subtitle}",
                "去连接",
                status.buttonAction,
                false,
                false,
                true,
                true,
                false,
                false,
                PodCategories.usesSingleLayout(status.category),
                PodCategories.showsCaseStatus(status.category),
                historyModel = status.model,
                historyBrandInfo = status.brandEarphoneInfo
            )

            is HomeDeviceStatus.Connected -> HomeDevicePresentation(
                4,
                status.title,
                status.subtitle,
                status.actionText,
                status.buttonAction,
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

            is HomeDeviceStatus.ConnectedCategory -> HomeDevicePresentation(
                4,
                status.title,
                status.subtitle,
                status.actionText,
                status.buttonAction,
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
                buildDeviceContent(status.device, status.podDevice)
            )

            is HomeDeviceStatus.ConnectedUnrecognized -> HomeDevicePresentation(
                3,
                status.title,
                "已连接，型号待识别",
                status.actionText,
                status.buttonAction,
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
     * Has no else branch, so the compiler accepts it only while every HomeState subtype is
     * handled. ConnectedStoredIdentified takes its category from storedModel while passing
     * livePodForPresentation as the pod. Its layout flags therefore follow the stored model,
     * whereas Connected derives them from podDevice.category.
     */
    private fun resolveDeviceStatus(homeState: HomeState): HomeDeviceStatus = when (homeState) {
        HomeState.Idle -> HomeDeviceStatus.Idle("未匹配蓝牙耳机", "首次匹配，请先连接设备", "连接", HomeDevicePresentation.ConnectToDevice)
        is HomeState.HistoryDisconnected -> HomeDeviceStatus.LastConnected(
            homeState.title,
            homeState.subtitle,
            HomeDevicePresentation.OpenBluetoothSettings,
            PodCategories.getPodCategory(homeState.deviceModel),
            homeState.deviceModel,
            homeState.brandInfo,
        )
        is HomeState.ConnectedIdentified -> HomeDeviceStatus.Connected(
            homeState.title, homeState.subtitle, "重新识别", HomeDevicePresentation.ConnectToDevice, homeState.device, homeState.podDevice,
        )
        is HomeState.ConnectedStoredIdentified -> HomeDeviceStatus.ConnectedCategory(
            homeState.title, homeState.subtitle, "重新识别", HomeDevicePresentation.ConnectToDevice, homeState.device,
            homeState.livePodForPresentation, PodCategories.getPodCategory(homeState.storedModel),
        )
        is HomeState.ConnectedUnidentified -> HomeDeviceStatus.ConnectedUnrecognized(
            homeState.title, "去识别", HomeDevicePresentation.ConnectToDevice, homeState.device,
        )
    }

    /**
     * Accepts a nullable podDevice so both connected cases can hand theirs over directly; the
     * content built for a null pod is decided by DeviceInfoFactory.
     */
    private fun buildDeviceContent(device: BluetoothDevice, podDevice: PodDevice?): DeviceContent =
        DeviceInfoFactory.createDeviceInfo(device, podDevice)

    /**
     * Collecting uiStateFlow never calls init on either manager, so the UI must invoke this
     * itself. Each call runs both init methods again, with the scan manager always before the
     * connection manager.
     */
    fun startDeviceMonitoring() {
        Logger.e(logTag, "初始化设备事件监控")

        podScanStateManager.init()
        connectionStateManager.init()
    }

}
