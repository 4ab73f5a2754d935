/*
 * Injects the BLE device selection activity once its context is available, passing the activity
 * itself to the SelectBleDeviceInjector obtained from its generated component.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SelectBleDeviceInjectListener implements OnContextAvailableListener {
   public final Hilt_SelectBleDeviceActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_SelectBleDeviceActivity activity = this.activity;
      // Checked and set together so a second callback finds nothing to do.
      if (!activity.injected) {
         activity.injected = true;
         ((SelectBleDeviceInjector)activity.generatedComponent()).inject((SelectBleDeviceActivity)activity);
      }

   }

   public SelectBleDeviceInjectListener(Hilt_SelectBleDeviceActivity activity) {
      this.activity = activity;
   }
}
