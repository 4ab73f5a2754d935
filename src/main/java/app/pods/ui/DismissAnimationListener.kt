/*
 * Animation listener that, when a bottom view's exit animation ends, hides the view's content and
 * mask, clears its animating flag and then hands dismissal on to the registered dismiss callback.
 */
package app.pods.ui

import android.view.View
import android.view.animation.Animation

import logging.Logger

class DismissAnimationListener(val bottomView: PodBottomBaseView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        bottomView.contentView.visibility = View.GONE
        bottomView.maskView.visibility = View.GONE
        bottomView.animating = false
        // The dismiss callback holds the bottom view it was registered by
        val callback = bottomView.dismissCallback
        // With no callback registered, the view is only hidden here and nothing else is torn down.
        if (callback != null) {
            val podBottomView = callback as PodBottomView
            Logger.log("PodDeviceBottomView", "Pods Device dialog dismiss")
            podBottomView.dismiss()
        }
    }
}
