/*
 * Draws a guide mask that cuts a rounded, transparent hole at targetRect and outlines that hole,
 * then places each child view around the target. Drawing happens in two passes. The overlay pass
 * clears the hole and the main-canvas pass strokes its border. Both passes share targetRect and
 * targetViewCorner, and both are skipped when shouldDrawTargetView is false. Layout fills one
 * shared childRect for each child in three steps: vertical anchoring, horizontal alignment, then a
 * correction that pulls an overflowing rect back inside the mask.
 */
package com.talberix.guides.tooltip.normal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.talberix.guides.tooltip.BaseMaskView

/**
 * draw the highlight mask and handling the child view pop up position
 */
class NormalMaskView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseMaskView(context, attributeSet, defStyleAttr) {
    /**
     * With the CLEAR transfer mode this paint erases overlay pixels instead of painting them, so
     * the round rect it draws becomes a see-through hole and its color has no visible effect.
     */
    private val highLightPaint = Paint()
    /**
     * Outlines the hole; until the setters below are called it keeps the Paint defaults of black
     * at hairline width.
     */
    private val strokePaint = Paint()
    /**
     * Reused for every child, so a step that leaves an edge untouched keeps the value left by an
     * earlier step or by the previous child.
     */
    private val childRect = RectF()

    /**
     * Corner radius in canvas units, used for both x and y of the hole and of its outline; 0 gives
     * square corners.
     */
    var targetViewCorner = 0
    /**
     * Only an explicit false turns off both drawing passes; null behaves like true.
     */
    var shouldDrawTargetView: Boolean? = true

    init {
        // Needed so the framework runs this container's own drawing, which it skips by default.
        setWillNotDraw(false)
        highLightPaint.color = Color.TRANSPARENT
        highLightPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        highLightPaint.flags = Paint.ANTI_ALIAS_FLAG

        strokePaint.style = Paint.Style.STROKE
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG
    }

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
    }

    fun setStrokeWidth(width: Float) {
        strokePaint.strokeWidth = width
    }

    override fun drawOnOverlay(overlayCanvas: Canvas) {
        if (shouldDrawTargetView == false) {
            return
        }
        overlayCanvas.drawRoundRect(
            targetRect,
            targetViewCorner.toFloat(),
            targetViewCorner.toFloat(),
            highLightPaint
        )
    }

    override fun drawTarget(canvas: Canvas) {
        if (shouldDrawTargetView == false) {
            return
        }
        canvas.drawRoundRect(
            targetRect, targetViewCorner.toFloat(), targetViewCorner.toFloat(), strokePaint
        )
    }

    override fun layoutChild(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        val count = childCount
        for (i in 0 until count) {
            getChildAt(i)?.apply {
                // Throws ClassCastException if a child was added with a different LayoutParams
                // type.
                val layoutParams = layoutParams as LayoutParams
                // The order matters: anchoring sets top and bottom, alignment sets left and right,
                // and only then can the correction check the finished rect against the mask
                // bounds.
                setChildAnchorPosition(this, childRect, layoutParams)
                setChildAlignPosition(this, childRect, layoutParams)
                findSuitablePositionToLayout(this, childRect, layoutParams)
                // Float edges are truncated toward zero, so a left edge of 12.7 becomes 12.
                layout(
                    childRect.left.toInt(),
                    childRect.top.toInt(),
                    childRect.right.toInt(),
                    childRect.bottom.toInt()
                )
            }
        }
    }

    private fun findSuitablePositionToLayout(
        view: View, rect: RectF, params: LayoutParams
    ) {
        // Only the first matching case runs, so a child that overflows both sideways and
        // vertically gets only its horizontal edge fixed. Example: with mask width 1080, child
        // width 400 and a computed left of -50, the rect becomes left 0, right 400.
        when {
            rect.left < 0 -> {
                rect.left = 0F
                rect.right = rect.left + view.measuredWidth
            }

            rect.right > measuredWidth -> {
                rect.right = measuredWidth.toFloat()
                rect.left = rect.right - view.measuredWidth
            }

            // Vertical overflow centers the child vertically and moves it beside the target.
            // Example: with mask height 2000 and child height 300, top becomes 850. A target
            // centered at x 300, which is left of 540, puts the child to its right past
            // leftMargin; otherwise the child ends rightMargin before the target's left edge.
            rect.top < 0 || rect.bottom > measuredHeight -> {
                rect.top = ((measuredHeight - view.measuredHeight) / 2f)
                rect.bottom = rect.top + view.measuredHeight
                if (targetRect.centerX() < measuredWidth / 2) {
                    rect.left = targetRect.right + params.leftMargin
                    rect.right = rect.left + view.measuredWidth
                } else {
                    rect.right = targetRect.left - params.rightMargin
                    rect.left = rect.right - view.measuredWidth
                }
            }
        }
    }

    private fun setChildAlignPosition(
        view: View, rect: RectF, params: LayoutParams
    ) {
        // Sets only left and right, and any value other than the four listed leaves them
        // unchanged. The right-edge case returns early because it derives left from right instead
        // of the reverse.
        val gravity = params.alignPosition
        val left = when (gravity) {
            // start at the left margin
            16 -> params.leftMargin.toFloat()
            // align with the target's left edge
            32 -> targetRect.left
            // center horizontally in the mask
            48 -> ((measuredWidth - view.measuredWidth) / 2F)
            // align with the target's right edge
            64 -> {
                rect.right = targetRect.right
                rect.left = rect.right - view.measuredWidth
                return
            }
            else -> {
                return
            }
        }
        rect.left = left
        rect.right = rect.left + view.measuredWidth
    }

    private fun setChildAnchorPosition(
        view: View, rect: RectF, params: LayoutParams
    ) {
        // Sets only top and bottom; values other than 1 and 2 leave them as they were.
        val gravity = params.targetAnchorPosition
        when (gravity) {
            // above the target
            1 -> {
                rect.bottom = targetRect.top - params.bottomMargin
                rect.top = rect.bottom - view.measuredHeight
            }

            // below the target
            2 -> {
                rect.top = targetRect.bottom + params.topMargin
                rect.bottom = rect.top + view.measuredHeight
            }
        }
    }
}
