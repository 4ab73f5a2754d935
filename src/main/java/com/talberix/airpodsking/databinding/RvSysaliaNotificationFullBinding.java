/*
 * Binds 22 views under a LinearLayout root so callers can reach each one as a public field without
 * repeated lookups. Both inflate overloads inflate the full notification layout and pass its root
 * to bind. bind looks up every id in turn and builds the holder only once all of them were found,
 * so a returned object never carries a null field. When a lookup fails, bind stops at that id and
 * throws a NullPointerException whose message holds the resource name of the first id it could not
 * find.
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

public final class RvSysaliaNotificationFullBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object the caller passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, and points at a view inside
   * rootView's tree. Changes made through a field therefore show wherever that root is displayed.
   */
  @NonNull
  public final ImageView caseBatteryImg;

  @NonNull
  public final ImageView leftBatteryImg;

  @NonNull
  public final ImageView leftInEarImg;

  @NonNull
  public final TextView leftPodBatteryText;

  @NonNull
  public final TextView leftPodBatteryTextAnchor;

  @NonNull
  public final ImageView leftPodImg;

  /**
   * Unlike its neighbours this field is a LinearLayout. The lookup for ll_tv must find a view of
   * that class, or the assignment of findChildViewById's generic result throws ClassCastException.
   */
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
   * rlCase through rlSingle are held as RelativeLayout. As with ll_tv, a view of another class
   * under one of those ids throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rlCase;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlSingle;

  @NonNull
  public final ImageView singlePodBatteryImg;

  @NonNull
  public final TextView singlePodBatteryText;

  @NonNull
  public final ImageView singlePodImg;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Private, so the only way to get an instance is through bind. bind supplies every argument
   * already checked against null, in the same order it looks the ids up.
   */
  private RvSysaliaNotificationFullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView caseBatteryImg, @NonNull ImageView leftBatteryImg,
      @NonNull ImageView leftInEarImg, @NonNull TextView leftPodBatteryText,
      @NonNull TextView leftPodBatteryTextAnchor, @NonNull ImageView leftPodImg,
      @NonNull LinearLayout llTv, @NonNull TextView podCaseBatteryText,
      @NonNull ImageView podCaseImg, @NonNull ImageView rightBatteryImg,
      @NonNull ImageView rightInEarImg, @NonNull TextView rightPodBatteryText,
      @NonNull ImageView rightPodImg, @NonNull RelativeLayout rlCase, @NonNull RelativeLayout rlLeft,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlSingle,
      @NonNull ImageView singlePodBatteryImg, @NonNull TextView singlePodBatteryText,
      @NonNull ImageView singlePodImg, @NonNull TextView tvDeviceName,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.caseBatteryImg = caseBatteryImg;
    this.leftBatteryImg = leftBatteryImg;
    this.leftInEarImg = leftInEarImg;
    this.leftPodBatteryText = leftPodBatteryText;
    this.leftPodBatteryTextAnchor = leftPodBatteryTextAnchor;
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
    this.rlSingle = rlSingle;
    this.singlePodBatteryImg = singlePodBatteryImg;
    this.singlePodBatteryText = singlePodBatteryText;
    this.singlePodImg = singlePodImg;
    this.tvDeviceName = tvDeviceName;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSysaliaNotificationFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSysaliaNotificationFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false and done by hand below, so bind receives the layout's
    // own root rather than parent. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.rv_sysalia_notification_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSysaliaNotificationFullBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Every lookup assigns id before searching, so after a break id still holds the view that
    // failed. For example, if both left_in_ear_img and ll_tv are absent, the third lookup breaks
    // first and the message names left_in_ear_img; ll_tv is never checked.
    missingId: {
      // Ids are tried in the order of the constructor's parameters. findChildViewById returns null
      // when no view with that id is found under rootView, which triggers the break.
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

      id = R.id.left_in_ear_img;
      ImageView leftInEarImg = ViewBindings.findChildViewById(rootView, id);
      if (leftInEarImg == null) {
        break missingId;
      }

      id = R.id.left_pod_battery_text;
      TextView leftPodBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (leftPodBatteryText == null) {
        break missingId;
      }

      id = R.id.left_pod_battery_text_anchor;
      TextView leftPodBatteryTextAnchor = ViewBindings.findChildViewById(rootView, id);
      if (leftPodBatteryTextAnchor == null) {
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

      id = R.id.rl_single;
      RelativeLayout rlSingle = ViewBindings.findChildViewById(rootView, id);
      if (rlSingle == null) {
        break missingId;
      }

      id = R.id.single_pod_battery_img;
      ImageView singlePodBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (singlePodBatteryImg == null) {
        break missingId;
      }

      id = R.id.single_pod_battery_text;
      TextView singlePodBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (singlePodBatteryText == null) {
        break missingId;
      }

      id = R.id.single_pod_img;
      ImageView singlePodImg = ViewBindings.findChildViewById(rootView, id);
      if (singlePodImg == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // This is the last of the 22 lookups. Getting past it means every view exists, so the
      // constructor below receives no null argument.
      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found. A root that is not a LinearLayout
      // therefore surfaces as ClassCastException rather than as the missing-view error.
      return new RvSysaliaNotificationFullBinding((LinearLayout) rootView, caseBatteryImg,
          leftBatteryImg, leftInEarImg, leftPodBatteryText, leftPodBatteryTextAnchor, leftPodImg,
          llTv, podCaseBatteryText, podCaseImg, rightBatteryImg, rightInEarImg, rightPodBatteryText,
          rightPodImg, rlCase, rlLeft, rlRight, rlSingle, singlePodBatteryImg, singlePodBatteryText,
          singlePodImg, tvDeviceName, tvUpdateTime);
    }
    // Reached only through a break. The thrown type is NullPointerException, even though the cause
    // is a layout lacking the named view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
