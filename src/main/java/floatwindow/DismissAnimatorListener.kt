/*
 * Finishes dismissing the float view with finishAnimation(false) once the exit animation ends.
 * Start, repeat and cancel do nothing here.
 */
package floatwindow

import android.animation.Animator

class DismissAnimatorListener(
    private val floatView: FloatWindowEntry
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        floatView.finishAnimation(false)
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

}
