/*
 * Sets a ShadowView's four shadow margins and its color in one call. Uniform mode puts margin on
 * every side with shadow_color; otherwise left and right take horizontalMargin, top and bottom
 * take margin, and white_shadow_color is used.
 */
package com.talberix.airpodsking.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.loopeer.shadow.ShadowView;
import com.talberix.airpodsking.R;

import kotlin.jvm.functions.Function1;

@StabilityInferred(
   parameters = 0
)
public final class ShadowUtilsKt {
   // colorResolver turns a color resource id into the color value to apply
   public static void applyShadow(ShadowView view, boolean uniform, int margin, int horizontalMargin, Function1 colorResolver) {
      int colorRes;
      if (uniform) {
         view.setShadowMarginLeft(margin);
         view.setShadowMarginTop(margin);
         view.setShadowMarginRight(margin);
         view.setShadowMarginBottom(margin);
         // Margins change the view's size, so a relayout and a redraw are requested after setting
         // them.
         view.requestLayout();
         view.invalidate();
         colorRes = R.color.shadow_color;
      } else {
         view.setShadowMarginLeft(horizontalMargin);
         view.setShadowMarginTop(margin);
         view.setShadowMarginRight(horizontalMargin);
         view.setShadowMarginBottom(margin);
         view.requestLayout();
         view.invalidate();
         colorRes = R.color.white_shadow_color;
      }

      // The resolver's result is read as a Number; for example, margin 4 and horizontalMargin 8 in
      // non-uniform mode give margins 8, 4, 8, 4 and resolve white_shadow_color.
      view.setShadowColor(((Number)colorResolver.invoke(colorRes)).intValue());
   }
}
