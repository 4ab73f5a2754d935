/*
 * Closes the owning activity when a dialog is dismissed, choosing the cleanup by the type code
 * given at construction. Type 0 treats the activity as DetectorHeadsetActivity: it clears the
 * pending device and stops both preview videos of the detect bottom sheet before finishing. Any
 * other type treats it as DonatePayActivity and only finishes it.
 */
package com.talberix.airpodsking.ui

import android.content.DialogInterface
import com.talberix.core.base.BaseActivity
import com.talberix.pay.ui.DonatePayActivity

internal class ActivityDismissListener(
    private val activity: BaseActivity<*, *>,
    private val type: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if type 0 is paired with any other activity
                // class.
                val detectorActivity = this.activity as DetectorHeadsetActivity
                val bottomSheet = detectorActivity.detectDeviceBottomSheet
                DetectorData.pendingDevice = null
                val binding = bottomSheet.uiViewBinding
                val detectLayout = binding.newDeviceLayout
                val delegate = detectLayout.viewDelegate
                delegate.podVideo.stopPlayback()
                delegate.caseVideo.stopPlayback()
                detectorActivity.finish()
            }
            else -> {
                val payActivity = this.activity as DonatePayActivity
                payActivity.finish()
            }
        }
    }
}
