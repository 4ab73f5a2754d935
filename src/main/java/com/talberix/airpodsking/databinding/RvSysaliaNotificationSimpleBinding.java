/*
 * Binds nine views under a LinearLayout root for the simple notification layout: three battery
 * text views, four RelativeLayouts, a single-pod text and the device name. All nine ids are among
 * the 22 the full binding uses, but none of its ImageView ids or tv_update_time are looked up
 * here. As in the full binding, inflate hands the root to bind. bind checks each id in order and
 * either returns a holder with every field set or throws, naming the first id not found.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class RvSysaliaNotificationSimpleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftPodBatteryText;

  @NonNull
  public final TextView podCaseBatteryText;

  @NonNull
  public final TextView rightPodBatteryText;

  @NonNull
  public final RelativeLayout rlCase;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlSingle;

  @NonNull
  public final TextView singlePodBatteryText;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Arguments come only from bind, already non-null, in the order bind checks them.
   */
  private RvSysaliaNotificationSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftPodBatteryText, @NonNull TextView podCaseBatteryText,
      @NonNull TextView rightPodBatteryText, @NonNull RelativeLayout rlCase,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlSingle, @NonNull TextView singlePodBatteryText,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.leftPodBatteryText = leftPodBatteryText;
    this.podCaseBatteryText = podCaseBatteryText;
    this.rightPodBatteryText = rightPodBatteryText;
    this.rlCase = rlCase;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rlSingle = rlSingle;
    this.singlePodBatteryText = singlePodBatteryText;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSysaliaNotificationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent layout parameters. attachToParent is
    // false, so the root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSysaliaNotificationSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which is what
    // bind needs. The optional addView follows and throws if parent is null.
    View root = inflater.inflate(R.layout.rv_sysalia_notification_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSysaliaNotificationSimpleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A break leaves id on the failing lookup. For example, if only rl_left is missing, the first
    // four lookups succeed, the fifth breaks, and the message names rl_left.
    missingId: {
      id = R.id.left_pod_battery_text;
      TextView leftPodBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (leftPodBatteryText == null) {
        break missingId;
      }

      id = R.id.pod_case_battery_text;
      TextView podCaseBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (podCaseBatteryText == null) {
        break missingId;
      }

      id = R.id.right_pod_battery_text;
      TextView rightPodBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (rightPodBatteryText == null) {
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

      id = R.id.single_pod_battery_text;
      TextView singlePodBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (singlePodBatteryText == null) {
        break missingId;
      }

      // Final check. Getting past it means all nine views were found.
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root is cast only here, so a non-LinearLayout root with all its children present fails
      // with ClassCastException, not the missing-view message.
      return new RvSysaliaNotificationSimpleBinding((LinearLayout) rootView, leftPodBatteryText,
          podCaseBatteryText, rightPodBatteryText, rlCase, rlLeft, rlRight, rlSingle,
          singlePodBatteryText, tvDeviceName);
    }
    // Only the first missing id is reported and later ids are never looked up. Restoring one
    // missing view can therefore expose the next one on the following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
