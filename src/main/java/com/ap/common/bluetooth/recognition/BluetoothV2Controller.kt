/*
 * Builds the Bluetooth flows a caller collects: a scan flow gated on the scan and connect
 * permissions, and the set of connected headsets. Through flatMapLatest, each new permission
 * emission cancels the running inner flow and starts a fresh one that calls
 * observeConnectedDevices with the granted value.
 */
package com.ap.common.bluetooth.recognition

import bluetooth.Permission as BluetoothPermission
import com.ap.common.bluetooth.v2.platform.AndroidBluetoothPlatform
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import com.ap.common.bluetooth.v2.platform.ConnectedDeviceObserver
import app.bluetooth.scan.BluetoothDataSourceImpl
import app.bluetooth.scan.BluetoothPermissionChecker
import app.bluetooth.scan.PermissionGrantedFlow

/**
 * The connector supplies the permission stream and the platform supplies the connected-device set.
 * The whole controller is passed to observeConnectedDevices on every permission emission.
 */
class BluetoothV2Controller(
    val scanner: BluetoothDataSourceImpl,
    private val connector: BluetoothPermissionChecker,
    val platform: AndroidBluetoothPlatform
) {

    /**
     * @return 返回一个支持的蓝牙Flow
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun scanFlow() = PermissionGrantedFlow(
        connector.permissionFlow(listOf(BluetoothPermission.BLUETOOTH_SCAN, BluetoothPermission.BLUETOOTH_CONNECT))
    ).flatMapLatest { granted -> flow { observeConnectedDevices(granted, this@BluetoothV2Controller) } }

    /** The headsets the system has connected; asking starts a fresh fetch of them. */
    fun connectedDevices() = platform.connectedDeviceSet.onStart(ConnectedDeviceObserver(platform))

}
