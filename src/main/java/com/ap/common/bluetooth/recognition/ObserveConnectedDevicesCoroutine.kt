/*
 * When permission is granted, passes device lists from the controller's connected devices to the
 * receiving collector. Otherwise it emits a single empty list and returns.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import app.bluetooth.scan.ConnectedDevicesFlow

internal suspend fun FlowCollector<List<BluetoothDevice>>.observeConnectedDevices(
    isGranted: Boolean,
    manager: BluetoothV2Controller
) {
    return if (isGranted) {
        ConnectedDevicesFlow(manager.connectedDevices())
            .collect(this)
    } else {
        flowOf<List<BluetoothDevice>>(emptyList()).collect(this)
    }
}
