/*
 * Wraps an inflated layout_sysalia_bottom_sheet_example tree in an object that exposes its root
 * ConstraintLayout and twelve child views as final fields. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * view straight to bind. bind looks up each child once, in a fixed order, and either builds the
 * binding or throws, so no returned instance ever lacks a view.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

/**
 * Holds the root ConstraintLayout and twelve child views of layout_sysalia_bottom_sheet_example,
 * all found once in bind and never null afterwards.
 */
public final class LayoutSysaliaBottomSheetExampleBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which meets the ViewBinding contract while
   * returning the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCaseBatteryImg;

  @NonNull
  public final ImageView ivCasePod;

  @NonNull
  public final ImageView ivLeftBatteryImg;

  @NonNull
  public final ImageView ivLeftPod;

  @NonNull
  public final ImageView ivRightBatteryImg;

  @NonNull
  public final ImageView ivRightPod;

  @NonNull
  public final ImageView leftInEarImg;

  @NonNull
  public final ImageView rightInEarImg;

  @NonNull
  public final TextView tvCaseCharge;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLeftCharge;

  @NonNull
  public final TextView tvRightCharge;

  /**
   * Private, so bind is the only way to build an instance; it only stores the references it
   * receives and does no lookups or checks itself.
   */
  private LayoutSysaliaBottomSheetExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCaseBatteryImg, @NonNull ImageView ivCasePod,
      @NonNull ImageView ivLeftBatteryImg, @NonNull ImageView ivLeftPod,
      @NonNull ImageView ivRightBatteryImg, @NonNull ImageView ivRightPod,
      @NonNull ImageView leftInEarImg, @NonNull ImageView rightInEarImg,
      @NonNull TextView tvCaseCharge, @NonNull TextView tvDeviceName, @NonNull TextView tvLeftCharge,
      @NonNull TextView tvRightCharge) {
    this.rootView = rootView;
    this.ivCaseBatteryImg = ivCaseBatteryImg;
    this.ivCasePod = ivCasePod;
    this.ivLeftBatteryImg = ivLeftBatteryImg;
    this.ivLeftPod = ivLeftPod;
    this.ivRightBatteryImg = ivRightBatteryImg;
    this.ivRightPod = ivRightPod;
    this.leftInEarImg = leftInEarImg;
    this.rightInEarImg = rightInEarImg;
    this.tvCaseCharge = tvCaseCharge;
    this.tvDeviceName = tvDeviceName;
    this.tvLeftCharge = tvLeftCharge;
    this.tvRightCharge = tvRightCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add it somewhere.
   */
  @NonNull
  public static LayoutSysaliaBottomSheetExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSysaliaBottomSheetExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root receives layout params generated by that parent, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_sysalia_bottom_sheet_example, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSysaliaBottomSheetExampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block gives every failed lookup a single exit: a break skips the constructor
    // and falls through to the error path with id still holding the id that failed. For example,
    // if iv_left_pod is absent, the first three lookups succeed, id becomes R.id.iv_left_pod, the
    // fourth returns null, and the exception names that id.
    missingId: {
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

      id = R.id.left_in_ear_img;
      ImageView leftInEarImg = ViewBindings.findChildViewById(rootView, id);
      if (leftInEarImg == null) {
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

      id = R.id.tv_right_charge;
      TextView tvRightCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCharge == null) {
        break missingId;
      }

      // The cast comes only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException, not with the missing-view error.
      return new LayoutSysaliaBottomSheetExampleBinding((ConstraintLayout) rootView, ivCaseBatteryImg,
          ivCasePod, ivLeftBatteryImg, ivLeftPod, ivRightBatteryImg, ivRightPod, leftInEarImg,
          rightInEarImg, tvCaseCharge, tvDeviceName, tvLeftCharge, tvRightCharge);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
