/*
 * Runs one-time injection into the BLE permission activity once its context is available, casting
 * its generated component to BlePermissionInjector.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BlePermissionInjectListener implements OnContextAvailableListener {
   public final Hilt_BlePermissionActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_BlePermissionActivity activity = this.activity;
      // Checking and then setting the flag keeps repeated context callbacks from injecting twice.
      if (!activity.injected) {
         activity.injected = true;
         ((BlePermissionInjector)activity.generatedComponent()).inject((BlePermissionActivity)activity);
      }

   }

   public BlePermissionInjectListener(Hilt_BlePermissionActivity activity) {
      this.activity = activity;
   }
}
