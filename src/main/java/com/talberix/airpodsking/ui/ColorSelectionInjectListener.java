/*
 * Performs the color selection activity's injection when its context becomes available, skipping
 * the work if the activity is already marked injected.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ColorSelectionInjectListener implements OnContextAvailableListener {
   public final Hilt_ColorSelectionActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_ColorSelectionActivity activity = this.activity;
      if (!activity.injected) {
         // Marking first means a repeated callback finds the flag set and returns.
         activity.injected = true;
         ((ColorSelectionInjector)activity.generatedComponent()).inject();
      }

   }

   public ColorSelectionInjectListener(Hilt_ColorSelectionActivity activity) {
      this.activity = activity;
   }
}
