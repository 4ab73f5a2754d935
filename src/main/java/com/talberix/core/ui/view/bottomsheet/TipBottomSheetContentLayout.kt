/*
 * A ScrollView that, on each touch down, asks its ancestors not to intercept the gesture, so drags
 * scroll this view instead of being taken by an intercepting parent such as a bottom sheet.
 */
package com.talberix.core.ui.view.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class TipBottomSheetContentLayout(context: Context, attrs: AttributeSet) :
    ScrollView(context, attrs) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
