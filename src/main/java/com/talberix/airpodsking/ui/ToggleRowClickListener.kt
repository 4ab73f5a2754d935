/*
 * Toggles the switch of the given list row on each click, and both branches of kind do the same
 * thing.
 */
package com.talberix.airpodsking.ui

import android.view.View
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

class ToggleRowClickListener(private val row: QMUICommonListItemView, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            row.switch.toggle()
        } else {
            row.switch.toggle()
        }
    }
}
