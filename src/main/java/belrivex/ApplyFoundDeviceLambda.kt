/*
 * When invoked, passes the device from a successful recognition straight to the sheet's
 * model-selection navigation.
 */
package belrivex

import com.ap.common.bluetooth.recognition.DetectionState

/**
 * 应用发现设备
 */
class ApplyFoundDeviceLambda(
    private val sheet: NewDeviceBottomSheet,
    private val foundState: DetectionState.RecognitionSucceeded
) : Function0<Unit> {
    override operator fun invoke() {
        NewDeviceBottomSheet.navigateToModelSelect(sheet, foundState.device)
    }
}
