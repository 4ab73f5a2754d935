/*
 * Binds a layout whose only exposed view is its RelativeLayout root. No children are looked up, so
 * bind just checks the given view for null and casts it.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talberix.airpodsking.R;

public final class LayoutStatusBarIconExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutStatusBarIconExampleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarIconExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarIconExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_status_bar_icon_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarIconExampleBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull. Without it, a null root passed from Java would be cast
    // without error and stored, and the failure would only appear when getRoot's result is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException here.
    return new LayoutStatusBarIconExampleBinding((RelativeLayout) rootView);
  }
}
