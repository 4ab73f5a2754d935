package com.talberix.airpodsking.ui;

import android.view.View;

/**
 * Long-press handler that reports the event as consumed and takes no other action.
 */
public final class TabLongClickListener implements View.OnLongClickListener {
   @Override
   public boolean onLongClick(View view) {
      // reads the activity's static field; the value is unused
      int value = MainActivity.DEFAULT_VALUE;
      // Returning true consumes the long press, so no click follows.
      return true;
   }
}
