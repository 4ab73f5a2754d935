/*
 * Blends two ARGB colours channel by channel, with the fraction clamped to 0..1, so 0 gives the
 * first colour and 1 the second.
 */
package app.ui.util2;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public final class ColorUtils {
    public static int blendColors(float f, @ColorInt int i, @ColorInt int i2) {
        float fClampUnit = StringUtils.clampUnit(f);
        int alphaStart = Color.alpha(i);
        // Each channel is truncated by the int cast: alpha 0 to 255 at 0.5 gives (int) 127.5 =
        // 127.
        int alpha = (int) ((Color.alpha(i2) - alphaStart) * fClampUnit) + alphaStart;
        int redStart = Color.red(i);
        int red = (int) ((Color.red(i2) - redStart) * fClampUnit) + redStart;
        int greenStart = Color.green(i);
        int green = (int) ((Color.green(i2) - greenStart) * fClampUnit) + greenStart;
        int blueStart = Color.blue(i);
        return Color.argb(alpha, red, green, (int) ((Color.blue(i2) - blueStart) * fClampUnit) + blueStart);
    }
}
