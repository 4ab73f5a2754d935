/*
 * Binds the view_found_state_new layout. It has the same five views as the found-state binding
 * plus a tv_error TextView, giving six required children under a LinearLayout root. Inflation and
 * binding follow one path: inflate builds the tree, optionally adds it to a parent, then calls
 * bind, which either returns a fully populated instance or throws.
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

public final class ViewFoundStateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivFoundModel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFoundDevice;

  @NonNull
  public final TextView tvFoundDeviceState;

  @NonNull
  public final TextureView videoModel;

  /**
   * The constructor is only reachable from bind, so every field is assigned exactly once with a
   * view that was already checked for null.
   */
  private ViewFoundStateNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivFoundModel, @NonNull TextView tvError, @NonNull TextView tvFoundDevice,
      @NonNull TextView tvFoundDeviceState, @NonNull TextureView videoModel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivFoundModel = ivFoundModel;
    this.tvError = tvError;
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
  public static ViewFoundStateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root is returned detached, and its
    // layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFoundStateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, when present, only gives layout params to
    // the root, and the separate addView below does the attaching. An attachToParent of true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_found_state_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFoundStateNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id before looking it up, so on the first miss the labelled break leaves with
    // id still pointing at the missing view. For example, if tv_error is absent, btn_next and
    // iv_found_model succeed, id is set to tv_error's id, and tv_found_device,
    // tv_found_device_state and video_model are never looked up.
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

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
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

      // Reached only when all six lookups succeeded. The cast requires the inflated root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ViewFoundStateNewBinding((LinearLayout) rootView, btnNext, ivFoundModel, tvError,
          tvFoundDevice, tvFoundDeviceState, videoModel);
    }
    // Turns the numeric id into its package:type/entry name, for example ending in id/tv_error, so
    // the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
