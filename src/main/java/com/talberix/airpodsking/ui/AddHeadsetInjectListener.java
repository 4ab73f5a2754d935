/*
 * Injects dependencies into the add-headset activity once, when its context first becomes
 * available.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddHeadsetInjectListener implements OnContextAvailableListener {
   public final Hilt_AddHeadsetActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_AddHeadsetActivity activity = this.activity;
      // The flag is flipped before inject runs, so any later context callback skips a second
      // injection.
      if (!activity.injected) {
         activity.injected = true;
         ((AddHeadsetInjector)activity.generatedComponent()).inject((AddHeadsetActivity)activity);
      }

   }

   public AddHeadsetInjectListener(Hilt_AddHeadsetActivity activity) {
      this.activity = activity;
   }
}
