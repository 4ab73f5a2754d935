/*
 * Asks the sheet's action handler to connect the device held by the captured pairing-in-progress
 * state.
 */
package belrivex

import com.ap.common.bluetooth.recognition.DetectionState

class StateRetryLambda(
    private val sheet: NewDeviceBottomSheet,
    private val state: DetectionState.PairingInProgress
) : Function0<Unit> {
    override operator fun invoke() {
        sheet.actionHandler.onDeviceConnected(state.device)
    }
}
