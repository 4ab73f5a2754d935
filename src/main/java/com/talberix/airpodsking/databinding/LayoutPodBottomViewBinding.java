/*
 * Holds typed references to every view in the pod bottom panel under a QMUIConstraintLayout root:
 * pod, case and single-pod images with battery icons and charge texts, in-ear indicators, a
 * pairing status, a loading row and two VideoViews. The inflate overloads build the tree and call
 * bind. bind looks up twenty-three child ids one after another and stops at the first absent one,
 * so a binding is only constructed when all of them were found. The root is exposed twice, through
 * getRoot and as podBottomRootView.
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

public final class LayoutPodBottomViewBinding implements ViewBinding {
  /**
   * Holds the same reference as podBottomRootView; both are filled by casting the view passed to
   * bind.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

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

  /**
   * Not found by id: bind fills it by casting the root. It is the same view that getRoot returns,
   * so changes made through either field affect one object.
   */
  @NonNull
  public final QMUIConstraintLayout podBottomRootView;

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
   * Both VideoViews are required like every other child, so neither field is null once bind has
   * returned.
   */
  @NonNull
  public final VideoView videoCase;

  @NonNull
  public final VideoView videoPod;

  /**
   * Arguments are positional and mostly share a type, so bind must pass them in exactly this
   * order. Swapping two ImageViews still compiles but wires the wrong views to the fields.
   */
  private LayoutPodBottomViewBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView ivCaseBatteryImg, @NonNull ImageView ivCasePod,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeftBatteryImg,
      @NonNull ImageView ivLeftPod, @NonNull ImageView ivNoDevice,
      @NonNull ImageView ivPairLoading, @NonNull ImageView ivRightBatteryImg,
      @NonNull ImageView ivRightPod, @NonNull ImageView ivSinglePodBatteryImg,
      @NonNull ImageView ivSinglePodModel, @NonNull ImageView leftInEarImg,
      @NonNull LinearLayout llLoadingBattery, @NonNull QMUIConstraintLayout podBottomRootView,
      @NonNull ImageView rightInEarImg, @NonNull TextView tvByAirPods,
      @NonNull TextView tvCaseCharge, @NonNull TextView tvDeviceName,
      @NonNull TextView tvLeftCharge, @NonNull TextView tvPairState,
      @NonNull TextView tvRightCharge, @NonNull TextView tvSinglePodCharge,
      @NonNull VideoView videoCase, @NonNull VideoView videoPod) {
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
    this.podBottomRootView = podBottomRootView;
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
  public static LayoutPodBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Passing attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_pod_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodBottomViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Suppose the first twelve lookups succeed but ll_loading_battery is absent. The break then
    // leaves id at R.id.ll_loading_battery, the throw reports that name, and the ten ids after it
    // are never checked.
    missingId: {
      id = R.id.ivCaseBatteryImg;
      ImageView ivCaseBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseBatteryImg == null) {
        break missingId;
      }

      id = R.id.ivCasePod;
      ImageView ivCasePod = ViewBindings.findChildViewById(rootView, id);
      if (ivCasePod == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLeftBatteryImg;
      ImageView ivLeftBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBatteryImg == null) {
        break missingId;
      }

      id = R.id.ivLeftPod;
      ImageView ivLeftPod = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPod == null) {
        break missingId;
      }

      id = R.id.ivNoDevice;
      ImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      // Some ids here are snake_case (iv_pair_loading, ll_loading_battery, tv_pair_state) while
      // the fields are camelCase. The lookup uses the id exactly as the layout spells it.
      id = R.id.iv_pair_loading;
      ImageView ivPairLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPairLoading == null) {
        break missingId;
      }

      id = R.id.ivRightBatteryImg;
      ImageView ivRightBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBatteryImg == null) {
        break missingId;
      }

      id = R.id.ivRightPod;
      ImageView ivRightPod = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPod == null) {
        break missingId;
      }

      id = R.id.ivSinglePodBatteryImg;
      ImageView ivSinglePodBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePodBatteryImg == null) {
        break missingId;
      }

      id = R.id.ivSinglePodModel;
      ImageView ivSinglePodModel = ViewBindings.findChildViewById(rootView, id);
      if (ivSinglePodModel == null) {
        break missingId;
      }

      id = R.id.leftInEarImg;
      ImageView leftInEarImg = ViewBindings.findChildViewById(rootView, id);
      if (leftInEarImg == null) {
        break missingId;
      }

      id = R.id.ll_loading_battery;
      LinearLayout llLoadingBattery = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingBattery == null) {
        break missingId;
      }

      // This cast runs after thirteen lookups. A missing earlier child is therefore reported
      // first, but a root that is not a QMUIConstraintLayout throws ClassCastException before any
      // later id is checked.
      QMUIConstraintLayout podBottomRootView = (QMUIConstraintLayout) rootView;

      id = R.id.rightInEarImg;
      ImageView rightInEarImg = ViewBindings.findChildViewById(rootView, id);
      if (rightInEarImg == null) {
        break missingId;
      }

      id = R.id.tvByAirPods;
      TextView tvByAirPods = ViewBindings.findChildViewById(rootView, id);
      if (tvByAirPods == null) {
        break missingId;
      }

      id = R.id.tvCaseCharge;
      TextView tvCaseCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseCharge == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvLeftCharge;
      TextView tvLeftCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCharge == null) {
        break missingId;
      }

      // A missing tv_pair_state is reported only if every earlier lookup succeeded. Otherwise the
      // earlier id is named instead.
      id = R.id.tv_pair_state;
      TextView tvPairState = ViewBindings.findChildViewById(rootView, id);
      if (tvPairState == null) {
        break missingId;
      }

      id = R.id.tvRightCharge;
      TextView tvRightCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCharge == null) {
        break missingId;
      }

      id = R.id.tvSinglePodCharge;
      TextView tvSinglePodCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePodCharge == null) {
        break missingId;
      }

      id = R.id.videoCase;
      VideoView videoCase = ViewBindings.findChildViewById(rootView, id);
      if (videoCase == null) {
        break missingId;
      }

      // videoPod is the last lookup. Reaching the constructor means all twenty-three children were
      // found.
      id = R.id.videoPod;
      VideoView videoPod = ViewBindings.findChildViewById(rootView, id);
      if (videoPod == null) {
        break missingId;
      }

      // The root is cast a second time here, giving the same reference already held in
      // podBottomRootView.
      return new LayoutPodBottomViewBinding((QMUIConstraintLayout) rootView, ivCaseBatteryImg,
          ivCasePod, ivClose, ivLeftBatteryImg, ivLeftPod, ivNoDevice, ivPairLoading,
          ivRightBatteryImg, ivRightPod, ivSinglePodBatteryImg, ivSinglePodModel, leftInEarImg,
          llLoadingBattery, podBottomRootView, rightInEarImg, tvByAirPods, tvCaseCharge,
          tvDeviceName, tvLeftCharge, tvPairState, tvRightCharge, tvSinglePodCharge, videoCase,
          videoPod);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:type/name text,
    // so the exception names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
