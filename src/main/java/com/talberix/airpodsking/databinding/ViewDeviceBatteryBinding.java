/*
 * Wraps one inflated view_device_battery layout tree and gives typed access to its battery
 * display: for each of case, left, right and single pod there is a container row, a pod image, a
 * battery image and a charge text. inflate builds the tree from the layout resource and passes it
 * to bind. bind looks up every child in a fixed order and either builds the binding or throws,
 * naming the first missing id. The references are final and set once by the private constructor.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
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

/**
 * Holds only view references. Code that updates the battery display reads these fields directly
 * instead of searching the view tree on each update.
 */
public final class ViewDeviceBatteryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a root of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ImageView ivSinglePod;

  @NonNull
  public final ImageView ivSinglePodBatteryImg;

  /**
   * The four container rows group each pod's image, battery image and charge text. They are
   * required by bind like every other field, so a layout without any one of them fails to bind.
   */
  @NonNull
  public final LinearLayout llCasePod;

  @NonNull
  public final LinearLayout llLeftPod;

  @NonNull
  public final LinearLayout llRightPod;

  @NonNull
  public final LinearLayout llSinglePod;

  @NonNull
  public final TextView tvCaseCharge;

  @NonNull
  public final TextView tvLeftCharge;

  @NonNull
  public final TextView tvRightCharge;

  @NonNull
  public final TextView tvSinglePodCharge;

  /**
   * Reachable only through bind in the code shown, which passes only non-null lookup results.
   */
  private ViewDeviceBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCaseBatteryImg, @NonNull ImageView ivCasePod,
      @NonNull ImageView ivLeftBatteryImg, @NonNull ImageView ivLeftPod,
      @NonNull ImageView ivRightBatteryImg, @NonNull ImageView ivRightPod,
      @NonNull ImageView ivSinglePod, @NonNull ImageView ivSinglePodBatteryImg,
      @NonNull LinearLayout llCasePod, @NonNull LinearLayout llLeftPod,
      @NonNull LinearLayout llRightPod, @NonNull LinearLayout llSinglePod,
      @NonNull TextView tvCaseCharge, @NonNull TextView tvLeftCharge,
      @NonNull TextView tvRightCharge, @NonNull TextView tvSinglePodCharge) {
    this.rootView = rootView;
    this.ivCaseBatteryImg = ivCaseBatteryImg;
    this.ivCasePod = ivCasePod;
    this.ivLeftBatteryImg = ivLeftBatteryImg;
    this.ivLeftPod = ivLeftPod;
    this.ivRightBatteryImg = ivRightBatteryImg;
    this.ivRightPod = ivRightPod;
    this.ivSinglePod = ivSinglePod;
    this.ivSinglePodBatteryImg = ivSinglePodBatteryImg;
    this.llCasePod = llCasePod;
    this.llLeftPod = llLeftPod;
    this.llRightPod = llRightPod;
    this.llSinglePod = llSinglePod;
    this.tvCaseCharge = tvCaseCharge;
    this.tvLeftCharge = tvLeftCharge;
    this.tvRightCharge = tvRightCharge;
    this.tvSinglePodCharge = tvSinglePodCharge;
  }

  /**
   * Returns the same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ViewDeviceBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView. A false
   * attachToParent leaves the root unattached, whatever parent is.
   */
  @NonNull
  public static ViewDeviceBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view. Attaching is
    // done separately below, so bind always receives that view and not the parent.
    View root = inflater.inflate(R.layout.view_device_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs an already built tree and does no inflation. All 16 children must exist below rootView,
   * and only a fully resolved set reaches the constructor.
   */
  @NonNull
  public static ViewDeviceBatteryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first null. For example, if ll_case_pod and tv_left_charge are both
    // missing, id still holds ll_case_pod when the break happens, so only that name is reported.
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

      id = R.id.iv_single_pod;
      ImageView ivSinglePod = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePod == null) {
        break missingId;
      }

      id = R.id.iv_single_pod_battery_img;
      ImageView ivSinglePodBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePodBatteryImg == null) {
        break missingId;
      }

      id = R.id.ll_case_pod;
      LinearLayout llCasePod = ViewBindings.findChildViewById(rootView, id);
      if (llCasePod == null) {
        break missingId;
      }

      id = R.id.ll_left_pod;
      LinearLayout llLeftPod = ViewBindings.findChildViewById(rootView, id);
      if (llLeftPod == null) {
        break missingId;
      }

      id = R.id.ll_right_pod;
      LinearLayout llRightPod = ViewBindings.findChildViewById(rootView, id);
      if (llRightPod == null) {
        break missingId;
      }

      id = R.id.ll_single_pod;
      LinearLayout llSinglePod = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePod == null) {
        break missingId;
      }

      id = R.id.tv_case_charge;
      TextView tvCaseCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCharge == null) {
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

      // Reached only when every lookup succeeded. The root cast comes after the child checks, so a
      // missing child is reported first.
      return new ViewDeviceBatteryBinding((LinearLayout) rootView, ivCaseBatteryImg, ivCasePod,
          ivLeftBatteryImg, ivLeftPod, ivRightBatteryImg, ivRightPod, ivSinglePod,
          ivSinglePodBatteryImg, llCasePod, llLeftPod, llRightPod, llSinglePod, tvCaseCharge,
          tvLeftCharge, tvRightCharge, tvSinglePodCharge);
    }
    // The resource name of the id at the point of the break makes the exception text name the
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
