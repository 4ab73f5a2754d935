/*
 * When run, and only while the sheet is still pairing, reveals the retry text and wires its click,
 * through ClickHandler, to a connect retry for the captured state's device.
 */
package belrivex

import android.view.View
import com.ap.common.bluetooth.recognition.DetectionState
import com.talberix.airpodsking.ui.ClickHandler

/**
 * 二次连接
 */
class RetryConnectRunnable(
    private val sheet: NewDeviceBottomSheet,
    private val state: DetectionState.PairingInProgress
) : Runnable {
    override fun run() {
        // Checks the sheet's live state rather than the captured one, so the retry stays hidden if
        // pairing already ended.
        if (sheet.currentState is DetectionState.PairingInProgress) {
            with(sheet.uiViewBinding.pairStateView.binding) {
                tvRetryConnect.visibility = View.VISIBLE
                tvRetryConnect.setOnClickListener(ClickHandler(StateRetryLambda(sheet, state), 5))
            }
        }
    }
}
