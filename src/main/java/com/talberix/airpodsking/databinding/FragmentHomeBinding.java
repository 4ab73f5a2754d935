/*
 * Inflates or wraps the fragment_home layout and holds typed references to its ScrollView root and
 * ten required child views, so callers reach them as fields instead of calling findViewById. Both
 * inflate overloads lead into bind. bind looks up every child by id in a fixed order, then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. The object keeps no state beyond these final references, so one binding matches one
 * inflated view tree, and a new tree needs a new binding.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;
import com.talberix.airpodsking.ui.widget.DeviceBatteryView;
import com.talberix.airpodsking.ui.widget.DeviceConnectionView;
import com.talberix.airpodsking.ui.widget.DeviceInfoCardView;
import com.talberix.airpodsking.ui.widget.DeviceModelView;
import com.talberix.airpodsking.ui.widget.FunctionGridView;
import com.talberix.airpodsking.ui.widget.PermissionStatusView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it typed as
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DeviceBatteryView deviceBatteryView;

  @NonNull
  public final DeviceConnectionView deviceConnectionView;

  @NonNull
  public final DeviceInfoCardView deviceInfoCard;

  @NonNull
  public final DeviceModelView deviceModelView;

  @NonNull
  public final FunctionGridView functionGridView;

  /**
   * This field is a TextView and the one below is a LinearLayout, whatever their prefixes suggest,
   * so callers must use the APIs of those types.
   */
  @NonNull
  public final TextView ivDonate;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout ivSwitchDevice;

  @NonNull
  public final PermissionStatusView permissionStatusView;

  /**
   * Private, so bind is the only caller, and every argument has already been checked non-null
   * before it arrives here.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull DeviceBatteryView deviceBatteryView,
      @NonNull DeviceConnectionView deviceConnectionView,
      @NonNull DeviceInfoCardView deviceInfoCard, @NonNull DeviceModelView deviceModelView,
      @NonNull FunctionGridView functionGridView, @NonNull TextView ivDonate,
      @NonNull ImageView ivEdit, @NonNull ImageView ivSetting,
      @NonNull LinearLayout ivSwitchDevice, @NonNull PermissionStatusView permissionStatusView) {
    this.rootView = rootView;
    this.deviceBatteryView = deviceBatteryView;
    this.deviceConnectionView = deviceConnectionView;
    this.deviceInfoCard = deviceInfoCard;
    this.deviceModelView = deviceModelView;
    this.functionGridView = functionGridView;
    this.ivDonate = ivDonate;
    this.ivEdit = ivEdit;
    this.ivSetting = ivSetting;
    this.ivSwitchDevice = ivSwitchDevice;
    this.permissionStatusView = permissionStatusView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have nothing to build layout params from,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, while the return value
    // stays the inflated root. Passing true would make inflate return parent itself, and bind
    // would then search the wrong view for its children.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so if both device_model_view and iv_edit are absent, only
    // device_model_view is reported.
    missingId: {
      id = R.id.device_battery_view;
      // findChildViewById is generic, so a view carrying this id but not of type DeviceBatteryView
      // fails here with ClassCastException, not with the missing-view message.
      DeviceBatteryView deviceBatteryView = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryView == null) {
        break missingId;
      }

      id = R.id.device_connection_view;
      DeviceConnectionView deviceConnectionView = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionView == null) {
        break missingId;
      }

      id = R.id.device_info_card;
      DeviceInfoCardView deviceInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoCard == null) {
        break missingId;
      }

      id = R.id.device_model_view;
      DeviceModelView deviceModelView = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelView == null) {
        break missingId;
      }

      id = R.id.function_grid_view;
      FunctionGridView functionGridView = ViewBindings.findChildViewById(rootView, id);
      if (functionGridView == null) {
        break missingId;
      }

      id = R.id.iv_donate;
      TextView ivDonate = ViewBindings.findChildViewById(rootView, id);
      if (ivDonate == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_switch_device;
      LinearLayout ivSwitchDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchDevice == null) {
        break missingId;
      }

      id = R.id.permission_status_view;
      PermissionStatusView permissionStatusView = ViewBindings.findChildViewById(rootView, id);
      if (permissionStatusView == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView; any other root type throws ClassCastException
      // here, even after all ten children were found.
      return new FragmentHomeBinding((ScrollView) rootView, deviceBatteryView, deviceConnectionView,
          deviceInfoCard, deviceModelView, functionGridView, ivDonate, ivEdit, ivSetting,
          ivSwitchDevice, permissionStatusView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
