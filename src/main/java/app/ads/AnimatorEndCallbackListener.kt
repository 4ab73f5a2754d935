/*
 * Animator listener that logs and then runs the supplied onEnd lambda when the animation finishes;
 * start, repeat and cancel do nothing.
 */
package app.ads

import android.animation.Animator
import android.util.Log

class AnimatorEndCallbackListener(
    val onEnd: () -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        Log.d("Splash", "showSplashIconExitAnimator() onEnd remove")
        onEnd.invoke()
    }

    /**
     * Left empty because a canceled Animator still calls onAnimationEnd afterwards, so onEnd also
     * runs on cancel.
     */
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

}
