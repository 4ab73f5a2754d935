/*
 * View binding for a date picker layout: a LinearLayout root holding three WheelView columns for
 * day, month and year. inflate creates the root detached, optionally adds it to a parent, and
 * binds it. bind looks the wheels up in that order and throws as soon as one is missing, naming
 * its resource.
 */
package com.talberix.common.databinding;

import com.talberix.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.common.view.wheel.WheelView;

/**
 * A view binding for layout file R.layout.layout_date_picker_content.
 */
public final class LayoutDatePickerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The day, month and year wheels are each required children, and bind throws before construction
   * if any of them is missing.
   */
  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvYear;

  private LayoutDatePickerContentBinding(@NonNull LinearLayout rootView, @NonNull WheelView wvDay,
      @NonNull WheelView wvMonth, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.wvDay = wvDay;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below. A non-null parent is therefore required
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_date_picker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so that when a break happens it identifies the wheel
      // that could not be found.
      id = R.id.wvDay;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID.
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wvMonth;
      WheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wvYear;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // All three wheels were found. The root cast requires a LinearLayout at the top of the
      // layout.
      return new LayoutDatePickerContentBinding((LinearLayout) rootView, wvDay, wvMonth, wvYear);
    }
    // For example, if wvDay is found but wvMonth is not, the second break leaves id equal to
    // R.id.wvMonth. wvYear is never looked up, and the message names wvMonth's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
