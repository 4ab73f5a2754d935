/*
 * Converts dp and sp to pixels with the given context's display metrics, and reports a screen
 * height that on some devices also counts the navigation bar.
 */
package app.ui.util2;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;

public final class DensityUtils {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        float f = Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(int i, Context context) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) ((i * context.getResources().getDisplayMetrics().density) + 0.5d);
    }

    public static int getScreenHeight(Context context) {
        int i = context.getResources().getDisplayMetrics().heightPixels;
        // Adds the system navigation bar height only on Xiaomi devices with full-screen gestures
        // (force_fsg_nav_bar nonzero).
        if (QMUIDeviceHelper.isXiaomi() && Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", ZERO_VALUE) != 0) {
            int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the dimension doesn't exist, so only a positive id adds
            // the bar height.
            i += identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : -1;
        }
        return i;
    }

    public static int spToPx(int i, Context context) {
        // scaledDensity includes the user's font scale, so sp results follow the system text-size
        // setting.
        return (int) ((i * context.getResources().getDisplayMetrics().scaledDensity) + 0.5d);
    }
}
