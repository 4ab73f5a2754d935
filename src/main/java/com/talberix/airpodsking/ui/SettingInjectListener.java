/*
 * Injects the settings activity through its generated component when its context becomes
 * available.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingInjectListener implements OnContextAvailableListener {
   public final Hilt_SettingActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_SettingActivity activity = this.activity;
      // The flag check and the set that follows it keep injection to the first callback.
      if (!activity.injected) {
         activity.injected = true;
         ((SettingInjector)activity.generatedComponent()).inject((SettingActivity)activity);
      }

   }

   public SettingInjectListener(Hilt_SettingActivity activity) {
      this.activity = activity;
   }
}
