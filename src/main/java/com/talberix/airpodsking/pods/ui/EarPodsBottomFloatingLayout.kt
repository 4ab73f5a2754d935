/*
 * Floating bottom layout that, on construction, queues a ShowDialogTask on its own message queue.
 * It then schedules itself to turn GONE after a display time chosen by
 * AppConstants.displayTimeIndex. Index 0 leaves it visible until something else hides it.
 */
package com.talberix.airpodsking.pods.ui

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ads.AppConstants
import app.earbud.PodDevice
import logging.Logger
import model.ConnectDialogData
import app.pods.ui.PodBottomView
import app.pods.ui.ShowDialogTask

class EarPodsBottomFloatingLayout(
    context: Context?, attrs: AttributeSet?
) :
    FrameLayout(context!!, attrs) {

    var layoutDelegate: PodBottomView? = null
    var deviceState: ConnectDialogData<BluetoothDevice?, out PodDevice?> =
        ConnectDialogData<BluetoothDevice?, PodDevice?>(null, null)

    init {
        post(ShowDialogTask(this, context!!))
        // The index maps to milliseconds: 1 to 6 give 5 s to 60 s, so index 3 hides the layout
        // after 15000 ms; 0 and unknown indexes yield Int.MAX_VALUE.
        val displayTime = when (AppConstants.displayTimeIndex) {
            0 -> Int.MAX_VALUE.toLong()
            1 -> 5000L
            2 -> 10000L
            3 -> 15000L
            4 -> 20000L
            5 -> 30000L
            6 -> 60000L
            else -> Int.MAX_VALUE.toLong()
        }
        // Only index 0 skips the timer; an unknown index still schedules a hide after
        // Int.MAX_VALUE ms.
        val isForeverDisplay = AppConstants.displayTimeIndex == 0
        Logger.print("Need displayTime: $displayTime, isForeverDisplay : $isForeverDisplay")
        if (!isForeverDisplay) {
            // hide the layout once the configured display time has passed
            Handler().postDelayed({ visibility = GONE }, displayTime)
        }
    }
}
