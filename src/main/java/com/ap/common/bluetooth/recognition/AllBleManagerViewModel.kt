/*
 * Exposes a ViewModel that builds one AddHeadsetFlowCoordinator from the injected Bluetooth
 * collaborators and forwards each BleDeviceListener callback and the identify request to it
 * unchanged. Its state property is the coordinator's stateFlow, so observers see whatever that
 * coordinator publishes, and the coordinator is released when the ViewModel is cleared.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.ViewModel
import com.ap.common.bluetooth.AppleDeviceClassifier
import app.bluetooth.model.DeviceModelManager
import app.earbud.PodDevice

/**
 * 首页蓝牙控制 ViewModel，具体工作委托给 [BleDeviceManager]。
 */
class AllBleManagerViewModel
    /**
     * The constructor parameters are handed only to the coordinator and are not kept as
     * properties, so after construction they are reachable only through it.
     */
    constructor(
        bluetoothManager2V2: BluetoothV2Controller,
        connectionStateManager: BluetoothConnectionStateManager,
        smartBleScanner: SmartBleScanner,
        scanResultResolver: ScanResultResolver,
        deviceMonitorOrchestrator: HomeSyncCoordinator,
        headsetRuntimeStore: HeadsetRuntimeStore,
        deviceRecognitionCommitter: HeadsetCoordinatorDependencies,
        bleDeviceModelManager: DeviceModelManager,
        appleDeviceClassifier: AppleDeviceClassifier,
    ) : ViewModel(),
        BleDeviceListener {
        private val controller =
            AddHeadsetFlowCoordinator(
                bluetoothManager2V2 = bluetoothManager2V2,
                connectionStateManager = connectionStateManager,
                smartBleScanner = smartBleScanner,
                scanResultResolver = scanResultResolver,
                deviceMonitorOrchestrator = deviceMonitorOrchestrator,
                headsetRuntimeStore = headsetRuntimeStore,
                deviceRecognitionCommitter = deviceRecognitionCommitter,
                bleDeviceModelManager = bleDeviceModelManager,
                appleDeviceClassifier = appleDeviceClassifier,
            )

        /**
         * 统一状态输出，来自 [BleDeviceManager]。
         */
        val state = controller.stateFlow

        override fun onCleared() {
            // The coordinator is released before the base class cleanup runs, so it is told to
            // stop while the ViewModel is still intact.
            controller.release()
            super.onCleared()
        }

        override fun onDeviceStateChanged(
            device: BluetoothDevice,
            podDevice: PodDevice,
        ) = controller.onDeviceStateChanged(device, podDevice)

        override fun onDeviceConnected(device: BluetoothDevice?) = controller.onDeviceConnected(device)

        override fun onDeviceDisconnected(device: BluetoothDevice) = controller.onDeviceDisconnected(device)

        override fun onDeviceRemoved(device: BluetoothDevice?) = controller.onDeviceRemoved(device)

        // The possibly null target address and the autoIdentify flag pass straight through, and
        // the result is whatever the coordinator returns.
        fun confirmDeviceConnectedAndStartIdentifyFlow(targetAddress: String?, autoIdentify: Boolean) =
            controller.confirmDeviceConnectedAndStartIdentifyFlow(targetAddress, autoIdentify)

    }
