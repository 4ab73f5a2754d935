/*
 * Takes each list of connected Bluetooth devices, has the manager dedupe and sort it, and ignores
 * the list when its summary with the stored selection matches the last one seen. Otherwise it
 * stores the list on the manager. If no device is connected, it sets Idle and clears the
 * selection. If there are devices, it picks the stored device, or else the first one, and saves it
 * through the selector. It then publishes Connected and asks the pod-scan state manager to resync,
 * giving a reason that depends on whether the selected address is new, changed or unchanged.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.bluetooth.model.SelectedDevice

internal class ConnectedDevicesCollector(
    private val manager: BluetoothConnectionStateManager
) : FlowCollector<List<BluetoothDevice>> {
    override suspend fun emit(value: List<BluetoothDevice>) {
        val devices = manager.uniqueDevicesSorted(value)
        // This is read before the selection is overwritten below, so it holds the device selected
        // before this emission.
        val previousAddress = SelectedDevice.selectedDevice?.address
        val selectionSummary =
            "${devices.joinToString(",", transform = DeviceAddressMapper)}|selected=${SelectedDevice.storedValue.orEmpty()}"
        // An unchanged device list with an unchanged stored selection gives the same summary, so
        // repeated emissions stop here without changing state.
        if (selectionSummary == manager.lastSelectionSummary) return

        manager.lastSelectionSummary = selectionSummary
        manager.connectedDevices = devices
        Logger.e(
            manager.traceTag,
            "connected_devices size=${devices.size} addresses=${devices.joinToString(transform = DeviceAddressMapper)}"
        )

        if (devices.isEmpty()) {
            manager.state.value = ConnectionState2.Idle
            SelectedDevice.setSelectedDevice(null)
            SelectedDevice.listener = null
            return
        }

        // Fails fast when the selector has not been injected yet.
        manager.currentDeviceSelector
        val currentLocalDevice = if (devices.isNotEmpty()) {
            (devices.firstOrNull { it.address == SelectedDevice.storedValue }
                ?: devices.first())
                .also {
                    manager.currentDeviceSelector.saveSelectedDevice(
                        it,
                        null,
                    )
                }
        } else {
            SelectedDevice.setSelectedDevice(null)
            SelectedDevice.listener = null
            null
        }

        currentLocalDevice?.let { device ->
            if (previousAddress != null && previousAddress != device.address) {
                Logger.e(
                    manager.traceTag,
                    "current_device_switched address=${device.address} connectedSize=${devices.size}"
                )
            }
            manager.state.value =
                ConnectionState2.Connected(
                    device = device
                )
            SelectedDevice.setSelectedDevice(device)
            // For example, no previous device gives initial, a change from A to B gives changed,
            // and A again gives stable.
            val reason = when {
                previousAddress == null -> "connect_state_initial"
                previousAddress != device.address -> "connect_state_changed"
                else -> "connect_state_stable"
            }
            manager.podScanStateManager.get().requestResyncContinuation(reason)
        }
    }
}
