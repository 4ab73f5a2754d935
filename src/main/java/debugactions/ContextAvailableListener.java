/*
 * On the first context-available callback it marks the activity injected and hands it to the
 * injector from its generated component.
 */
package debugactions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ActivityInjector;

import com.talberix.airpodsking.ui.debug.DebugActivity;
import com.talberix.airpodsking.ui.debug.Hilt_DebugActivity;

/**
 * Runs Debug injection once, when the activity's context first becomes available.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
   public final Hilt_DebugActivity<?, ?> activity;

   public ContextAvailableListener(Hilt_DebugActivity<?, ?> activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      if (!activity.injected) {
         // The flag is set first, so injection runs at most once per activity even if the callback
         // fires again.
         activity.injected = true;
         ((ActivityInjector) activity.generatedComponent()).e((DebugActivity) activity);
      }
   }
}
