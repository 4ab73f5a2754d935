/*
 * Turns the inflated bt_new_device_detector_sheet layout into one object holding typed references
 * to its children, so callers reach each view without calling findViewById themselves. Control
 * enters through either inflate overload, which inflates the layout and hands the root to bind, or
 * through bind directly on a root the caller already holds. bind looks up all twenty-two required
 * children in a fixed order. It either builds the instance through the private constructor or
 * throws on the first child it cannot find. An instance holds only these final view references,
 * fixed for its lifetime.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;
import com.talberix.airpodsking.pods.ui.PodConnectNewDeviceLayout;

public final class BtNewDeviceDetectorSheetBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot; it is the same view object bind received,
   * kept under its narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field holds the child found under the matching R.id in bind. No instance is
   * ever built with one of them null, so callers can use them without null checks.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSelect;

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
   * Declared as the app's own PodConnectNewDeviceLayout, so the view under R.id.newDeviceLayout
   * must be that class or a subclass; any other class makes bind fail with ClassCastException, not
   * with the missing-view exception.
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

  /**
   * The platform VideoView type is required here as well: a view of another class under
   * R.id.video_case or R.id.video_pod breaks bind with ClassCastException.
   */
  @NonNull
  public final VideoView videoCase;

  @NonNull
  public final VideoView videoPod;

  /**
   * Private, so bind, with its null checks, is the only way to get an instance. Parameters run in
   * the same alphabetical order as the fields and lookups, and many adjacent ones share the
   * ImageView or TextView type. Swapping two of them would still compile but bind each field to
   * the wrong view, so a new view needs a field, a parameter and a lookup in matching positions.
   */
  private BtNewDeviceDetectorSheetBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnSelect, @NonNull ImageView ivCaseBatteryImg,
      @NonNull ImageView ivCasePod, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeftBatteryImg, @NonNull ImageView ivLeftPod,
      @NonNull ImageView ivNoDevice, @NonNull ImageView ivRightBatteryImg,
      @NonNull ImageView ivRightPod, @NonNull ImageView ivSinglePodBatteryImg,
      @NonNull ImageView ivSinglePodModel, @NonNull ImageView leftInEarImg,
      @NonNull PodConnectNewDeviceLayout newDeviceLayout, @NonNull ImageView rightInEarImg,
      @NonNull TextView tvCaseCharge, @NonNull TextView tvConnectedDeviceTitle,
      @NonNull TextView tvLeftCharge, @NonNull TextView tvRightCharge,
      @NonNull TextView tvSinglePodCharge, @NonNull VideoView videoCase,
      @NonNull VideoView videoPod) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSelect = btnSelect;
    this.ivCaseBatteryImg = ivCaseBatteryImg;
    this.ivCasePod = ivCasePod;
    this.ivClose = ivClose;
    this.ivLeftBatteryImg = ivLeftBatteryImg;
    this.ivLeftPod = ivLeftPod;
    this.ivNoDevice = ivNoDevice;
    this.ivRightBatteryImg = ivRightBatteryImg;
    this.ivRightPod = ivRightPod;
    this.ivSinglePodBatteryImg = ivSinglePodBatteryImg;
    this.ivSinglePodModel = ivSinglePodModel;
    this.leftInEarImg = leftInEarImg;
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
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the layout_*
   * attributes on the layout's root are dropped; use the three-argument form when the future
   * parent is known.
   */
  @NonNull
  public static BtNewDeviceDetectorSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtNewDeviceDetectorSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build matching LayoutParams. attachToRoot is
    // false so the call returns the inflated root rather than parent, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.bt_new_device_detector_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing the exception leaves root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static BtNewDeviceDetectorSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the single throw below; when every
    // lookup succeeds, the return inside the block exits before that throw is reached.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. The
      // lookup order therefore decides which view is named when several are absent; with both
      // btn_save and btn_select missing, btn_save is reported.
      id = R.id.btn_save;
      // findChildViewById searches beneath rootView and skips rootView itself, so a root carrying
      // one of these ids does not satisfy the lookup.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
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

      id = R.id.newDeviceLayout;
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

      // The cast throws ClassCastException when rootView is not a FrameLayout, even if it contains
      // all twenty-two ids.
      return new BtNewDeviceDetectorSheetBinding((FrameLayout) rootView, btnSave, btnSelect,
          ivCaseBatteryImg, ivCasePod, ivClose, ivLeftBatteryImg, ivLeftPod, ivNoDevice,
          ivRightBatteryImg, ivRightPod, ivSinglePodBatteryImg, ivSinglePodModel, leftInEarImg,
          newDeviceLayout, rightInEarImg, tvCaseCharge, tvConnectedDeviceTitle, tvLeftCharge,
          tvRightCharge, tvSinglePodCharge, videoCase, videoPod);
    }
    // Reached only through a break. getResourceName turns the failing int id back into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, for
    // example "com.talberix.airpodsking:id/btn_save", not as a binding returned with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
