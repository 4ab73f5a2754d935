package com.ap.common.bluetooth.recognition

import app.bluetooth.model.DeviceModelManager
import app.notification.NotificationUpdater

/**
 * 功能：汇总设备模型、输出分发、当前设备选择、刷新总线与运行时存储等依赖。
 */
internal class HeadsetCoordinatorDependencies(
	val bleDeviceModelManager: DeviceModelManager,
	val podOutputDispatcher: NotificationUpdater,
	val currentDeviceSelector: SelectedDevicePersister,
	val deviceStateRefreshBus: RefreshSignalBus,
	val headsetRuntimeStore: HeadsetRuntimeStore,
)
