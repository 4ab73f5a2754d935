/*
 * Handles the show animation. On start it makes the view visible and marks the window as
 * animating. On end it clears that mark, resets the window flags unless immersionStatusBar is set,
 * and restores focus handling when the content has an EditText. Cancel and repeat do nothing here.
 */
package floatwindow

import android.animation.Animator
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

class ShowAnimatorListener(
    val floatView: FloatWindowEntry,
    private val animView: View
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        floatView.config.isAnim = false
        val config = floatView.config
        // With immersionStatusBar the flags are left as they are. Otherwise they are replaced as a
        // whole, which drops any other flag set before.
        if (!config.immersionStatusBar) {
            floatView.layoutParams().flags = FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCH_MODAL
            if (floatView.config.isTouchThrough)
                floatView.layoutParams().flags =
                    floatView.layoutParams().flags or FLAG_NOT_TOUCHABLE
        }
        // Focus handling is restored only when the content has an EditText and the layout exists.
        if (config.hasEditText && floatView.frameLayout != null)
            floatView.updateFocusable(floatView.frameLayout!!)
    }

    override fun onAnimationStart(animation: Animator) {
        // The view becomes visible only once the animation starts, so it is not seen before its
        // first frame.
        animView.visibility = View.VISIBLE
        floatView.config.isAnim = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
