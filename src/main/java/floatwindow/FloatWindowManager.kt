/*
 * Keeps the float windows by tag in a concurrent map and dismisses them. A dismissal either
 * finishes at once or runs the config's exit animator, with DismissAnimatorListener completing it
 * when the animation ends.
 */
package floatwindow

import android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import java.util.concurrent.ConcurrentHashMap

object FloatWindowManager {
    /** 悬浮窗列表 **/
    val floatViews: ConcurrentHashMap<String, FloatWindowEntry> = ConcurrentHashMap()

    fun getFloatView(tag: String?): FloatWindowEntry? {
        // A null tag looks up the "default" entry.
        val key = tag ?: "default"
        return floatViews[key]
    }


    /**
     * Returns null when no window is registered for the tag, and Unit otherwise.
     */
    fun dismissFloat(tag: String?, immediately: Boolean): Unit? {
        val floatView = getFloatView(tag)
        return floatView?.run {
            if (immediately) {
                // Dismissing immediately skips any animation and any state checks.
                finishAnimation(immediately)
                return@run
            }

            if (frameLayout == null) return@run
            // If an animation is marked running but no animator is stored, it is left alone.
            if (config.isAnim && animator == null) return@run

            // A stored earlier animator is cancelled before the exit animator is built.
            animator?.cancel()
            val targetView = frameLayout!!
            val layoutParams = layoutParams()
            val windowManager = windowManager()
            val animator = config.floatAnimator?.createAnimator(
                targetView,
                layoutParams,
                windowManager,
                config.sidePattern
            )
            // If no floatAnimator is configured, or it creates none, the window is finished at
            // once without animating.
            if (animator == null) {
                finishAnimation(false)
                return@run
            }

            // If an animation is still marked running, the new animator is dropped without being
            // started.
            if (config.isAnim) return@run

            config.isAnim = true
            // The flags are replaced as a whole, so the window can't take focus or touch-modal
            // input during the exit. Touch-through windows also stop taking touches.
            layoutParams().flags = FLAG_NOT_FOCUSABLE or FLAG_LAYOUT_NO_LIMITS or FLAG_NOT_TOUCH_MODAL
            if (config.isTouchThrough)
                layoutParams().flags = layoutParams().flags or FLAG_NOT_TOUCHABLE
            animator.addListener(DismissAnimatorListener(this))
            animator.start()
        }
    }
}
