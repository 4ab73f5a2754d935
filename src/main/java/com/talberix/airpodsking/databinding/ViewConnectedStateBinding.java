/*
 * Wraps one inflated view_connected_state layout tree and exposes its children as final typed
 * fields: pod, case and battery images, charge and title text, a signal row, a done button, two
 * video views and a PodConnectNewDeviceLayout. Callers come in through inflate, which builds the
 * tree from the layout resource and can attach it to a parent, or through bind when the tree
 * already exists. bind looks up every child id in a fixed order. It then either hands all of them
 * to the private constructor or throws, naming the first id it could not find. The fields are set
 * once, so a binding shows the tree as it was when bound.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;
import com.talberix.airpodsking.pods.ui.PodConnectNewDeviceLayout;

/**
 * A binding instance holds no state beyond these view references. Reading a field is a plain field
 * access with no lookup, so callers can keep the binding and use it repeatedly instead of
 * searching the tree each time.
 */
public final class ViewConnectedStateBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivCaseBatteryImg;

  @NonNull
  public final ImageView ivCasePod;

  @NonNull
  public final ImageView ivLeftBatteryImg;

  @NonNull
  public final ImageView ivLeftPod;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final ImageView ivObtainLoading;

  @NonNull
  public final ImageView ivRightBatteryImg;

  @NonNull
  public final ImageView ivRightPod;

  @NonNull
  public final ImageView ivSinglePodBatteryImg;

  @NonNull
  public final ImageView ivSinglePodModel;

  @NonNull
  public final ImageView leftInEarImg;

  @NonNull
  public final LinearLayout llObtainSignal;

  /**
   * An app-specific view type. bind assigns the lookup result to this type, so a view with the
   * new_device_layout id but a different class fails with ClassCastException instead of being
   * stored.
   */
  @NonNull
  public final PodConnectNewDeviceLayout newDeviceLayout;

  @NonNull
  public final ImageView rightInEarImg;

  @NonNull
  public final TextView tvCaseCharge;

  @NonNull
  public final TextView tvConnectedDeviceTitle;

  @NonNull
  public final TextView tvLeftCharge;

  @NonNull
  public final TextView tvRightCharge;

  @NonNull
  public final TextView tvSinglePodCharge;

  @NonNull
  public final VideoView videoCase;

  @NonNull
  public final VideoView videoPod;

  /**
   * Private, so in the code shown the only way to build an instance is through bind, which passes
   * only the non-null results of its lookups.
   */
  private ViewConnectedStateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull ImageView ivCaseBatteryImg, @NonNull ImageView ivCasePod,
      @NonNull ImageView ivLeftBatteryImg, @NonNull ImageView ivLeftPod,
      @NonNull ImageView ivNoDevice, @NonNull ImageView ivObtainLoading,
      @NonNull ImageView ivRightBatteryImg, @NonNull ImageView ivRightPod,
      @NonNull ImageView ivSinglePodBatteryImg, @NonNull ImageView ivSinglePodModel,
      @NonNull ImageView leftInEarImg, @NonNull LinearLayout llObtainSignal,
      @NonNull PodConnectNewDeviceLayout newDeviceLayout, @NonNull ImageView rightInEarImg,
      @NonNull TextView tvCaseCharge, @NonNull TextView tvConnectedDeviceTitle,
      @NonNull TextView tvLeftCharge, @NonNull TextView tvRightCharge,
      @NonNull TextView tvSinglePodCharge, @NonNull VideoView videoCase,
      @NonNull VideoView videoPod) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivCaseBatteryImg = ivCaseBatteryImg;
    this.ivCasePod = ivCasePod;
    this.ivLeftBatteryImg = ivLeftBatteryImg;
    this.ivLeftPod = ivLeftPod;
    this.ivNoDevice = ivNoDevice;
    this.ivObtainLoading = ivObtainLoading;
    this.ivRightBatteryImg = ivRightBatteryImg;
    this.ivRightPod = ivRightPod;
    this.ivSinglePodBatteryImg = ivSinglePodBatteryImg;
    this.ivSinglePodModel = ivSinglePodModel;
    this.leftInEarImg = leftInEarImg;
    this.llObtainSignal = llObtainSignal;
    this.newDeviceLayout = newDeviceLayout;
    this.rightInEarImg = rightInEarImg;
    this.tvCaseCharge = tvCaseCharge;
    this.tvConnectedDeviceTitle = tvConnectedDeviceTitle;
    this.tvLeftCharge = tvLeftCharge;
    this.tvRightCharge = tvRightCharge;
    this.tvSinglePodCharge = tvSinglePodCharge;
    this.videoCase = videoCase;
    this.videoPod = videoPod;
  }

  /**
   * Gives callers the top view to put in a window or add to a container. It is the same object
   * that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The root then gets no layout
   * parameters from a container, and the caller must add it somewhere before it is shown.
   */
  @NonNull
  public static ViewConnectedStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. If attachToParent is false, parent may be null or non-null; a non-null
   * parent only supplies layout parameters.
   */
  @NonNull
  public static ViewConnectedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root itself. With true,
    // LayoutInflater would return the parent instead, and bind would then cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.view_connected_state, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own top view
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree, for example a view already inflated elsewhere, and does no
   * inflation itself. Each required child is looked up below rootView. On success, all 22
   * references go to the constructor together, so a partly filled binding is never returned.
   */
  @NonNull
  public static ViewConnectedStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in declaration order and stop at the first null. For example, if both
    // iv_left_pod and iv_right_pod are absent, the break happens at iv_left_pod and only that id
    // reaches the error message below.
    missingId: {
      id = R.id.btn_done;
      // The lookup is generic, so the assignment casts the found view. A child with this id but a
      // different widget class throws ClassCastException here rather than taking the missing-view
      // path.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_case_battery_img;
      ImageView ivCaseBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseBatteryImg == null) {
        break missingId;
      }

      id = R.id.iv_case_pod;
      ImageView ivCasePod = ViewBindings.findChildViewById(rootView, id);
      if (ivCasePod == null) {
        break missingId;
      }

      id = R.id.iv_left_battery_img;
      ImageView ivLeftBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBatteryImg == null) {
        break missingId;
      }

      id = R.id.iv_left_pod;
      ImageView ivLeftPod = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPod == null) {
        break missingId;
      }

      id = R.id.iv_no_device;
      ImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.iv_obtain_loading;
      ImageView ivObtainLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivObtainLoading == null) {
        break missingId;
      }

      id = R.id.iv_right_battery_img;
      ImageView ivRightBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBatteryImg == null) {
        break missingId;
      }

      id = R.id.iv_right_pod;
      ImageView ivRightPod = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPod == null) {
        break missingId;
      }

      id = R.id.iv_single_pod_battery_img;
      ImageView ivSinglePodBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePodBatteryImg == null) {
        break missingId;
      }

      id = R.id.iv_single_pod_model;
      ImageView ivSinglePodModel = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePodModel == null) {
        break missingId;
      }

      id = R.id.left_in_ear_img;
      ImageView leftInEarImg = ViewBindings.findChildViewById(rootView, id);
      if (leftInEarImg == null) {
        break missingId;
      }

      id = R.id.ll_obtain_signal;
      LinearLayout llObtainSignal = ViewBindings.findChildViewById(rootView, id);
      if (llObtainSignal == null) {
        break missingId;
      }

      id = R.id.new_device_layout;
      PodConnectNewDeviceLayout newDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceLayout == null) {
        break missingId;
      }

      id = R.id.right_in_ear_img;
      ImageView rightInEarImg = ViewBindings.findChildViewById(rootView, id);
      if (rightInEarImg == null) {
        break missingId;
      }

      id = R.id.tv_case_charge;
      TextView tvCaseCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCharge == null) {
        break missingId;
      }

      id = R.id.tv_connected_device_title;
      TextView tvConnectedDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_charge;
      TextView tvLeftCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCharge == null) {
        break missingId;
      }

      id = R.id.tv_right_charge;
      TextView tvRightCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCharge == null) {
        break missingId;
      }

      id = R.id.tv_single_pod_charge;
      TextView tvSinglePodCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePodCharge == null) {
        break missingId;
      }

      id = R.id.video_case;
      VideoView videoCase = ViewBindings.findChildViewById(rootView, id);
      if (videoCase == null) {
        break missingId;
      }

      id = R.id.video_pod;
      VideoView videoPod = ViewBindings.findChildViewById(rootView, id);
      if (videoPod == null) {
        break missingId;
      }

      // This line is reached only after all 22 lookups succeed. The cast of rootView happens last,
      // so a missing child is reported before a wrong root type would be.
      return new ViewConnectedStateBinding((LinearLayout) rootView, btnDone, ivCaseBatteryImg,
          ivCasePod, ivLeftBatteryImg, ivLeftPod, ivNoDevice, ivObtainLoading, ivRightBatteryImg,
          ivRightPod, ivSinglePodBatteryImg, ivSinglePodModel, leftInEarImg, llObtainSignal,
          newDeviceLayout, rightInEarImg, tvCaseCharge, tvConnectedDeviceTitle, tvLeftCharge,
          tvRightCharge, tvSinglePodCharge, videoCase, videoPod);
    }
    // Turns the integer id left by the last lookup into its resource name, which shows the missing
    // layout entry in the error text instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the failure points to the
    // specific id that the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
