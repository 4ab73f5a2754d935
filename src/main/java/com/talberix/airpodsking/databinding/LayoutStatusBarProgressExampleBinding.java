/*
 * Binds a layout that exposes only its RelativeLayout root. inflate builds it and bind validates
 * and wraps that root without looking up any child ids.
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

public final class LayoutStatusBarProgressExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutStatusBarProgressExampleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarProgressExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarProgressExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_status_bar_progress_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarProgressExampleBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below unnoticed, so it is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting fails with ClassCastException when the layout's root is another view type.
    return new LayoutStatusBarProgressExampleBinding((RelativeLayout) rootView);
  }
}
