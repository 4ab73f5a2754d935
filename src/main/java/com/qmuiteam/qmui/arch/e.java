/*
 * Pads the view by the insets of the type chosen by the layout's provider, such as the IME type
 * from a_2, so the padding follows the keyboard.
 */
package com.qmuiteam.qmui.arch;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class e implements OnApplyWindowInsetsListener {

    public final SwipeBackLayout a;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int reduceInsetsType;
        if (a.e != null) {
            reduceInsetsType = a.e.a();
        } else {
            reduceInsetsType = 0;
        }
        // A missing provider or a type of 0 clears the padding rather than keeping an old value.
        // The insets are returned unchanged either way.
        if (reduceInsetsType != 0) {
            Insets reduceInsets = insets.getInsets(reduceInsetsType);
            view.setPadding(reduceInsets.left, reduceInsets.top, reduceInsets.right, reduceInsets.bottom);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
        return insets;
    }

    public e(SwipeBackLayout layout) {
        this.a = layout;
    }
}
