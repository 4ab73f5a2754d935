/*
 * Binds the floating bottom-panel layout, whose root is a custom floating layout containing a
 * FrameLayout for content. inflate builds the view tree and passes it to bind. bind requires the
 * content_container child and otherwise throws with that id's resource name.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;
import com.talberix.airpodsking.pods.ui.EarPodsBottomFloatingLayout;

/**
 * The root is an EarPodsBottomFloatingLayout, and it is also exposed as
 * sysaliaBottomFloatingLayout, so both fields point to the same object.
 */
public final class LayoutPodBottomFloatingBinding implements ViewBinding {
  @NonNull
  private final EarPodsBottomFloatingLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EarPodsBottomFloatingLayout sysaliaBottomFloatingLayout;

  private LayoutPodBottomFloatingBinding(@NonNull EarPodsBottomFloatingLayout rootView,
      @NonNull FrameLayout contentContainer,
      @NonNull EarPodsBottomFloatingLayout sysaliaBottomFloatingLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.sysaliaBottomFloatingLayout = sysaliaBottomFloatingLayout;
  }

  @Override
  @NonNull
  public EarPodsBottomFloatingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodBottomFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodBottomFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated root itself. When
    // attachToParent is set, the root is added afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pod_bottom_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodBottomFloatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // content_container is the only child looked up, so it is the only id the error path can
      // ever report.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root of any other type throws
      // ClassCastException here instead of producing the missing-view error.
      EarPodsBottomFloatingLayout sysaliaBottomFloatingLayout = (EarPodsBottomFloatingLayout) rootView;

      return new LayoutPodBottomFloatingBinding((EarPodsBottomFloatingLayout) rootView,
          contentContainer, sysaliaBottomFloatingLayout);
    }
    // Only reached through break missingId. getResourceName gives the failing id in
    // package:type/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
