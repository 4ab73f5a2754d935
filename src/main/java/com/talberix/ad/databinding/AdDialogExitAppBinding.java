/*
 * Binds the exit dialog's root LinearLayout to its banner slot and two buttons, checked in that
 * order. Only the three-argument inflate exists, so callers always state a parent, which may be
 * null, and whether to attach.
 */
package com.talberix.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.ad.R;

/**
 * Binds ad_dialog_exit_app: the exit dialog's confirm and cancel buttons and its banner slot.
 */
public final class AdDialogExitAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  private AdDialogExitAppBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerContainer,
      @NonNull Button btnCancel, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself comes back; a non-null parent only lends it
    // layout params.
    View root = inflater.inflate(R.layout.ad_dialog_exit_app, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDialogExitAppBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that child, for the message
    // after it.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The dialog layout's root must be a LinearLayout for this cast.
      return new AdDialogExitAppBinding((LinearLayout) rootView, bannerContainer, btnCancel, btnConfirm);
    }
    // Only the first missing child is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
