/*
 * Binds the single-choice picker body, whose only tracked child is a WheelView under a
 * LinearLayout root. Both inflate overloads load layout_single_picker_content and hand the view to
 * bind, which throws if the wheel is absent.
 */
package com.talberix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.common.R;
import com.talberix.common.view.wheel.WheelView;

/**
 * 单项选择器
 */
public final class LayoutSinglePickerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView singleWheelView;

  private LayoutSinglePickerContentBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView singleWheelView) {
    this.rootView = rootView;
    this.singleWheelView = singleWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglePickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to resolve against, so
    // its layout params are left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglePickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand returns the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_single_picker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglePickerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure always reports singleWheelView's resource name, in
      // the form package:id/singleWheelView.
      id = R.id.singleWheelView;
      WheelView singleWheelView = ViewBindings.findChildViewById(rootView, id);
      if (singleWheelView == null) {
        break missingId;
      }

      return new LayoutSinglePickerContentBinding((LinearLayout) rootView, singleWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
