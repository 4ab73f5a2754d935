/*
 * Animator update listener that only logs the given view's current translationY on each frame.
 */
package app.ads

import android.animation.ValueAnimator
import android.util.Log
import android.view.View

class SplashIconUpdateListener(
    private val iconView: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        Log.d("Splash", "showSplashIconExitAnimator() translationY:" + iconView.translationY)
    }
}
