/*
 * Binds the inflated layout_sysalia_bottom_view tree, whose root is a QMUIConstraintLayout holding
 * twenty-three image, text, linear-layout and video child views. The inflate overloads build the
 * tree and hand it to bind, and bind can also be given a view inflated elsewhere. bind casts the
 * root first, then finds the children in a fixed order, and either returns a binding with every
 * field set or throws naming the first absent id. Because sysaliaBottomBgView is the root itself,
 * any change made through that field shows on the view getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Holds the views of layout_sysalia_bottom_view, whose root is a QMUIConstraintLayout that also
 * serves as sysaliaBottomBgView.
 */
public final class LayoutSysaliaBottomViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as QMUIConstraintLayout so callers need no cast.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * Any property set on this field, such as a background or size, lands on the whole bound tree,
   * because this view is its root.
   */
  @NonNull
  public final QMUIConstraintLayout sysaliaBottomBgView;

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
   * videoCase and videoPod are plain references; the binding never starts, stops or releases
   * playback, so that lifecycle belongs to whoever holds this binding.
   */
  @NonNull
  public final VideoView videoCase;

  @NonNull
  public final VideoView videoPod;

  /**
   * Private, so bind is the only creator; the constructor just stores the twenty-five references
   * and trusts bind to have checked them.
   */
  private LayoutSysaliaBottomViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIConstraintLayout sysaliaBottomBgView, @NonNull ImageView ivCaseBatteryImg,
      @NonNull ImageView ivCasePod, @NonNull ImageView ivClose, @NonNull ImageView ivLeftBatteryImg,
      @NonNull ImageView ivLeftPod, @NonNull ImageView ivNoDevice,
      @NonNull ImageView ivPairLoading, @NonNull ImageView ivRightBatteryImg,
      @NonNull ImageView ivRightPod, @NonNull ImageView ivSinglePodBatteryImg,
      @NonNull ImageView ivSinglePodModel, @NonNull ImageView leftInEarImg,
      @NonNull LinearLayout llLoadingBattery, @NonNull ImageView rightInEarImg,
      @NonNull TextView tvByAirPods, @NonNull TextView tvCaseCharge, @NonNull TextView tvDeviceName,
      @NonNull TextView tvLeftCharge, @NonNull TextView tvPairState, @NonNull TextView tvRightCharge,
      @NonNull TextView tvSinglePodCharge, @NonNull VideoView videoCase,
      @NonNull VideoView videoPod) {
    this.rootView = rootView;
    this.sysaliaBottomBgView = sysaliaBottomBgView;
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
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSysaliaBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must place the returned root
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSysaliaBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent, if given, only supplies layout params, and
    // attaching is decided by the flag just below.
    View root = inflater.inflate(R.layout.layout_sysalia_bottom_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a bind failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSysaliaBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup leaves this block with id set to the id that failed and skips the
    // constructor call. For example, if only iv_pair_loading is missing, the first six lookups
    // pass, id is set to R.id.iv_pair_loading, the seventh returns null, and the error path names
    // that id.
    missingId: {
      // The root is cast before any lookup, so a root of another type fails at once with a
      // ClassCastException, even if children are missing too.
      QMUIConstraintLayout sysaliaBottomBgView = (QMUIConstraintLayout) rootView;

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

      // findChildViewById is generic, so a view with this id but of a different type passes the
      // null check and fails with a ClassCastException on this assignment; the same holds for
      // every other lookup.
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

      // Lookups run in this fixed order, so when several views are absent the message names
      // whichever missing id comes first, not the last one checked.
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

      // The root is passed twice, as rootView for getRoot and as sysaliaBottomBgView, so both
      // fields refer to the same object.
      return new LayoutSysaliaBottomViewBinding((QMUIConstraintLayout) rootView, sysaliaBottomBgView,
          ivCaseBatteryImg, ivCasePod, ivClose, ivLeftBatteryImg, ivLeftPod, ivNoDevice,
          ivPairLoading, ivRightBatteryImg, ivRightPod, ivSinglePodBatteryImg, ivSinglePodModel,
          leftInEarImg, llLoadingBattery, rightInEarImg, tvByAirPods, tvCaseCharge, tvDeviceName,
          tvLeftCharge, tvPairState, tvRightCharge, tvSinglePodCharge, videoCase, videoPod);
    }
    // Reached only through a break, so id is always the lookup that returned null; getResourceName
    // gives its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, for example ending in
    // id/video_pod when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
