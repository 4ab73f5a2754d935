/*
 * On each global layout pass, keeps one edge or the centre of a float window fixed when its
 * content size changes. It picks the edge from config.layoutChangedGravity and shifts the window's
 * x and y by the size difference. It then stores the new size in the float view and applies the
 * layout params through the WindowManager.
 */
package floatwindow

import android.view.Gravity
import android.view.ViewTreeObserver
import com.lzf.easyfloat.widget.ParentFrameLayout

class LayoutChangeListener(
    private val floatView: FloatWindowEntry,
    private val parentLayout: ParentFrameLayout
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // changed is true while either cached size is still -1. sizeChanged is true when the
        // measured size equals the cache. So the body runs only when a size is cached and differs
        // from the measured one.
        val changed = (floatView.cachedWidth == -1 || floatView.cachedHeight == -1)
        val sizeChanged = (floatView.cachedWidth == parentLayout.measuredWidth
                && floatView.cachedHeight == parentLayout.measuredHeight)

        if (!changed && !sizeChanged) {
            val config = floatView.config
            // START and END also contain the CENTER_HORIZONTAL bit, so they must be tested first
            // or they would be treated as centered. TOP and BOTTOM below likewise contain the
            // CENTER_VERTICAL bit.
            when {
                (config.layoutChangedGravity and Gravity.START) == Gravity.START -> {
                    // 保持原样
                }

                (config.layoutChangedGravity and Gravity.END) == Gravity.END -> {
                    // Example: a cached width of 200 and a new width of 260 give 60, so x moves 60
                    // left and the right edge stays put.
                    val x = parentLayout.measuredWidth - floatView.cachedWidth
                    floatView.layoutParams().x = floatView.layoutParams().x - x
                }

                (config.layoutChangedGravity and Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL
                        || (config.layoutChangedGravity and Gravity.CENTER) == Gravity.CENTER -> {
                    // Example: 200 becomes 260, giving 100 - 130 = -30, so x moves 30 left and the
                    // window grows by the same amount on both sides.
                    val x = floatView.cachedWidth / 2 - parentLayout.measuredWidth / 2
                    floatView.layoutParams().x = floatView.layoutParams().x + x
                }
            }

            when {
                (config.layoutChangedGravity and Gravity.TOP) == Gravity.TOP -> {
                    // 保持原样
                }

                (config.layoutChangedGravity and Gravity.BOTTOM) == Gravity.BOTTOM -> {
                    // Same as the END case on the vertical axis: growth moves y up by the
                    // difference, so the bottom edge stays.
                    val y = parentLayout.measuredHeight - floatView.cachedHeight
                    floatView.layoutParams().y = floatView.layoutParams().y - y
                }

                (config.layoutChangedGravity and Gravity.CENTER_VERTICAL) == Gravity.CENTER_VERTICAL
                        || (config.layoutChangedGravity and Gravity.CENTER) == Gravity.CENTER -> {
                    val y = floatView.cachedHeight / 2 - parentLayout.measuredHeight / 2
                    floatView.layoutParams().y = floatView.layoutParams().y + y
                }
            }

            // The cache is updated before updateViewLayout. The next layout pass then sees equal
            // sizes and makes no further shift.
            floatView.cachedWidth = parentLayout.measuredWidth
            floatView.cachedHeight = parentLayout.measuredHeight
            floatView.windowManager().updateViewLayout(floatView.frameLayout, floatView.layoutParams())
        }
    }

}
