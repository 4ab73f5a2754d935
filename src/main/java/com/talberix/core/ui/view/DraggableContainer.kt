/*
 * A LinearLayout that moves itself inside its parent as a finger drags it, and takes every touch
 * away from its children. Each move compares the event position with the point stored at the last
 * down and lays the view out again by that offset, kept inside the parent's bounds.
 */
package com.talberix.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout

class DraggableContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Grab point in the view's own coordinates. The view moves with the finger, so later moves
     * measure from this point without resetting it.
     */
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f

    // Children never get touches; the container handles them to drag itself.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = x
                lastTouchY = y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastTouchX
                val dy = y - lastTouchY

                // Example: parent width 1000, view width 200, left 750 and dx 100 give 850, which
                // is clamped to 800.
                val newX = (left + dx).coerceIn(0f, (parent as ViewGroup).width.toFloat() - width)
                val newY = (top + dy).coerceIn(0f, (parent as ViewGroup).height.toFloat() - height)

                // Places the view directly. Its layout params are left unchanged.
                layout(
                    newX.toInt(),
                    newY.toInt(),
                    (newX + width).toInt(),
                    (newY + height).toInt()
                )
            }

            MotionEvent.ACTION_UP -> {
                lastTouchX = x
                lastTouchY = y
            }
        }

        // Returning true claims the whole gesture, so the move events that follow also come here.
        return true
    }
}
