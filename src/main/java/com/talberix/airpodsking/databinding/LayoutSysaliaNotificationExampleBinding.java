/*
 * Binds the inflated layout_sysalia_notification_example tree, a RelativeLayout root with sixteen
 * child views: images, battery texts, three RelativeLayout containers, a LinearLayout, and
 * device-name and update-time texts. Both inflate overloads create the tree and pass it to bind;
 * bind also accepts a view inflated elsewhere. bind resolves the children one by one in a fixed
 * order and returns a binding only when all are found, so every public field stays non-null for
 * the object's whole life. The root is cast to RelativeLayout only at the end, after every lookup.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

/**
 * Holds the root RelativeLayout and sixteen child views of layout_sysalia_notification_example, all
 * checked non-null in bind.
 */
public final class LayoutSysaliaNotificationExampleBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to attach to or remove from a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView caseBatteryImg;

  @NonNull
  public final ImageView leftBatteryImg;

  @NonNull
  public final TextView leftPodBatteryText;

  @NonNull
  public final ImageView leftPodImg;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final TextView podCaseBatteryText;

  @NonNull
  public final ImageView podCaseImg;

  @NonNull
  public final ImageView rightBatteryImg;

  @NonNull
  public final ImageView rightInEarImg;

  @NonNull
  public final TextView rightPodBatteryText;

  @NonNull
  public final ImageView rightPodImg;

  /**
   * rlCase, rlLeft and rlRight are found by id like any other view; bind does not check that the
   * image and text fields sit inside them.
   */
  @NonNull
  public final RelativeLayout rlCase;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view before
   * calling it.
   */
  private LayoutSysaliaNotificationExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView caseBatteryImg, @NonNull ImageView leftBatteryImg,
      @NonNull TextView leftPodBatteryText, @NonNull ImageView leftPodImg,
      @NonNull LinearLayout llTv, @NonNull TextView podCaseBatteryText,
      @NonNull ImageView podCaseImg, @NonNull ImageView rightBatteryImg,
      @NonNull ImageView rightInEarImg, @NonNull TextView rightPodBatteryText,
      @NonNull ImageView rightPodImg, @NonNull RelativeLayout rlCase,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull TextView tvDeviceName, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.caseBatteryImg = caseBatteryImg;
    this.leftBatteryImg = leftBatteryImg;
    this.leftPodBatteryText = leftPodBatteryText;
    this.leftPodImg = leftPodImg;
    this.llTv = llTv;
    this.podCaseBatteryText = podCaseBatteryText;
    this.podCaseImg = podCaseImg;
    this.rightBatteryImg = rightBatteryImg;
    this.rightInEarImg = rightInEarImg;
    this.rightPodBatteryText = rightPodBatteryText;
    this.rightPodImg = rightPodImg;
    this.rlCase = rlCase;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvDeviceName = tvDeviceName;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving placement of the root to the caller.
   */
  @NonNull
  public static LayoutSysaliaNotificationExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSysaliaNotificationExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a non-null parent only lends its layout params, and attaching,
    // if asked for, happens next.
    View root = inflater.inflate(R.layout.layout_sysalia_notification_example, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes the addView call throw a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding follows attachment, so if a view is missing the exception comes after the root has
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSysaliaNotificationExampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out here with id holding the last id tried. For example, if ll_tv
    // is absent, the first four lookups pass, id is R.id.ll_tv, the fifth returns null, and the
    // error path names ll_tv.
    missingId: {
      id = R.id.case_battery_img;
      ImageView caseBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (caseBatteryImg == null) {
        break missingId;
      }

      id = R.id.left_battery_img;
      ImageView leftBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (leftBatteryImg == null) {
        break missingId;
      }

      id = R.id.left_pod_battery_text;
      TextView leftPodBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (leftPodBatteryText == null) {
        break missingId;
      }

      id = R.id.left_pod_img;
      ImageView leftPodImg = ViewBindings.findChildViewById(rootView, id);
      if (leftPodImg == null) {
        break missingId;
      }

      id = R.id.ll_tv;
      LinearLayout llTv = ViewBindings.findChildViewById(rootView, id);
      if (llTv == null) {
        break missingId;
      }

      id = R.id.pod_case_battery_text;
      TextView podCaseBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (podCaseBatteryText == null) {
        break missingId;
      }

      id = R.id.pod_case_img;
      ImageView podCaseImg = ViewBindings.findChildViewById(rootView, id);
      if (podCaseImg == null) {
        break missingId;
      }

      id = R.id.right_battery_img;
      ImageView rightBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (rightBatteryImg == null) {
        break missingId;
      }

      id = R.id.right_in_ear_img;
      ImageView rightInEarImg = ViewBindings.findChildViewById(rootView, id);
      if (rightInEarImg == null) {
        break missingId;
      }

      id = R.id.right_pod_battery_text;
      TextView rightPodBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (rightPodBatteryText == null) {
        break missingId;
      }

      id = R.id.right_pod_img;
      ImageView rightPodImg = ViewBindings.findChildViewById(rootView, id);
      if (rightPodImg == null) {
        break missingId;
      }

      id = R.id.rl_case;
      RelativeLayout rlCase = ViewBindings.findChildViewById(rootView, id);
      if (rlCase == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Cast last: a root that is not a RelativeLayout throws a ClassCastException only after all
      // sixteen lookups succeed.
      return new LayoutSysaliaNotificationExampleBinding((RelativeLayout) rootView, caseBatteryImg,
          leftBatteryImg, leftPodBatteryText, leftPodImg, llTv, podCaseBatteryText, podCaseImg,
          rightBatteryImg, rightInEarImg, rightPodBatteryText, rightPodImg, rlCase, rlLeft, rlRight,
          tvDeviceName, tvUpdateTime);
    }
    // Only a break reaches here, so id is never a stale value from a lookup that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case is reported as a NullPointerException whose message carries the
    // resource name, so a caller catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
