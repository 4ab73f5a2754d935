/*
 * Collects the connection state manager's flow and turns each connection event into a change of
 * the coordinator's pairing state. Events are ignored unless the coordinator is in
 * PairingInProgress. A bond for the paired device finishes the pairing check. Other bond or
 * connection events go through handleConnectedDevice, which acts on the device's bond state.
 * Errors and a return to idle keep the pairing state but attach a failure message.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice

import kotlinx.coroutines.flow.FlowCollector

import logging.Logger

internal class ObservePairingStateCoroutine(
    private val coordinator: AddHeadsetFlowCoordinator,
) {
    suspend operator fun invoke() {
        // The collect call suspends here, so invoke returns only when the flow ends or the calling
        // coroutine is cancelled.
        coordinator.connectionStateManager.stateFlow.collect(PairingStateCollector(coordinator))
    }

    private class PairingStateCollector(
        private val coordinator: AddHeadsetFlowCoordinator,
    ) : FlowCollector<ConnectionState2> {
        override suspend fun emit(value: ConnectionState2) {
            when (value) {
                is ConnectionState2.Bond -> {
                    val pairingState = coordinator.state.value as? DetectionState.PairingInProgress ?: return
                    if (pairingState.device.address == value.device.address) {
                        // When the address matches, the pod stored on the pairing state is passed
                        // on and handleConnectedDevice is skipped.
                        coordinator.finishPairingCheck(value.device, pairingState.pod)
                        return
                    }
                    handleConnectedDevice(pairingState, value.device)
                }
                is ConnectionState2.Connected -> {
                    val pairingState = coordinator.state.value as? DetectionState.PairingInProgress ?: return
                    handleConnectedDevice(pairingState, value.device)
                }
                is ConnectionState2.Error -> {
                    val pairingState = coordinator.state.value as? DetectionState.PairingInProgress ?: return
                    val message = if (value.message.isNotBlank()) {
                        value.message
                    } else {
                        "蓝牙配对失败，请打开耳机盒并按提示重试"
                    }
                    coordinator.state.value = pairingState.copy(failureMessage = message)
                }
                is ConnectionState2.Idle -> {
                    val pairingState = coordinator.state.value as? DetectionState.PairingInProgress ?: return
                    coordinator.state.value = pairingState.copy(
                        failureMessage = "耳机已断开连接，请打开耳机盒后重新配对",
                    )
                }
                else -> Unit
            }
        }

        private fun handleConnectedDevice(
            pairingState: DetectionState.PairingInProgress,
            device: BluetoothDevice,
        ) {
            val pod = pairingState.pod
            val current = coordinator.state.value as? DetectionState.PairingInProgress ?: return
            val bondState = device.bondState
            val isBonded = bondState == BluetoothDevice.BOND_BONDED
            val isBonding = bondState == BluetoothDevice.BOND_BONDING
            // If a different device connected, it becomes the pairing target and any earlier
            // failure message is cleared before its bond state is checked.
            if (current.device.address != device.address) {
                Logger.e(
                    "HOME_SYNC_TRACE",
                    "pairing_connected_device_promoted from=${current.device.address} to=${device.address}",
                )
                coordinator.state.value = current.copy(device = device, failureMessage = null)
            }
            if (isBonded) {
                // A bonded device with no pod yet goes back to recognition. One that already has a
                // pod completes the pairing check.
                if (pod == null) {
                    Logger.e(
                        "HOME_SYNC_TRACE",
                        "pairing_success_start_recognition address=${device.address}",
                    )
                    coordinator.restartRecognition(device)
                } else {
                    coordinator.finishPairingCheck(device, pod)
                }
            } else if (isBonding) {
                // While the device is still bonding, only the device is refreshed and the failure
                // is cleared, and the handler waits for a later event.
                coordinator.state.value = current.copy(device = device, failureMessage = null)
            } else {
                // When the device is neither bonded nor bonding, it is handed back to the
                // connection state manager as newly connected.
                coordinator.connectionStateManager.onDeviceConnected(device)
            }
        }
    }
}
