/*
 * Touch listener that dismisses its owner popup: on the first touch-down it attaches a
 * DismissAnimationListener to the owner's exit animation and plays that animation on the content
 * view.
 */
package app.pods.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchAnimationListener implements View.OnTouchListener {
    public final PodBottomBaseView owner;

    public TouchAnimationListener(PodBottomBaseView owner) {
        this.owner = owner;
    }

    // Starts the exit animation once on touch-down; the event is never consumed.
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View inView, MotionEvent event) {
        PodBottomBaseView podBottomBaseView = this.owner;
        // Action 0 is MotionEvent.ACTION_DOWN. Setting animating afterwards means further touches
        // start nothing new while the flag stays set.
        if (event.getAction() == 0 && !podBottomBaseView.animating) {
            podBottomBaseView.exitAnimation.setAnimationListener(new DismissAnimationListener(podBottomBaseView));
            podBottomBaseView.contentView.startAnimation(podBottomBaseView.exitAnimation);
            podBottomBaseView.animating = true;
        }
        return false;
    }
}
