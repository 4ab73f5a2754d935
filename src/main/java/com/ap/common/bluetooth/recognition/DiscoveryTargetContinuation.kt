/*
 * Maps each device list from scanFlow to a target choice. A device is picked by priority and
 * accepted only when it is targetAddress or has a stored model. It is then recorded in the
 * resolver and passed to onTarget. Otherwise the selection is cleared and onEmpty is called,
 * unless a scan capture at level 2 is held.
 */
package com.ap.common.bluetooth.recognition

import app.bluetooth.model.SelectedDevice
import logging.Logger

/**
 * 从设备列表中选出目标设备并通过 [onTarget] 通知；没有可用设备时调用 [onEmpty]。
 */
internal suspend fun ScanCandidateResolver.discoveryTargetContinuation(
    targetAddress: String?,
    onTarget: (ScanCandidateResolver.CandidateUpdate) -> Unit,
    onEmpty: () -> Unit,
) {
    bluetoothManager2V2.scanFlow().collect { devices ->
        if (devices.isNotEmpty()) {
            val storedTarget = SelectedDevice.storedValue
            // Priority is pendingAddress, then the current device, then the stored selection, then
            // the first entry; first() cannot throw because the list is non-empty here.
            val matchedDevice = devices.firstOrNull { it.address == pendingAddress }
                ?: devices.firstOrNull { it.address == device?.address }
                ?: devices.firstOrNull { it.address == storedTarget }
                ?: devices.first()
            val isTarget = matchedDevice.address == targetAddress
            if (isTarget || bleDeviceModelManager.hasModel(matchedDevice.address)) {
                val deviceChanged = device?.address != matchedDevice.address
                if (ScanCandidateResolver.isWeakerSignal(this, 1, matchedDevice.address) || deviceChanged) {
                    device = matchedDevice
                    // Target device HIGH(3), known device RECOGNIZED(1).
                    signalLevel = if (isTarget) 3 else 1
                    // candidate is cleared because this choice does not come from a scored scan
                    // result.
                    candidate = null
                    if (isTarget) {
                        Logger.info("HOME_SYNC_TRACE", "discovery_explicit_target_ready address=${matchedDevice.address}")
                    }
                    onTarget(ScanCandidateResolver.CandidateUpdate(
                        device = matchedDevice,
                        deviceChanged = deviceChanged,
                        discoveryCandidate = null,
                        scanConfirmation = resolveDeviceModel(matchedDevice, null, null, null)
                    ))
                }
            } else {
                // A device captured by the scan (DETECTED, 2) is kept, even when this list has no
                // usable device.
                if (signalLevel != 2) {
                    device = null
                    signalLevel = 0
                    onEmpty()
                }
            }
        } else if (signalLevel != 2) {
            device = null
            signalLevel = 0
            onEmpty()
        }
    }
}
