/*
 * Injects the model selection activity once its context becomes available, guarded by the
 * activity's injected flag.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SelectModelInjectListener implements OnContextAvailableListener {
   public final Hilt_SelectModelActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_SelectModelActivity activity = this.activity;
      if (!activity.injected) {
         // Flipped before the inject call, so later callbacks leave the activity untouched.
         activity.injected = true;
         ((SelectModelInjector)activity.generatedComponent()).inject((SelectModelActivity)activity);
      }

   }

   public SelectModelInjectListener(Hilt_SelectModelActivity activity) {
      this.activity = activity;
   }
}
