/*
 * Decides whether a swipe-back gesture may start on a fragment, returning 1 to allow it or 0 to
 * refuse. The fragment must first pass every navigation check; the touch point is tested only
 * after that.
 */
package com.qmuiteam.qmui.arch;

import androidx.fragment.app.FragmentManager;

import nav.FragmentNavInfo;
import nav.NavConfigHolder;
import app.ui.util2.DensityUtils;

// Allows a fast swipe back only when the touch starts within 20dp of the left edge.
public final class b implements SwipeBackLayout.b {

    public final QMUIFragment a;

    @Override
    public final int a(SwipeBackLayout layout, SwipeBackLayout.e swipeBackState,
                       float downX, float downY, float touchSlop) {
        QMUIFragment fragment = this.a;
        fragment.i = true;
        FragmentNavInfo navInfo;
        FragmentManager manager;
        // Every condition must hold. A null nav info or container manager stops the chain before
        // later calls, and a root entry can still swipe when the global config allows it.
        boolean should = fragment.g == 1
                && (navInfo = fragment.i(false)) != null
                && (manager = navInfo.getContainerFragmentManager()) != null
                && manager == fragment.getParentFragmentManager()
                && !navInfo.isSwipeBlocked()
                && fragment.getView() != null
                && (manager.getBackStackEntryCount() > 1 || NavConfigHolder.getInstance().canSwipeBack());
        // Throws if the flag set at the start has been cleared by the time the checks finish.
        if (!fragment.i) {
            String className = b.class.getSimpleName();
            throw new RuntimeException(className + " did not call through to super.shouldPreventSwipeBack()");
        }
        if (!should) {
            return 0;
        }
        layout.getContext();
        // This call happens for every allowed fragment, before the touch point is tested.
        swipeBackState.b(1);
        // Example: at density 3 the limit is 60px, so downX 40 with downY at or above the slop
        // gives 1.
        if (DensityUtils.dpToPx(20, layout.getContext()) > downX
                && downY >= touchSlop) {
            return 1;
        }
        return 0;
    }

    public b(QMUIFragment fragment) {
        this.a = fragment;
    }
}
