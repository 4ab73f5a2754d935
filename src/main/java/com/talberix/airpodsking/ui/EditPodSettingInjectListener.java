/*
 * Injects the edit pod setting activity once its context is available, casting the generated
 * component to EditPodSettingInjector and passing the activity itself.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EditPodSettingInjectListener implements OnContextAvailableListener {
   public final Hilt_EditPodSettingActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_EditPodSettingActivity activity = this.activity;
      // The guard and the flag set after it keep repeated callbacks from injecting again.
      if (!activity.injected) {
         activity.injected = true;
         ((EditPodSettingInjector)activity.generatedComponent()).inject((EditPodSettingActivity)activity);
      }

   }

   public EditPodSettingInjectListener(Hilt_EditPodSettingActivity activity) {
      this.activity = activity;
   }
}
