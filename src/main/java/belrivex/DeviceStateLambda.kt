/*
 * Reports the candidate-detected state's device to the sheet's action handler as removed.
 */
package belrivex

import com.ap.common.bluetooth.recognition.DetectionState

class DeviceStateLambda(
    private val sheet: NewDeviceBottomSheet,
    private val action: DetectionState.CandidateDetected
) : Function0<Unit> {
    override operator fun invoke() {
        sheet.actionHandler.onDeviceRemoved(action.device)
    }
}
