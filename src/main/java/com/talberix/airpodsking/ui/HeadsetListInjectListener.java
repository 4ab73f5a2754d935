/*
 * Triggers the headset list activity's injection when its context becomes available, unless its
 * injected flag is already set.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HeadsetListInjectListener implements OnContextAvailableListener {
   public final Hilt_HeadsetListActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_HeadsetListActivity activity = this.activity;
      if (!activity.injected) {
         // Set before the no-argument inject call, so later callbacks do nothing.
         activity.injected = true;
         ((HeadsetListInjector)activity.generatedComponent()).inject();
      }

   }

   public HeadsetListInjectListener(Hilt_HeadsetListActivity activity) {
      this.activity = activity;
   }
}
