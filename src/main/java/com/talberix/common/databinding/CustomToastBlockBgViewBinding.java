/*
 * View binding for a layout whose root view is its only bound view, so blockingView and getRoot
 * return the same object. inflate always inflates detached and adds the root to the parent only
 * when asked. bind just checks that the root is not null.
 */
package com.talberix.common.databinding;

import com.talberix.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


/**
 * A view binding for layout file R.layout.custom_toast_block_bg_view.
 */
public final class CustomToastBlockBgViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View blockingView;

  private CustomToastBlockBgViewBinding(@NonNull View rootView, @NonNull View blockingView) {
    this.rootView = rootView;
    this.blockingView = blockingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBlockBgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBlockBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attaching happens separately.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast_block_bg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBlockBgViewBinding bind(@NonNull View rootView) {
    // This is the only validation, because there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields, since the layout's root is the view that gets bound.
    return new CustomToastBlockBgViewBinding(rootView, rootView);
  }
}
