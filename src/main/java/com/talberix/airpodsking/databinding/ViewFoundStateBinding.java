/*
 * Wraps the view_found_state layout by either inflating it or accepting a tree that is already
 * inflated, then finding five required child views by id and exposing them as typed final fields
 * next to the LinearLayout root. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor, so a returned object never holds a null view.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class ViewFoundStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivFoundModel;

  @NonNull
  public final TextView tvFoundDevice;

  @NonNull
  public final TextView tvFoundDeviceState;

  @NonNull
  public final TextureView videoModel;

  /**
   * Private, so the only way to get an instance is through bind, which runs its null checks first.
   */
  private ViewFoundStateBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivFoundModel, @NonNull TextView tvFoundDevice,
      @NonNull TextView tvFoundDeviceState, @NonNull TextureView videoModel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivFoundModel = ivFoundModel;
    this.tvFoundDevice = tvFoundDevice;
    this.tvFoundDeviceState = tvFoundDeviceState;
    this.videoModel = videoModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFoundStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout attributes
    // against. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFoundStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the inflated root and not the
    // parent. The parent only supplies layout params. Attaching happens in the explicit addView
    // below, and when attachToParent is true the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_found_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFoundStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first view that is absent. Because id holds the
    // last id tried, the error names that view. For example, if iv_found_model is absent, btn_next
    // is found, id is set to iv_found_model's id, and the break skips the remaining three lookups.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_found_model;
      ImageView ivFoundModel = ViewBindings.findChildViewById(rootView, id);
      if (ivFoundModel == null) {
        break missingId;
      }

      id = R.id.tv_found_device;
      TextView tvFoundDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundDevice == null) {
        break missingId;
      }

      id = R.id.tv_found_device_state;
      TextView tvFoundDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundDeviceState == null) {
        break missingId;
      }

      id = R.id.video_model;
      TextureView videoModel = ViewBindings.findChildViewById(rootView, id);
      if (videoModel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if all five
      // children were found.
      return new ViewFoundStateBinding((LinearLayout) rootView, btnNext, ivFoundModel,
          tvFoundDevice, tvFoundDeviceState, videoModel);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in
    // id/iv_found_model, so the message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
