/*
 * Wraps the bottom-sheet layout rooted at a ConstraintLayout and exposes its image, text,
 * container and video children as final fields. inflate builds the tree without letting
 * LayoutInflater attach it, optionally adds it to the parent, and passes it to bind. bind checks
 * the children one by one, in the same order as the fields, and only then calls the private
 * constructor. Holding no other state, a binding stays tied to the single tree it was built from,
 * so inflating the sheet again needs a fresh binding.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;

/**
 * Holds the views of layout_sysalia_bottom_sheet; all twenty-three children are required, including
 * both VideoViews, and bind fails on the first one absent.
 */
public final class LayoutSysaliaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The children are thirteen ImageViews, seven TextViews, one LinearLayout and two VideoViews;
   * each field's type is what the matching lookup in bind is cast to.
   */
  @NonNull
  public final ImageView ivCaseBatteryImg;

  @NonNull
  public final ImageView ivCasePod;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftBatteryImg;

  @NonNull
  public final ImageView ivLeftPod;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final ImageView ivPairLoading;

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

  /**
   * A view with this id of any type other than LinearLayout fails bind with ClassCastException,
   * not with the missing-view message.
   */
  @NonNull
  public final LinearLayout llLoadingBattery;

  @NonNull
  public final ImageView rightInEarImg;

  @NonNull
  public final TextView tvByAirPods;

  @NonNull
  public final TextView tvCaseCharge;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLeftCharge;

  @NonNull
  public final TextView tvPairState;

  @NonNull
  public final TextView tvRightCharge;

  @NonNull
  public final TextView tvSinglePodCharge;

  /**
   * The binding only holds these references; nothing here starts, stops or releases playback on
   * either VideoView.
   */
  @NonNull
  public final VideoView videoCase;

  @NonNull
  public final VideoView videoPod;

  /**
   * Many parameters share a type, so swapping two ImageView arguments would still compile; bind
   * passes them in exactly the field order.
   */
  private LayoutSysaliaBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCaseBatteryImg, @NonNull ImageView ivCasePod,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeftBatteryImg,
      @NonNull ImageView ivLeftPod, @NonNull ImageView ivNoDevice,
      @NonNull ImageView ivPairLoading, @NonNull ImageView ivRightBatteryImg,
      @NonNull ImageView ivRightPod, @NonNull ImageView ivSinglePodBatteryImg,
      @NonNull ImageView ivSinglePodModel, @NonNull ImageView leftInEarImg,
      @NonNull LinearLayout llLoadingBattery, @NonNull ImageView rightInEarImg,
      @NonNull TextView tvByAirPods, @NonNull TextView tvCaseCharge,
      @NonNull TextView tvDeviceName, @NonNull TextView tvLeftCharge,
      @NonNull TextView tvPairState, @NonNull TextView tvRightCharge,
      @NonNull TextView tvSinglePodCharge, @NonNull VideoView videoCase,
      @NonNull VideoView videoPod) {
    this.rootView = rootView;
    this.ivCaseBatteryImg = ivCaseBatteryImg;
    this.ivCasePod = ivCasePod;
    this.ivClose = ivClose;
    this.ivLeftBatteryImg = ivLeftBatteryImg;
    this.ivLeftPod = ivLeftPod;
    this.ivNoDevice = ivNoDevice;
    this.ivPairLoading = ivPairLoading;
    this.ivRightBatteryImg = ivRightBatteryImg;
    this.ivRightPod = ivRightPod;
    this.ivSinglePodBatteryImg = ivSinglePodBatteryImg;
    this.ivSinglePodModel = ivSinglePodModel;
    this.leftInEarImg = leftInEarImg;
    this.llLoadingBattery = llLoadingBattery;
    this.rightInEarImg = rightInEarImg;
    this.tvByAirPods = tvByAirPods;
    this.tvCaseCharge = tvCaseCharge;
    this.tvDeviceName = tvDeviceName;
    this.tvLeftCharge = tvLeftCharge;
    this.tvPairState = tvPairState;
    this.tvRightCharge = tvRightCharge;
    this.tvSinglePodCharge = tvSinglePodCharge;
    this.videoCase = videoCase;
    this.videoPod = videoPod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows the interface's View to ConstraintLayout, so callers get
    // constraint-layout methods without casting.
    return rootView;
  }

  @NonNull
  public static LayoutSysaliaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means the root's layout attributes in the XML produce no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSysaliaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the sheet root; with true the inflater would
    // return parent, and the cast in bind would be applied to it.
    View root = inflater.inflate(R.layout.layout_sysalia_bottom_sheet, parent, false);
    // parent is annotated Nullable but must be non-null whenever attachToParent is true, because
    // addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSysaliaBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With twenty-three sequential checks, only the first absent id is reported. If iv_close and
    // video_case are both missing, the message names iv_close, and video_case surfaces only on a
    // later run.
    missingId: {
      id = R.id.iv_case_battery_img;
      // Each lookup is generic, so a view found under this id with the wrong class throws
      // ClassCastException at this assignment.
      ImageView ivCaseBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseBatteryImg == null) {
        break missingId;
      }

      id = R.id.iv_case_pod;
      ImageView ivCasePod = ViewBindings.findChildViewById(rootView, id);
      if (ivCasePod == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.iv_pair_loading;
      ImageView ivPairLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPairLoading == null) {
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

      id = R.id.ll_loading_battery;
      LinearLayout llLoadingBattery = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingBattery == null) {
        break missingId;
      }

      id = R.id.right_in_ear_img;
      ImageView rightInEarImg = ViewBindings.findChildViewById(rootView, id);
      if (rightInEarImg == null) {
        break missingId;
      }

      id = R.id.tv_by_air_pods;
      TextView tvByAirPods = ViewBindings.findChildViewById(rootView, id);
      if (tvByAirPods == null) {
        break missingId;
      }

      id = R.id.tv_case_charge;
      TextView tvCaseCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCharge == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_left_charge;
      TextView tvLeftCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCharge == null) {
        break missingId;
      }

      id = R.id.tv_pair_state;
      TextView tvPairState = ViewBindings.findChildViewById(rootView, id);
      if (tvPairState == null) {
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

      // The two video views are checked last, so a layout missing them passes all twenty-one
      // earlier lookups before failing here.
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

      // The top element must be a ConstraintLayout, and that is checked only by this cast, after
      // every child has resolved.
      return new LayoutSysaliaBottomSheetBinding((ConstraintLayout) rootView, ivCaseBatteryImg,
          ivCasePod, ivClose, ivLeftBatteryImg, ivLeftPod, ivNoDevice, ivPairLoading,
          ivRightBatteryImg, ivRightPod, ivSinglePodBatteryImg, ivSinglePodModel, leftInEarImg,
          llLoadingBattery, rightInEarImg, tvByAirPods, tvCaseCharge, tvDeviceName, tvLeftCharge,
          tvPairState, tvRightCharge, tvSinglePodCharge, videoCase, videoPod);
    }
    // The String local reuses the label's name without conflict because Java keeps labels and
    // variables in separate namespaces; getResourceName gives the package:type/entry name for id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller catching other exception types
    // will not intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
