/*
 * Binds the debug screen's single start-service button under a LinearLayout root. Every inflate
 * goes through bind, so a layout without debug_btn_start_service throws as soon as it is inflated.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

/**
 * View binding for activity_debug; every bound child is required, and a missing one fails when bind runs.
 */
public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button debugBtnStartService;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button debugBtnStartService) {
    this.rootView = rootView;
    this.debugBtnStartService = debugBtnStartService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back; a non-null parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.debug_btn_start_service;
      Button debugBtnStartService = ViewBindings.findChildViewById(rootView, id);
      if (debugBtnStartService == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityDebugBinding((LinearLayout) rootView, debugBtnStartService);
    }
    // The message names the missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
