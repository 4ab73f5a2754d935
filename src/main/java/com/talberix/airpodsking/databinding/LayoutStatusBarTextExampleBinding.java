/*
 * Binds a layout with a RelativeLayout root and no referenced children. bind only rejects a null
 * view and casts it, so the binding never fails over missing ids.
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

public final class LayoutStatusBarTextExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutStatusBarTextExampleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarTextExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarTextExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to parent only afterwards, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_status_bar_text_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarTextExampleBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is the only place a null root is caught.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException instead of returning a binding.
    return new LayoutStatusBarTextExampleBinding((RelativeLayout) rootView);
  }
}
