/*
 * Keeps the parent window's config.isAnim true while an animation runs. Both end and cancel clear
 * it, so an interrupted animation does not leave the window marked as animating, which
 * FloatWindowManager.dismissFloat checks before starting a dismiss.
 */
package floatwindow

import android.animation.Animator
import com.lzf.easyfloat.widget.ParentFrameLayout

class AnimationCallbackListener(
    private val parent: FloatWindowEntry,
    layout: ParentFrameLayout
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        parent.config.isAnim = false
        parent.config.callbacks
        parent.config.floatCallbacks
    }

    override fun onAnimationCancel(animation: Animator) {
        parent.config.isAnim = false
        parent.config.callbacks
        parent.config.floatCallbacks
    }

    override fun onAnimationStart(animation: Animator) {
        parent.config.isAnim = true
    }

}
