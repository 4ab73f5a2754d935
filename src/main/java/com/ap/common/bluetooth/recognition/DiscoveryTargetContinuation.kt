package com.ap.common.bluetooth.recognition

import app.bluetooth.model.SelectedDevice

/**
 * 从设备列表中选出目标设备并通过 [onTarget] 通知；没有可用设备时调用 [onEmpty]。
 */
internal suspend fun AddHeadsetDiscoveryCoordinator.discoveryTargetContinuation(
    targetAddress: String,
    onTarget: (AddHeadsetDiscoveryCoordinator.CandidateUpdate) -> Unit,
    onEmpty: () -> Unit,
) {
    bluetoothManager.scanFlow().collect { devices ->
        if (devices.isNotEmpty()) {
            val storedTarget = SelectedDevice.storedValue
            // Selection order: the pending address, then the current device, then the stored
            // selection, and finally any device in the list.
            val matchedDevice = devices.firstOrNull { it.address == pendingAddress }
                ?: devices.firstOrNull { it.address == device?.address }
                ?: devices.firstOrNull { it.address == storedTarget }
                ?: devices.first()
            val isTarget = matchedDevice.address == targetAddress
            // A device that is neither the target nor known is treated like an empty list.
            if (isTarget || bleDeviceModelManager.isKnownDevice(matchedDevice.address)) {
                val deviceChanged = device?.address != matchedDevice.address
                if (isWeakerSignal(BroadcastPriority.RECOGNIZED, matchedDevice.address) || deviceChanged) {
                    device = matchedDevice
                    // Target device HIGH(3), known device RECOGNIZED(1).
                    signalLevel = if (isTarget) BroadcastPriority.HIGH else BroadcastPriority.RECOGNIZED
                    candidate = null
                    if (isTarget) {
                        log("discovery_explicit_target_ready address=${matchedDevice.address}")
                    }
                    onTarget(AddHeadsetDiscoveryCoordinator.CandidateUpdate(
                        device = matchedDevice,
                        deviceChanged = deviceChanged,
                        candidate = null,
                        deviceModel = resolveDeviceModel(matchedDevice, null, null, null)
                    ))
                }
            } else {
                // A device captured by the scan (DETECTED) is kept, even when this list has no
                // usable device.
                if (signalLevel != BroadcastPriority.DETECTED) {
                    device = null
                    signalLevel = BroadcastPriority.NONE
                    onEmpty()
                }
            }
        } else if (signalLevel != BroadcastPriority.DETECTED) {
            device = null
            signalLevel = BroadcastPriority.NONE
            onEmpty()
        }
    }
}
