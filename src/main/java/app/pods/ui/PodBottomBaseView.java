/*
 * Builds a popup anchored to the bottom of the screen from a floating layout. The constructor uses
 * that one layout as both container and touch mask, then positions its content container, loads
 * the enter and exit animations, and inflates the body into it. TouchAnimationListener later reads
 * the animating flag, exit animation and content view to run the dismissal.
 */
package app.pods.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import me.jessyan.autosize.utils.ScreenUtils;

import com.talberix.airpodsking.pods.ui.EarPodsBottomFloatingLayout;
import com.talberix.airpodsking.R;

public class PodBottomBaseView {
    // Told to dismiss the window once the exit animation ends.
    public PodBottomBaseView dismissCallback;
    // The floating layout behind the content; a touch on it dismisses the popup.
    public final View maskView;
    /**
     * Set once the exit animation has started, so repeated touches do not restart it.
     */
    public boolean animating;
    public final ViewGroup container;
    public ViewGroup contentView;
    public Animation enterAnimation;
    public Animation exitAnimation;
    @SuppressLint("ClickableViewAccessibility")
    public final TouchAnimationListener touchListener = new TouchAnimationListener(this);

    public PodBottomBaseView(Context context, EarPodsBottomFloatingLayout view) {
        // Width -1 is MATCH_PARENT, height -2 is WRAP_CONTENT, and gravity 80 is Gravity.BOTTOM,
        // so the content spans the width and sits at the bottom.
        FrameLayout.LayoutParams pl = new FrameLayout.LayoutParams(-1, -2, 80);
        this.container = view;
        this.maskView = view;
        this.contentView = (ViewGroup) view.findViewById(R.id.content_container);
        // The navigation bar height is added to the bottom margin so the content stays clear of
        // the bar, for example a 4dp margin plus a 48px bar.
        final int offset = ScreenUtils.getNavigationBarHeight(context);
        pl.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_4dp) + offset;
        pl.leftMargin = context.getResources().getDimensionPixelSize(2131099833);
        pl.rightMargin = context.getResources().getDimensionPixelSize(2131099833);
        this.contentView.setLayoutParams(pl);
        this.enterAnimation = AnimationUtils.loadAnimation(context, R.anim.pod_bottom_enter);
        this.exitAnimation = AnimationUtils.loadAnimation(context, R.anim.pod_bottom_exit);
        // The body layout is inflated into contentView, so it shares that container's margins and
        // animations.
        LayoutInflater.from(context).inflate(2131427598, this.contentView);
    }
}
