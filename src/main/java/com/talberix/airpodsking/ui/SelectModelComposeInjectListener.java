/*
 * Runs injection for the Compose-based model selection activity when its context becomes
 * available, casting its generated component to SelectModelComposeInjector.
 */
package com.talberix.airpodsking.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SelectModelComposeInjectListener implements OnContextAvailableListener {
   public final Hilt_SelectModelComposeActivity activity;

   @Override
   public void onContextAvailable(Context context) {
      Hilt_SelectModelComposeActivity activity = this.activity;
      // The injected flag is set before injecting, so repeated context callbacks skip this branch.
      if (!activity.injected) {
         activity.injected = true;
         ((SelectModelComposeInjector)activity.generatedComponent()).inject((SelectModelComposeActivity)activity);
      }

   }

   public SelectModelComposeInjectListener(Hilt_SelectModelComposeActivity activity) {
      this.activity = activity;
   }
}
