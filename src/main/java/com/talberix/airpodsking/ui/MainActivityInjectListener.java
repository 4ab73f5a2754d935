/*
 * Injects the main activity through its generated component when its context first becomes
 * available.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjectListener implements OnContextAvailableListener {
   public final Hilt_MainActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_MainActivity activity = this.activity;
      // Only the first callback passes this check, because the flag is set right after it.
      if (!activity.injected) {
         activity.injected = true;
         ((MainActivityInjector)activity.generatedComponent()).inject((MainActivity)activity);
      }

   }

   public MainActivityInjectListener(Hilt_MainActivity activity) {
      this.activity = activity;
   }
}
