package com.ap.common.bluetooth.recognition

import bluetooth.BluetoothPermission
import com.ap.common.bluetooth.v2.platform.AndroidBluetoothPlatform
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import app.bluetooth.scan.BluetoothDataSourceImpl
import app.bluetooth.scan.BluetoothPermissionChecker
import app.bluetooth.scan.PermissionGrantedFlow

/**
 * Scanning depends on both BLUETOOTH_SCAN and BLUETOOTH_CONNECT being requested together.
 */
class BluetoothV2Controller(
    private val scanner: BluetoothDataSourceImpl,
    private val connector: BluetoothPermissionChecker,
    private val platform: AndroidBluetoothPlatform
) {

    /**
     * @return 返回一个支持的蓝牙Flow
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun scanFlow() = PermissionGrantedFlow(
        connector.permissionFlow(listOf(BluetoothPermission.BLUETOOTH_SCAN, BluetoothPermission.BLUETOOTH_CONNECT))
    ).flatMapLatest { granted -> scanner.observeConnectedDevices(granted) }

}
