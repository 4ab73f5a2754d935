/*
 * Lets ViewModelProvider build EventConnectDeviceViewModel with its six collaborators, which are
 * held here and passed unchanged, in the same order, to its constructor.
 */
package com.ap.common.bluetooth.recognition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.brand.BrandEarphoneInfoLoader

/**
 * 蓝牙设备连接 ViewModel 工厂类
 * 用于创建 EventConnectDeviceViewModel 实例
 */
class EventConnectDeviceViewModelFactory(
    private val connectionStateManager: BluetoothConnectionStateManager,
    private val podScanStateManager: PodScanStateManager,
    private val deviceMonitorOrchestrator: HomeSyncCoordinator,
    private val homeStateStore: HomeStateStore,
    private val outputPresentationStore: OutputPresentationStore,
    private val brandEarphoneInfoLoader: BrandEarphoneInfoLoader
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because create is generic in T. The isAssignableFrom test makes it
     * hold, since T is then EventConnectDeviceViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(EventConnectDeviceViewModel::class.java)) {
            EventConnectDeviceViewModel(
                connectionStateManager,
                podScanStateManager,
                deviceMonitorOrchestrator,
                homeStateStore,
                outputPresentationStore,
                brandEarphoneInfoLoader
            ) as T
        } else {
            // Any other requested class, such as a different ViewModel asked of this factory, ends
            // in an IllegalArgumentException that names it.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
