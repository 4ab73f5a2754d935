/*
 * Forwards a row's touches to a SeekBar, in the bar's own x coordinates.
 */
package com.talberix.airpodsking.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

/** Lets a touch anywhere on this row drive [seekBar], as if it landed on the bar at the same x. */
@SuppressLint("ClickableViewAccessibility")
fun View.bindSeekBarTouch(seekBar: SeekBar) {
    setOnTouchListener { _, event ->
        val forwarded = MotionEvent.obtain(event)
        // Shifts x by the bar's left edge, so x 150 on the row with left 30 becomes 120. y is
        // pinned to the middle of the bar.
        forwarded.setLocation(event.x - seekBar.left, seekBar.height / 2f)
        seekBar.onTouchEvent(forwarded).also { forwarded.recycle() }
    }
}
