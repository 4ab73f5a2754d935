/*
 * Creates a bare View in code and inflates no layout, so a screen without a layout still has a
 * ViewBinding with a root.
 */
package com.talberix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of a screen with no layout of its own: BaseActivity sets no content for it.
 */
public final class NoUsedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NoUsedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form never attaches, so it needs no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = new View(inflater.getContext());
    // With attachToParent true, parent must be non-null; the new View is added with default layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return new NoUsedBinding(root);
  }
}
