/*
 * Dispatches clicks for several screens through one listener class, using the id given at
 * construction to decide how target is cast and what it does. Ids 0 and 2 check a radio button in
 * a style activity's binding. Id 1 and any id above 6 finish an activity, ids 3 and 4 run
 * callbacks, and id 6 forwards the click to the lightweight tooltip component.
 */
package com.talberix.airpodsking.ui

import android.view.View
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ActivityPopupStyleBinding
import com.talberix.airpodsking.databinding.ActivityShortcutStyleBinding
import com.talberix.airpodsking.ui.widget.DeviceConnectionView
import com.talberix.guides.tooltip.lightweight.LightWeightTooltipComponent
import com.talberix.test.TestAdActivity

internal class MultiClickListener(
    private val target: Any,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val p = target as PopupStyleActivity
                (p.binding as ActivityPopupStyleBinding).rgPopupStyle.check(R.id.rb_top_window)
            }
            1 -> (target as SelectModelActivity).finish()
            2 -> {
                val p = target as ShortcutStyleActivity
                (p.binding as ActivityShortcutStyleBinding).rgShortcutStyle.check(R.id.rb_dark)
                // Both refreshes run after the radio check, so they see rb_dark already selected.
                p.applyTextColors()
                p.applyAlphas()
            }
            3 -> {
                val connectView = target as DeviceConnectionView
                val connectClicked = connectView.onConnectClicked
                // When onConnectClicked is null, the click does nothing.
                connectClicked?.invoke()
            }
            4 -> {
                // Here target must itself be a no-argument function; any other object fails the
                // cast.
                val onErrorClick = target
                (onErrorClick as () -> Unit)()
            }
            // This click path always ends in a NullPointerException
            5 -> throw NullPointerException()
            6 -> LightWeightTooltipComponent.onViewClick(target as LightWeightTooltipComponent, view)
            else -> (target as TestAdActivity).finish()
        }
    }
}
