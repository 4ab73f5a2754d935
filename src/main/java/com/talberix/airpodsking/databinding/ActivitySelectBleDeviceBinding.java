/*
 * Binds the BLE device selection screen's layout so callers reach its views through typed fields.
 * inflate builds the tree from activity_select_ble_device and hands its root to bind. bind must
 * find four required views under that root and passes them, with the root, to the private
 * constructor. If any is absent, bind stops at the first one and throws NullPointerException
 * naming its resource.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivitySelectBleDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackQQ;

  @NonNull
  public final RecyclerView rvConnectedDevice;

  @NonNull
  public final RecyclerView rvScanDevice;

  @NonNull
  public final QMUITopBarLayout topbar;

  private ActivitySelectBleDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackQQ, @NonNull RecyclerView rvConnectedDevice,
      @NonNull RecyclerView rvScanDevice, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.feedbackQQ = feedbackQQ;
    this.rvConnectedDevice = rvConnectedDevice;
    this.rvScanDevice = rvScanDevice;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching goes through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBleDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break leaves id naming the first view not
    // found, and later IDs go unchecked.
    missingId: {
      id = R.id.feedback_qq;
      TextView feedbackQQ = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQQ == null) {
        break missingId;
      }

      id = R.id.rv_connected_device;
      RecyclerView rvConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectedDevice == null) {
        break missingId;
      }

      id = R.id.rv_scan_device;
      RecyclerView rvScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvScanDevice == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so only this layout's root may be passed to bind.
      return new ActivitySelectBleDeviceBinding((LinearLayout) rootView, feedbackQQ,
          rvConnectedDevice, rvScanDevice, topbar);
    }
    // Builds the error text from the resource name of the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
