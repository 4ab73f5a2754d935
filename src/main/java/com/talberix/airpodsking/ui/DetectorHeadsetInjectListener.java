/*
 * Injects the detector headset activity through its generated component once its context is
 * available, using the activity's injected flag to skip repeats.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DetectorHeadsetInjectListener implements OnContextAvailableListener {
   public final Hilt_DetectorHeadsetActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_DetectorHeadsetActivity activity = this.activity;
      if (!activity.injected) {
         // Setting the flag first is what makes later callbacks skip injection.
         activity.injected = true;
         ((DetectorHeadsetInjector)activity.generatedComponent()).inject((DetectorHeadsetActivity)activity);
      }

   }

   public DetectorHeadsetInjectListener(Hilt_DetectorHeadsetActivity activity) {
      this.activity = activity;
   }
}
