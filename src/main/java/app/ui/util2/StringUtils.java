/*
 * Small helpers that clamp numbers to a range and test a CharSequence for null or zero length.
 */
package app.ui.util2;

import androidx.annotation.Nullable;

public final class StringUtils {
    public static float clampUnit(float f) {
        if (f < 0.0f) {
            return 0.0f;
        }
        return f > 1.0f ? 1.0f : f;
    }

    public static int clamp(int i, int i2, int i3) {
        // Expects i2 <= i3; clamp(12, 0, 10) is 10 and clamp(-3, 0, 10) is 0.
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    public static boolean isEmpty(@Nullable CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }
}
