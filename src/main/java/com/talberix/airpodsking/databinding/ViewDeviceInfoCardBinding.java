/*
 * Binds the view_device_info_card layout: a LinearLayout root with four required text views,
 * namely ru_title, tv_device, tv_model_name and tv_model_unpair. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and hands it to bind. bind resolves the four
 * ids in that order and either builds the binding or throws NullPointerException naming the first
 * id it could not find.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class ViewDeviceInfoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ruTitle;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvModelUnpair;

  private ViewDeviceInfoCardBinding(@NonNull LinearLayout rootView, @NonNull TextView ruTitle,
      @NonNull TextView tvDevice, @NonNull TextView tvModelName, @NonNull TextView tvModelUnpair) {
    this.rootView = rootView;
    this.ruTitle = ruTitle;
    this.tvDevice = tvDevice;
    this.tvModelName = tvModelName;
    this.tvModelUnpair = tvModelUnpair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, so bind receives the layout's own top view. If
   * attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static ViewDeviceInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_device_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceInfoCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Only the first missing id is reported. For example, if tv_device and tv_model_unpair are
    // both absent, id is left at tv_device when the break happens, and the error names that one.
    missingId: {
      id = R.id.ru_title;
      TextView ruTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruTitle == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_model_unpair;
      TextView tvModelUnpair = ViewBindings.findChildViewById(rootView, id);
      if (tvModelUnpair == null) {
        break missingId;
      }

      // This line runs only when all four text views were found. The root cast to LinearLayout
      // comes last, after the child checks.
      return new ViewDeviceInfoCardBinding((LinearLayout) rootView, ruTitle, tvDevice, tvModelName,
          tvModelUnpair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
