/*
 * Lets a click anywhere on a list row toggle that row's switch.
 */
package com.talberix.airpodsking.ui

import android.view.View
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView

internal class SwitchRowClickListener(
    private val switchItem: QMUICommonListItemView,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: in-ear detection, 1: popup style, other: voice notification
        when (index) {
            // Every index branch does the same toggle, so index does not change the behavior.
            0 -> { switchItem.switch.toggle() }
            1 -> { switchItem.switch.toggle() }
            else -> { switchItem.switch.toggle() }
        }
    }
}
