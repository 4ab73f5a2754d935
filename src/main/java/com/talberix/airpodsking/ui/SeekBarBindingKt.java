/*
 * Installs a SeekBarAndroid, built from the seek bar and the value 100, as the layout's touch
 * listener, replacing any listener set on it earlier.
 */
package com.talberix.airpodsking.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
   parameters = 0
)
public final class SeekBarBindingKt {
   public static void bindSeekBarTouch(LinearLayout layout, AppCompatSeekBar seekBar) {
      layout.setOnTouchListener(new SeekBarAndroid(seekBar, 100));
   }
}
