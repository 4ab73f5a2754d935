/*
 * Animator update listener that passes each animated integer to a QMUICollapsingTopBarLayout as
 * its scrim alpha.
 */
package ui.tab;

import android.animation.ValueAnimator;

import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;

public final class ScrimAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final QMUICollapsingTopBarLayout layout;

    public ScrimAlphaUpdateListener(QMUICollapsingTopBarLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an integer animator such as ValueAnimator.ofInt. A float animator would
        // throw ClassCastException here.
        int intValue = (Integer) animation.getAnimatedValue();
        this.layout.setScrimAlpha(intValue);
    }
}
