/*
 * Handles clicks in the popup style screen: kind 0 closes the activity, and every other kind
 * checks the notification option in its popup style radio group.
 */
package com.talberix.airpodsking.ui

import android.view.View
import com.talberix.airpodsking.R

class PopupStyleClickListener(private val activity: PopupStyleActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            activity.finish()
        } else {
            activity.uiViewBinding.rgPopupStyle.check(R.id.rb_notification)
        }
    }
}
