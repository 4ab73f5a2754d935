/*
 * Keeps the checked state in the view's selected flag, which ViewGroup passes down to its
 * children. ListView choice modes drive it through Checkable.
 */
package com.talberix.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

/** A row whose checked state is its selected state, so the selectors of its children follow it. */
class CheckLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), Checkable {
    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    override fun isChecked(): Boolean = isSelected

    override fun toggle() {
        // The property syntax calls setChecked.
        isChecked = !isChecked
    }
}
