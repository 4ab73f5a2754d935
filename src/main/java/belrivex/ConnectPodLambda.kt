/*
 * Sends a connect request to the sheet's action handler for the failed state's device, else the
 * sheet's selected device.
 */
package belrivex

import com.ap.common.bluetooth.recognition.DetectionState

/**
 * 连接
 */
class ConnectPodLambda(
    private val sheet: NewDeviceBottomSheet,
    private val pairState: DetectionState.RecognitionFailed
) : Function0<Unit> {
    override operator fun invoke() {
        sheet.actionHandler.onDeviceConnected(pairState.device ?: sheet.selectedDevice)
    }
}
