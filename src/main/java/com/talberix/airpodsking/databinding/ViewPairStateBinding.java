/*
 * Binds the view_pair_state layout: fifteen required views below a LinearLayout root, made up of
 * five ImageViews, three LinearLayouts, six TextViews and one TextureView. Callers either inflate
 * the layout through one of the inflate overloads or hand an existing tree to bind. bind checks
 * each id in turn and builds the object only when all fifteen are present. The private constructor
 * leaves every public field final and non-null for the lifetime of the instance.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class ViewPairStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other four ImageView fields are each matched to a distinct id, so the five can be
   * referenced independently even though they share a type.
   */
  @NonNull
  public final ImageView ivBondLoading;

  @NonNull
  public final ImageView ivConnectLoading;

  @NonNull
  public final ImageView ivConnectModel;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivObtainLoading;

  /**
   * These three LinearLayout fields are containers found below the root and are separate objects
   * from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llObtainSignal;

  @NonNull
  public final LinearLayout llPair;

  /**
   * Six TextView fields begin here, all required. Leaving any one of them out of the layout makes
   * bind throw before any field is set.
   */
  @NonNull
  public final TextView tvBondLoading;

  @NonNull
  public final TextView tvBondTip;

  @NonNull
  public final TextView tvGoBluetoothSettings;

  @NonNull
  public final TextView tvPairDeviceTitle;

  @NonNull
  public final TextView tvPairTip;

  @NonNull
  public final TextView tvRetryConnect;

  /**
   * The only TextureView in this binding, and the last view bind looks for.
   */
  @NonNull
  public final TextureView videoModelConnect;

  /**
   * Parameter order must match the argument order in bind exactly. Because several parameters
   * share a type, a mismatch still compiles but would put the wrong view in a field.
   */
  private ViewPairStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBondLoading,
      @NonNull ImageView ivConnectLoading, @NonNull ImageView ivConnectModel,
      @NonNull ImageView ivModel, @NonNull ImageView ivObtainLoading,
      @NonNull LinearLayout llConnect, @NonNull LinearLayout llObtainSignal,
      @NonNull LinearLayout llPair, @NonNull TextView tvBondLoading, @NonNull TextView tvBondTip,
      @NonNull TextView tvGoBluetoothSettings, @NonNull TextView tvPairDeviceTitle,
      @NonNull TextView tvPairTip, @NonNull TextView tvRetryConnect,
      @NonNull TextureView videoModelConnect) {
    this.rootView = rootView;
    this.ivBondLoading = ivBondLoading;
    this.ivConnectLoading = ivConnectLoading;
    this.ivConnectModel = ivConnectModel;
    this.ivModel = ivModel;
    this.ivObtainLoading = ivObtainLoading;
    this.llConnect = llConnect;
    this.llObtainSignal = llObtainSignal;
    this.llPair = llPair;
    this.tvBondLoading = tvBondLoading;
    this.tvBondTip = tvBondTip;
    this.tvGoBluetoothSettings = tvGoBluetoothSettings;
    this.tvPairDeviceTitle = tvPairDeviceTitle;
    this.tvPairTip = tvPairTip;
    this.tvRetryConnect = tvRetryConnect;
    this.videoModelConnect = videoModelConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPairStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout attributes were not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPairStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned. The parent only lends
    // layout params, and addView below does the attaching when asked. Passing attachToParent true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_pair_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPairStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fifteen lookups run in the order the fields are declared. Each assigns id before
    // searching, so at the first null the break leaves id naming that view. For example, if
    // ll_obtain_signal is absent, the five ImageView lookups and ll_connect succeed, id is set to
    // ll_obtain_signal's id, and the eight later lookups are skipped.
    missingId: {
      id = R.id.iv_bond_loading;
      ImageView ivBondLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivBondLoading == null) {
        break missingId;
      }

      id = R.id.iv_connect_loading;
      ImageView ivConnectLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectLoading == null) {
        break missingId;
      }

      id = R.id.iv_connect_model;
      ImageView ivConnectModel = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectModel == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_obtain_loading;
      ImageView ivObtainLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivObtainLoading == null) {
        break missingId;
      }

      // The search reaches views at any depth below rootView, so one of these containers can be
      // found even when nested inside another.
      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.ll_obtain_signal;
      LinearLayout llObtainSignal = ViewBindings.findChildViewById(rootView, id);
      if (llObtainSignal == null) {
        break missingId;
      }

      id = R.id.ll_pair;
      LinearLayout llPair = ViewBindings.findChildViewById(rootView, id);
      if (llPair == null) {
        break missingId;
      }

      id = R.id.tv_bond_loading;
      TextView tvBondLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvBondLoading == null) {
        break missingId;
      }

      id = R.id.tv_bond_tip;
      TextView tvBondTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBondTip == null) {
        break missingId;
      }

      id = R.id.tv_go_bluetooth_settings;
      TextView tvGoBluetoothSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBluetoothSettings == null) {
        break missingId;
      }

      id = R.id.tv_pair_device_title;
      TextView tvPairDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPairDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_pair_tip;
      TextView tvPairTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPairTip == null) {
        break missingId;
      }

      id = R.id.tv_retry_connect;
      TextView tvRetryConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryConnect == null) {
        break missingId;
      }

      id = R.id.video_model_connect;
      TextureView videoModelConnect = ViewBindings.findChildViewById(rootView, id);
      if (videoModelConnect == null) {
        break missingId;
      }

      // The arguments are positional, and the five ImageViews and six TextViews share types, so
      // swapping two of them would compile and silently bind the wrong views. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ViewPairStateBinding((LinearLayout) rootView, ivBondLoading, ivConnectLoading,
          ivConnectModel, ivModel, ivObtainLoading, llConnect, llObtainSignal, llPair,
          tvBondLoading, tvBondTip, tvGoBluetoothSettings, tvPairDeviceTitle, tvPairTip,
          tvRetryConnect, videoModelConnect);
    }
    // Builds the message from the package:type/entry name of the first missing id. The instance is
    // never created on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
