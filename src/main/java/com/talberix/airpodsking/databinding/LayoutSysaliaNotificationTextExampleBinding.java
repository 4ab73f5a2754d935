/*
 * Binds an example notification layout under a RelativeLayout root, showing a device name and
 * three battery texts for the left pod, right pod and case, each with its own RelativeLayout
 * container. inflate creates the tree and calls bind. bind checks seven child ids in order and
 * throws on the first absent one, naming it.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class LayoutSysaliaNotificationTextExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftPodBatteryText;

  @NonNull
  public final TextView podCaseBatteryText;

  @NonNull
  public final TextView rightPodBatteryText;

  /**
   * The containers are found independently of the texts. bind only checks that each id exists
   * under the root, not that a text sits inside its matching container.
   */
  @NonNull
  public final RelativeLayout rlCase;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Parameter order is three TextViews, then three RelativeLayouts, then the name TextView.
   * Because types repeat, passing two same-typed arguments in swapped order compiles but mixes up
   * the fields.
   */
  private LayoutSysaliaNotificationTextExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView leftPodBatteryText, @NonNull TextView podCaseBatteryText,
      @NonNull TextView rightPodBatteryText, @NonNull RelativeLayout rlCase,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.leftPodBatteryText = leftPodBatteryText;
    this.podCaseBatteryText = podCaseBatteryText;
    this.rightPodBatteryText = rightPodBatteryText;
    this.rlCase = rlCase;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSysaliaNotificationTextExampleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSysaliaNotificationTextExampleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is a separate step that throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_sysalia_notification_text_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSysaliaNotificationTextExampleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If rl_left is absent, the first four lookups succeed and the break leaves id at
    // R.id.rl_left. rl_right and tv_device_name are then never checked.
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

      // tv_device_name is checked last, so it is reported only when all six earlier views are
      // present.
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups. A root that is not a RelativeLayout
      // throws ClassCastException even when every child was found.
      return new LayoutSysaliaNotificationTextExampleBinding((RelativeLayout) rootView,
          leftPodBatteryText, podCaseBatteryText, rightPodBatteryText, rlCase, rlLeft, rlRight,
          tvDeviceName);
    }
    // getResourceName resolves the failing id to its package:type/name text. For example, a
    // missing rl_case produces a message ending in id/rl_case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
