/*
 * Turns the monitor's device and pod pair, the headset connection state and the latest recognition
 * commit into one ConnectionState. With no connected or bonded device it clears runtimeStore's
 * pending commit and returns the known devices. Otherwise it picks a live pod and a stable pod for
 * the connected address and decides whether a model counts as committed.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice
import app.earbud.isRememberable
import logging.Logger
import com.ap.common.bluetooth.DeviceInfo

internal class CurrentHeadsetStateCombiner(
    private val runtimeStore: HeadsetRuntimeStore,
) {
    fun combine(
        monitorState: Pair<BluetoothDevice?, PodDevice?>,
        headsetState: ConnectionState2,
        liveState: HeadsetRuntimeStore.RecognitionCommit?,
        refreshSignal: RefreshSignalBus.RefreshSignal,
    ): ConnectionState {
        val bleDeviceModelManager = runtimeStore.bleDeviceModelManager
        Logger.e(
            "MANUAL_MODEL_TRACE",
            "runtime_refresh reason=${refreshSignal.reason}",
        )

        // Only Connected and Bond carry a device; every other state is treated as disconnected.
        val connectedDevice = when (headsetState) {
            is ConnectionState2.Connected -> headsetState.device
            is ConnectionState2.Bond -> headsetState.device
            else -> null
        }
        if (connectedDevice == null) {
            runtimeStore.pendingCommit.value = null
            // Stored devices are put after session devices, so for a shared key the stored entry
            // wins.
            return ConnectionState.Disconnected(HashMap<String, DeviceInfo>().apply {
                putAll(bleDeviceModelManager.sessionDevices)
                putAll(bleDeviceModelManager.storedDevices)
            })
        }

        val storedDeviceInfo = bleDeviceModelManager.findDeviceInfo(connectedDevice.address)
        val monitorDevice = monitorState.first
        val monitorAddress = monitorDevice?.address
        var livePod = monitorState.second
        // A monitor pod for another address is dropped; a null monitor address keeps the pod as it
        // is.
        if (monitorAddress != null && monitorAddress != connectedDevice.address) {
            Logger.e(
                runtimeStore.traceTag,
                "ignore_runtime_live_pod_for_other_device current=${connectedDevice.address} monitor=$monitorAddress model=${livePod?.modelName()}",
            )
            livePod = null
        }

        // A commit counts only for the same address and when it is not stale. It then supplies
        // stablePod and replaces livePod; otherwise stablePod comes from the orchestrator's fresh
        // pod.
        val matchedLiveState = liveState?.takeIf { it.device.address == connectedDevice.address && !HeadsetRuntimeStore.isStale(it) }
        val stablePod = matchedLiveState?.podDevice ?: runtimeStore.deviceMonitorOrchestrator.getFreshPod(connectedDevice.address)
        matchedLiveState?.podDevice?.let { livePod = it }

        // hasCommittedModel is true with a matching commit, or when the stored model is
        // rememberable, identified or a brand earphone model.
        return ConnectionState.Connected(
            device = connectedDevice,
            connectState = headsetState,
            livePod = livePod,
            stablePod = stablePod,
            storedDeviceInfo = storedDeviceInfo,
            hasCommittedModel = matchedLiveState != null ||
                (
                    storedDeviceInfo != null && (
                        storedDeviceInfo.model.isRememberable() ||
                            storedDeviceInfo.model.isIdentified() ||
                            storedDeviceInfo.hasBrandEarphoneModel()
                        )
                    ),
        )
    }

}
