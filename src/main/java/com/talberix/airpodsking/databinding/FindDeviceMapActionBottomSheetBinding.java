/*
 * Binds the find_device_map_action_bottom_sheet layout into one object whose final fields
 * reference its children, with a LinearLayout root rather than a FrameLayout. The two inflate
 * overloads inflate the layout and hand the root to bind, which callers can also use on a view
 * they already hold. bind looks up all twenty-six required children in the same alphabetical order
 * as the fields. On success it passes them to the private constructor; on the first miss it throws
 * a NullPointerException naming that id. Nothing but these view references is stored, and they
 * never change after construction.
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

public final class FindDeviceMapActionBottomSheetBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it under that type, and the
   * public fields are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below holds the child bind found under the matching R.id. None is ever
   * null, because bind throws rather than build an instance with a gap.
   */
  @NonNull
  public final ImageView ivCaseDevice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftDevice;

  @NonNull
  public final ImageView ivPlaySound;

  @NonNull
  public final ImageView ivRightDevice;

  @NonNull
  public final ImageView ivSingleDevice;

  /**
   * Ten of the fields share the LinearLayout type and ten the TextView type, so their order in the
   * constructor and in bind must stay aligned by name, not just by type.
   */
  @NonNull
  public final LinearLayout llCaseLocation;

  @NonNull
  public final LinearLayout llCasePod;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llLeftLocation;

  @NonNull
  public final LinearLayout llLeftPod;

  @NonNull
  public final LinearLayout llPlayButton;

  @NonNull
  public final LinearLayout llRightLocation;

  @NonNull
  public final LinearLayout llRightPod;

  @NonNull
  public final LinearLayout llSinglePod;

  @NonNull
  public final LinearLayout llSinglePodLocation;

  @NonNull
  public final TextView tvCaseLocation;

  @NonNull
  public final TextView tvCasePodUpdateTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLeftLocation;

  @NonNull
  public final TextView tvLeftPodUpdateTime;

  @NonNull
  public final TextView tvPlaySound;

  @NonNull
  public final TextView tvRightLocation;

  @NonNull
  public final TextView tvRightPodUpdateTime;

  @NonNull
  public final TextView tvSingleLocation;

  @NonNull
  public final TextView tvSinglePodUpdateTime;

  /**
   * Private, so the only route to an instance is bind, after all twenty-six lookups have passed.
   * Its twenty-seven parameters take the root first and then the children in alphabetical order.
   * Adding a view means adding a field, a parameter here and a lookup in bind at the same
   * position, or two views of the same type end up swapped silently.
   */
  private FindDeviceMapActionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCaseDevice, @NonNull ImageView ivClose, @NonNull ImageView ivLeftDevice,
      @NonNull ImageView ivPlaySound, @NonNull ImageView ivRightDevice,
      @NonNull ImageView ivSingleDevice, @NonNull LinearLayout llCaseLocation,
      @NonNull LinearLayout llCasePod, @NonNull LinearLayout llDeviceName,
      @NonNull LinearLayout llLeftLocation, @NonNull LinearLayout llLeftPod,
      @NonNull LinearLayout llPlayButton, @NonNull LinearLayout llRightLocation,
      @NonNull LinearLayout llRightPod, @NonNull LinearLayout llSinglePod,
      @NonNull LinearLayout llSinglePodLocation, @NonNull TextView tvCaseLocation,
      @NonNull TextView tvCasePodUpdateTime, @NonNull TextView tvDeviceName,
      @NonNull TextView tvLeftLocation, @NonNull TextView tvLeftPodUpdateTime,
      @NonNull TextView tvPlaySound, @NonNull TextView tvRightLocation,
      @NonNull TextView tvRightPodUpdateTime, @NonNull TextView tvSingleLocation,
      @NonNull TextView tvSinglePodUpdateTime) {
    this.rootView = rootView;
    this.ivCaseDevice = ivCaseDevice;
    this.ivClose = ivClose;
    this.ivLeftDevice = ivLeftDevice;
    this.ivPlaySound = ivPlaySound;
    this.ivRightDevice = ivRightDevice;
    this.ivSingleDevice = ivSingleDevice;
    this.llCaseLocation = llCaseLocation;
    this.llCasePod = llCasePod;
    this.llDeviceName = llDeviceName;
    this.llLeftLocation = llLeftLocation;
    this.llLeftPod = llLeftPod;
    this.llPlayButton = llPlayButton;
    this.llRightLocation = llRightLocation;
    this.llRightPod = llRightPod;
    this.llSinglePod = llSinglePod;
    this.llSinglePodLocation = llSinglePodLocation;
    this.tvCaseLocation = tvCaseLocation;
    this.tvCasePodUpdateTime = tvCasePodUpdateTime;
    this.tvDeviceName = tvDeviceName;
    this.tvLeftLocation = tvLeftLocation;
    this.tvLeftPodUpdateTime = tvLeftPodUpdateTime;
    this.tvPlaySound = tvPlaySound;
    this.tvRightLocation = tvRightLocation;
    this.tvRightPodUpdateTime = tvRightPodUpdateTime;
    this.tvSingleLocation = tvSingleLocation;
    this.tvSinglePodUpdateTime = tvSinglePodUpdateTime;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers can change orientation or add
   * children without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindDeviceMapActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are built from the root's layout_* attributes until
    // the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDeviceMapActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to LayoutInflater only to build LayoutParams; attachToRoot is false, so the
    // returned view is the inflated root itself.
    View root = inflater.inflate(R.layout.find_device_map_action_bottom_sheet, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on
    // parent with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing child still leaves it inside parent when
    // the exception escapes.
    return bind(root);
  }

  @NonNull
  public static FindDeviceMapActionBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all twenty-six failed lookups one exit; the successful path returns
    // from inside the block and never reaches the throw after it.
    missingId: {
      // id is overwritten before every lookup, so after a break it names exactly the view that
      // failed. With iv_close and tv_device_name both missing, iv_close is reported because it is
      // looked up first.
      id = R.id.iv_case_device;
      // findChildViewById looks only beneath rootView and never matches rootView itself.
      ImageView ivCaseDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivCaseDevice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left_device;
      ImageView ivLeftDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDevice == null) {
        break missingId;
      }

      id = R.id.iv_play_sound;
      ImageView ivPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.iv_right_device;
      ImageView ivRightDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDevice == null) {
        break missingId;
      }

      id = R.id.iv_single_device;
      ImageView ivSingleDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleDevice == null) {
        break missingId;
      }

      id = R.id.ll_case_location;
      LinearLayout llCaseLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCaseLocation == null) {
        break missingId;
      }

      id = R.id.ll_case_pod;
      LinearLayout llCasePod = ViewBindings.findChildViewById(rootView, id);
      if (llCasePod == null) {
        break missingId;
      }

      id = R.id.ll_device_name;
      LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.ll_left_location;
      LinearLayout llLeftLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLeftLocation == null) {
        break missingId;
      }

      id = R.id.ll_left_pod;
      LinearLayout llLeftPod = ViewBindings.findChildViewById(rootView, id);
      if (llLeftPod == null) {
        break missingId;
      }

      id = R.id.ll_play_button;
      LinearLayout llPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (llPlayButton == null) {
        break missingId;
      }

      id = R.id.ll_right_location;
      LinearLayout llRightLocation = ViewBindings.findChildViewById(rootView, id);
      if (llRightLocation == null) {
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

      id = R.id.ll_single_pod_location;
      LinearLayout llSinglePodLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePodLocation == null) {
        break missingId;
      }

      id = R.id.tv_case_location;
      TextView tvCaseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseLocation == null) {
        break missingId;
      }

      id = R.id.tv_case_pod_update_time;
      TextView tvCasePodUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCasePodUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_left_location;
      TextView tvLeftLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLocation == null) {
        break missingId;
      }

      id = R.id.tv_left_pod_update_time;
      TextView tvLeftPodUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftPodUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_play_sound;
      TextView tvPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySound == null) {
        break missingId;
      }

      id = R.id.tv_right_location;
      TextView tvRightLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLocation == null) {
        break missingId;
      }

      id = R.id.tv_right_pod_update_time;
      TextView tvRightPodUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPodUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_single_location;
      TextView tvSingleLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLocation == null) {
        break missingId;
      }

      id = R.id.tv_single_pod_update_time;
      TextView tvSinglePodUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePodUpdateTime == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, for instance a root from
      // another layout that happens to hold all twenty-six ids.
      return new FindDeviceMapActionBottomSheetBinding((LinearLayout) rootView, ivCaseDevice,
          ivClose, ivLeftDevice, ivPlaySound, ivRightDevice, ivSingleDevice, llCaseLocation,
          llCasePod, llDeviceName, llLeftLocation, llLeftPod, llPlayButton, llRightLocation,
          llRightPod, llSinglePod, llSinglePodLocation, tvCaseLocation, tvCasePodUpdateTime,
          tvDeviceName, tvLeftLocation, tvLeftPodUpdateTime, tvPlaySound, tvRightLocation,
          tvRightPodUpdateTime, tvSingleLocation, tvSinglePodUpdateTime);
    }
    // Reached only after a break; getResourceName turns the failing int id back into its resource
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
