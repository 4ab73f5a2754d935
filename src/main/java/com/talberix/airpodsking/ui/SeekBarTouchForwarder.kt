/*
 * Lets a larger surrounding view drive a seek bar. Touches within the bar's horizontal span, and
 * up to slop pixels above or below it, are sent to the bar as a newly built event.
 */
package com.talberix.airpodsking.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import toast.ToastUtils

class SeekBarTouchForwarder(
    val seekBar: AppCompatSeekBar,
    val slop: Int
) : View.OnTouchListener {
    // Forwards touches near the seek bar to it, centered vertically on the bar
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val bounds = Rect()
        seekBar.getHitRect(bounds)
        // Example: a hit rect with top 100 and bottom 140, and slop 20, accepts y from 80 to 160,
        // with x between left and right inclusive.
        return if (event.y >= (bounds.top - slop) &&
            event.y <= (bounds.bottom + slop) &&
            event.x >= bounds.left &&
            event.x <= bounds.right
        ) {
            // x becomes relative to the bar's left edge, clamped to 0 through the bar's width; the
            // bar's own result is returned, and touches outside the range return false.
            seekBar.onTouchEvent(
                MotionEvent.obtain(
                    event.downTime,
                    event.eventTime,
                    event.action,
                    (event.x - bounds.left).coerceIn(0f, bounds.width().toFloat()),
                    (bounds.top + bounds.height() / 2).toFloat(),
                    event.metaState
                )
            )
        } else {
            false
        }
    }
}
