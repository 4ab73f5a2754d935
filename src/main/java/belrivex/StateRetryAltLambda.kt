/*
 * Requests a connection to the pairing-in-progress state's device through the sheet's action
 * handler.
 */
package belrivex

import com.ap.common.bluetooth.recognition.DetectionState

class StateRetryAltLambda(
    private val sheet: NewDeviceBottomSheet,
    private val state: DetectionState.PairingInProgress
) : Function0<Unit> {
    override operator fun invoke() {
        sheet.actionHandler.onDeviceConnected(state.device)
    }
}
