/*
 * Binds the view_device_model layout, whose root is a ConstraintLayout holding four required image
 * views: left pod model, right pod model, single pod model and no-device. inflate creates the tree
 * and optionally attaches it to a parent. bind resolves the four ids in order and either passes
 * them to the private constructor or throws, naming the first id it could not find.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class ViewDeviceModelBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings, this root is a ConstraintLayout. bind
   * casts its argument to that class, so passing a tree with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftPodModel;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final ImageView ivRightPodModel;

  @NonNull
  public final ImageView ivSinglePodModel;

  private ViewDeviceModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftPodModel, @NonNull ImageView ivNoDevice,
      @NonNull ImageView ivRightPodModel, @NonNull ImageView ivSinglePodModel) {
    this.rootView = rootView;
    this.ivLeftPodModel = ivLeftPodModel;
    this.ivNoDevice = ivNoDevice;
    this.ivRightPodModel = ivRightPodModel;
    this.ivSinglePodModel = ivSinglePodModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_device_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceModelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first missing child. For example, if iv_no_device and
    // iv_single_pod_model are both absent, only iv_no_device is named in the exception.
    missingId: {
      id = R.id.iv_left_pod_model;
      ImageView ivLeftPodModel = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPodModel == null) {
        break missingId;
      }

      id = R.id.iv_no_device;
      ImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.iv_right_pod_model;
      ImageView ivRightPodModel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPodModel == null) {
        break missingId;
      }

      id = R.id.iv_single_pod_model;
      ImageView ivSinglePodModel = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePodModel == null) {
        break missingId;
      }

      // Reached only with all four images found. A view with one of these ids but not an ImageView
      // would already have failed at its own lookup assignment.
      return new ViewDeviceModelBinding((ConstraintLayout) rootView, ivLeftPodModel, ivNoDevice,
          ivRightPodModel, ivSinglePodModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
