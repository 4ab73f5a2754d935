/*
 * The rotation is set once, when getView inflates the view, so changing anchorPosition later
 * affects only views inflated afterwards.
 */
package com.talberix.guides.tooltip.lightweight

import android.view.LayoutInflater
import android.view.View
import com.talberix.guides.databinding.GuideLightWeightTooltipTriangleBinding
import com.talberix.guides.tooltip.ITooltipComponent

/**
 * The light-weight tooltip's triangle, which points at the target: up when the card is below it,
 * down when the card is above (anchor 1).
 */
class LightWeightTriangleComponent(
    override var anchorPosition: Int = 2,
    override var alignPosition: Int = 16
) : ITooltipComponent {

    override fun getView(inflater: LayoutInflater?): View? {
        val root = GuideLightWeightTooltipTriangleBinding.inflate(inflater ?: return null).root
        // 1 is ANCHOR_TOP; any other code, including the default 2, keeps the layout's own
        // orientation.
        root.rotation = if (anchorPosition == 1) 180f else 0f
        return root
    }
}
