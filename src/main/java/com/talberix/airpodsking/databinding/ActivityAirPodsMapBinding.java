/*
 * Binds the map screen: the map WebView, the device list and an included info window. The info
 * window is found as a plain view and wrapped in its own LayoutMarkerInfoWindowBinding. bind
 * checks the children in order and reports a missing one by its resource name.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for activity_air_pods_map; every bound child is required, and a missing one fails when bind runs.
 */
public final class ActivityAirPodsMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mapWebView;

  @NonNull
  public final LayoutMarkerInfoWindowBinding markerInfoWindow;

  @NonNull
  public final RecyclerView rvDevice;

  private ActivityAirPodsMapBinding(@NonNull LinearLayout rootView, @NonNull WebView mapWebView,
      @NonNull LayoutMarkerInfoWindowBinding markerInfoWindow, @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.mapWebView = mapWebView;
    this.markerInfoWindow = markerInfoWindow;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirPodsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached tree; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirPodsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back; attaching, when asked, is the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_air_pods_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirPodsMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapWebView;
      WebView mapWebView = ViewBindings.findChildViewById(rootView, id);
      if (mapWebView == null) {
        break missingId;
      }

      id = R.id.markerInfoWindow;
      // Looked up as a plain View because only its wrapper binding below is kept.
      View markerInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (markerInfoWindow == null) {
        break missingId;
      }
      // The include is bound here, before rvDevice is looked up, and this wrapper is what the
      // markerInfoWindow field holds.
      LayoutMarkerInfoWindowBinding binding_markerInfoWindow = LayoutMarkerInfoWindowBinding.bind(markerInfoWindow);

      id = R.id.rvDevice;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      // The screen's root must be a LinearLayout for this cast.
      return new ActivityAirPodsMapBinding((LinearLayout) rootView, mapWebView,
          binding_markerInfoWindow, rvDevice);
    }
    // id still holds the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
