/*
 * Both draw hooks are empty, so only the plain dim shows. Children are walked from last to first
 * against two edges, which start at the target's top and bottom and move outward with each child,
 * so views on one side never overlap.
 */
package com.talberix.guides.tooltip.lightweight

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.talberix.guides.tooltip.BaseMaskView

/**
 * The light-weight tooltip's layer: nothing is cut out or outlined, and the tooltip's views are
 * stacked beside the target, the last one (the triangle) nearest to it, with the given spacing
 * between them; each is centred on the target and kept on screen.
 */
class LightWeightMaskView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseMaskView(context, attributeSet, defStyleAttr) {
    private var spacingBetweenChildViews = 0

    init {
        // A ViewGroup skips onDraw by default; without this the dim would not be drawn.
        setWillNotDraw(false)
    }

    fun setSpacingBetweenChildViews(spacing: Int) {
        spacingBetweenChildViews = spacing
        requestLayout()
    }

    override fun drawOnOverlay(overlayCanvas: Canvas) {
    }

    override fun drawTarget(canvas: Canvas) {
    }

    override fun layoutChild(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var above = targetRect.top
        var below = targetRect.bottom
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            val params = child.layoutParams as LayoutParams
            // Example: view width 1080, margins 16, a child 400 wide and a target centre of 1000
            // give 800, clamped down to 1080 - 16 - 400 = 664.
            val childLeft = (targetRect.centerX() - child.measuredWidth / 2f)
                .coerceIn(params.leftMargin.toFloat(), (measuredWidth - params.rightMargin - child.measuredWidth).toFloat().coerceAtLeast(0f))
                .toInt()
            val childTop = (if (params.targetAnchorPosition == 1) {
                // Anchor 1 stacks upward: with target top 500, a 20-high triangle with
                // bottomMargin 4 goes at 476, then a 200-high card with spacing 8 goes at 268.
                above -= child.measuredHeight + (if (i == childCount - 1) params.bottomMargin else spacingBetweenChildViews)
                above
            } else {
                below += if (i == childCount - 1) params.topMargin else spacingBetweenChildViews
                // Returns the edge before the height is added, so the child starts at it.
                below.also { below += child.measuredHeight }
            }).toInt()
            child.layout(childLeft, childTop, childLeft + child.measuredWidth, childTop + child.measuredHeight)
        }
    }
}
