/*
 * Injects the brand models activity once its context becomes available, with the activity's
 * injected flag deciding whether the work still needs doing.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BrandModelsInjectListener implements OnContextAvailableListener {
   public final Hilt_BrandModelsActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_BrandModelsActivity activity = this.activity;
      if (!activity.injected) {
         // Set before the argument-free inject call, so later callbacks skip it.
         activity.injected = true;
         ((BrandModelsInjector)activity.generatedComponent()).inject();
      }

   }

   public BrandModelsInjectListener(Hilt_BrandModelsActivity activity) {
      this.activity = activity;
   }
}
