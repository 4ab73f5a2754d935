/*
 * Flow-builder block that starts a connected-device query on the platform; results arrive later
 * through ConnectedDeviceForwarder into connectedDeviceSet, and invoke returns as soon as the
 * query has started.
 */
package com.ap.common.bluetooth.v2.platform

import android.bluetooth.BluetoothDevice

import kotlinx.coroutines.flow.FlowCollector

class ConnectedDeviceObserver(
    val platform: AndroidBluetoothPlatform
) : suspend (FlowCollector<Set<BluetoothDevice>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Set<BluetoothDevice>>) {
        platform.fetchConnectedDevices(
            ConnectedDeviceForwarder(
                platform
            )
        )
    }
}
