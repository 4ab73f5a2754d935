/*
 * Holds a swipe-back layout together with its SwipeBackLayout.d callback, both fixed at
 * construction.
 */
package com.qmuiteam.qmui.arch;

public final class f {
    public final SwipeBackLayout b;

    public final SwipeBackLayout.d a;

    public f(SwipeBackLayout layout,
             SwipeBackLayout.d callback) {
        this.b = layout;
        this.a = callback;
    }
}
