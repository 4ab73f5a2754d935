/*
 * Typed view binding for the activity_donate_main layout, holding nothing but its LinearLayout
 * root. Both inflate overloads end in bind, which rejects a null view and casts it to
 * LinearLayout. The one-argument inflate passes a null parent and no attachment, so it always
 * returns a detached root.
 */
package com.talberix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberix.pay.R;

public final class ActivityDonateMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDonateMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonateMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding by hand keeps the returned root as the
    // inflated view itself; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_donate_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonateMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ActivityDonateMainBinding((LinearLayout) rootView);
  }
}
