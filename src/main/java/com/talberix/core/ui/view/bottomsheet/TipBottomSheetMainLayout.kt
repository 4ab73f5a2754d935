/*
 * A vertical LinearLayout whose height spec is replaced, on each measure, by 80% of the display
 * height while the parent's measure mode is kept.
 */
package com.talberix.core.ui.view.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TipBottomSheetMainLayout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Example: a 2000 px display gives 1600. AT_MOST caps the height at 1600, EXACTLY forces
        // 1600, and UNSPECIFIED ignores the size.
        val modifiedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
            (screenHeight * PERCENTAGE_OF_SCREEN_HEIGHT).toInt(),
            MeasureSpec.getMode(heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, modifiedHeightMeasureSpec)
    }

    companion object {
        private const val PERCENTAGE_OF_SCREEN_HEIGHT = 0.8
    }
}
