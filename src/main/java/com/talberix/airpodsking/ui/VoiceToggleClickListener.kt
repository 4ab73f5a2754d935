/*
 * Makes a tap on the row act like a tap on its switch. Each type branch calls toggle(), and the
 * checked-change listener on that switch then handles the new state.
 */
package com.talberix.airpodsking.ui

import android.view.View
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

// type 0: notification style screen, otherwise: voice notification screen.
internal class VoiceToggleClickListener(
    private val listItemView: QMUICommonListItemView,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                this.listItemView.getSwitch().toggle()
            }
            else -> {
                this.listItemView.getSwitch().toggle()
            }
        }
    }
}
