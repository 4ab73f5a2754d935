/*
 * Handles clicks on the notification style screen: mode 0 closes the activity, and any other mode
 * applies the style of rbProgress.
 */
package com.talberix.airpodsking.ui

import android.view.View

class NotificationClickListener(
    val activity: NotificationStyleActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.updateStatusBarStyle(activity.uiViewBinding.rbProgress)
            }
        }
    }
}
