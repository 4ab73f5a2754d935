/*
 * Runnable that shows a manual model-selection prompt on a device sheet for a recognized device;
 * it does nothing if the sheet has left the recognizing state by the time it runs.
 */
package app.ui.pairing

import com.ap.common.bluetooth.recognition.DetectionState
import belrivex.ManualModelSelectLambda
import belrivex.NewDeviceBottomSheet

/**
 * Treats owner as the sheet and argument as a recognizing state.
 */
class PairingTask(
    val kind: Int,
    val owner: Any,
    val argument: Any
) : Runnable {

    override fun run() {
        // Every kind takes the same branch. The casts throw ClassCastException if owner or
        // argument has another type.
        when (kind) {
            else -> {
                val sheet = owner as NewDeviceBottomSheet
                val state = argument as DetectionState.Recognizing
                // Checked at run time because the sheet's state may change before the task runs.
                if (sheet.currentState is DetectionState.Recognizing) {
                    with(sheet.uiViewBinding.scanStateView) {
                        val manualAction = ManualModelSelectLambda(
                            sheet,
                            state.device
                        )
                        showManualPair(context.getString(2131820589), manualAction)
                    }
                }
            }
        }
    }
}
