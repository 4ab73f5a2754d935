/*
 * Triggers injection for the AirPods map activity when its context becomes available, guarded by
 * the activity's injected flag.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AirPodsMapInjectListener implements OnContextAvailableListener {
   public final Hilt_AirPodsMapActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_AirPodsMapActivity activity = this.activity;
      if (!activity.injected) {
         // Marked before injecting so repeats are skipped; this component's inject call takes no
         // activity argument.
         activity.injected = true;
         ((AirPodsMapInjector)activity.generatedComponent()).inject();
      }

   }

   public AirPodsMapInjectListener(Hilt_AirPodsMapActivity activity) {
      this.activity = activity;
   }
}
