/*
 * Applies each candidate update from the scan resolver to the shared coordinator. A device change
 * first cancels pending jobs and clears the notification. An update for the pairing target
 * restarts recognition once. Otherwise the update's confirmation state replaces the coordinator
 * state, unless the current state filters it out.
 */
package com.ap.common.bluetooth.recognition

internal class CandidateUpdateHandler(
    private val coordinator: AddHeadsetFlowCoordinator,
) : (ScanCandidateResolver.CandidateUpdate) -> Unit {
    override operator fun invoke(candidateUpdate: ScanCandidateResolver.CandidateUpdate) {
        val current = coordinator.state.value
        if (candidateUpdate.deviceChanged) {
            coordinator.cancelPendingJobs()
            coordinator.clearNotification("候选设备已切换")
        }

        val pairingAddress = coordinator.targetAddress
        if (pairingAddress != null && coordinator.pairingInProgress && !coordinator.recognitionActive) {
            val device = candidateUpdate.device
            if (device.address == pairingAddress) {
                // Set before the restart so that later updates for the same address skip this
                // branch instead of restarting recognition again.
                coordinator.recognitionActive = true
                coordinator.restartRecognition(device)
                return
            }
        }

        // Only an idle state, or a pending state for another device, takes the new candidate.
        val shouldSkipUpdate = when (current) {
            is DetectionState.Searching, is DetectionState.CandidateDetected -> false
            is DetectionState.PairingInProgress -> current.device.address == candidateUpdate.device.address
            is DetectionState.Recognizing -> current.device.address == candidateUpdate.device.address
            else -> true
        }

        if (shouldSkipUpdate) return

        val newState = candidateUpdate.scanConfirmation
        val newDevice = newState.device
        // The scan keeps running only when the confirmed device is the current target.
        if (coordinator.targetAddress != newDevice.address) {
            coordinator.candidateTracker.stopScan()
        }
        coordinator.state.value = newState
    }
}
