package com.qmuiteam.qmui.arch;

import androidx.core.view.WindowInsetsCompat;

// Supplies the IME insets type by which the swipe-back layout is padded.
public final class a_2 implements SwipeBackLayout.c {
    public final QMUIActivity a;

    @Override
    public final int a() {
        // getClass() throws NullPointerException when no activity was given, before any type is
        // returned.
        a.getClass();
        return WindowInsetsCompat.Type.ime();
    }

    public a_2(QMUIActivity activity) {
        this.a = activity;
    }
}
