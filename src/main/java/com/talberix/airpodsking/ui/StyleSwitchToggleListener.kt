/*
 * Turns a row click into a flip of the row's switch on the notification, popup or voice screens.
 * Every type branch calls toggle(), so the new value is handled by whatever checked-change
 * listener the switch carries.
 */
package com.talberix.airpodsking.ui

import android.view.View
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

// type 0: notification style screen, 1: popup style screen, otherwise: voice notification screen.
internal class StyleSwitchToggleListener(
    private val listItemView: QMUICommonListItemView,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                listItemView.getSwitch().toggle()
            }
            1 -> {
                listItemView.getSwitch().toggle()
            }
            else -> {
                listItemView.getSwitch().toggle()
            }
        }
    }
}
