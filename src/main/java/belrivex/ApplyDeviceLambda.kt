/*
 * Opens model selection for the failed-recognition state's device, or the sheet's selected device
 * when that state carries none.
 */
package belrivex

import com.ap.common.bluetooth.recognition.DetectionState

/**
 * 启用
 */
class ApplyDeviceLambda(
    private val sheet: NewDeviceBottomSheet,
    private val pairState: DetectionState.RecognitionFailed
) : Function0<Unit> {
    override operator fun invoke() {
        NewDeviceBottomSheet.navigateToModelSelect(sheet, pairState.device ?: sheet.selectedDevice)
    }
}
