/*
 * Gives typed access to the three required views of the bt_device_bottom_sheet layout: a
 * RecyclerView and two TextViews. inflate loads the layout and passes its root to bind. bind finds
 * each view by id and throws, naming the first one that is missing, before the private constructor
 * can build an instance.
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

public final class BtDeviceBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvAddNewDevice;

  @NonNull
  public final TextView tvClose;

  private BtDeviceBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvAddNewDevice, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.rvDevice = rvDevice;
    this.tvAddNewDevice = tvAddNewDevice;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtDeviceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtDeviceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the inflater returns the sheet's own root; when
    // attaching is requested it is done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bt_device_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds rv_device, tv_add_new_device and tv_close in that order; the first that is absent ends
   * the search and is named in the exception.
   */
  @NonNull
  public static BtDeviceBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_new_device;
      TextView tvAddNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewDevice == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new BtDeviceBottomSheetBinding((LinearLayout) rootView, rvDevice, tvAddNewDevice,
          tvClose);
    }
    // Only reached through a break, with id set to the view that was not found; getResourceName
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
