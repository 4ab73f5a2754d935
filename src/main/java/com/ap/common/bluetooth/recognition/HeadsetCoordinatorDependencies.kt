package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice
import app.bluetooth.model.DeviceModelManager
import app.notification.NotificationUpdater

/**
 * 功能：汇总设备模型、输出分发、当前设备选择、刷新总线与运行时存储等依赖。
 */
class HeadsetCoordinatorDependencies(
	val bleDeviceModelManager: DeviceModelManager,
	val podOutputDispatcher: NotificationUpdater,
	val currentDeviceSelector: SelectedDevicePersister,
	val deviceStateRefreshBus: RefreshSignalBus,
	val headsetRuntimeStore: HeadsetRuntimeStore,
) {
	/**
	 * Keeps a recognised headset: its model is stored, it becomes the current headset, the
	 * runtime store uses it as the committed pod, and the screens and notification refresh.
	 */
	fun commitRecognizedDevice(device: BluetoothDevice, pod: PodDevice) {
		bleDeviceModelManager.onAutoRecognize(device to pod)
		currentDeviceSelector.saveSelectedDevice(device, pod)
		headsetRuntimeStore.pendingCommit.value = HeadsetRuntimeStore.RecognitionCommit(device, pod)
		deviceStateRefreshBus.requestRefresh(2)
	}
}
