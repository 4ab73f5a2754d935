/*
 * Applies one of two style changes in NotificationStyleActivity. actionType 0 updates the
 * notification style with the rbSimple button, and any other value updates the status bar style
 * with rbIcon.
 */
package com.talberix.airpodsking.ui

import android.view.View
import com.talberix.airpodsking.databinding.ActivityNotificationStyleBinding

class NotificationStyleClickListener(private val activity: NotificationStyleActivity, private val actionType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> activity.updateNotificationStyle((activity.uiViewBinding as ActivityNotificationStyleBinding).rbSimple)
            else -> activity.updateStatusBarStyle((activity.uiViewBinding as ActivityNotificationStyleBinding).rbIcon)
        }
    }
}
