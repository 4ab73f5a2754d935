/*
 * Binds the view_scan_state layout to typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up seven children by ID in a fixed order, then either wraps
 * them with the root in a new instance or throws at the first one that is missing. Every exposed
 * field is therefore non-null once an instance exists, and the layout root must be a LinearLayout.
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

public final class ViewScanStateBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot so a host can attach it or set it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPair;

  @NonNull
  public final ImageView ivPairLoading;

  @NonNull
  public final TextView tvGoToBluetooth;

  @NonNull
  public final TextView tvManualPair;

  @NonNull
  public final TextView tvPairState;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewScanStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPair,
      @NonNull ImageView ivPairLoading, @NonNull TextView tvGoToBluetooth,
      @NonNull TextView tvManualPair, @NonNull TextView tvPairState, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPair = ivPair;
    this.ivPairLoading = ivPairLoading;
    this.tvGoToBluetooth = tvGoToBluetooth;
    this.tvManualPair = tvManualPair;
    this.tvPairState = tvPairState;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, which bind needs; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.view_scan_state, parent, false);
    // Attachment is done by hand after inflation, so parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanStateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if only tvPairState is
    // absent, the first four succeed and the break leaves id set to R.id.tvPairState.
    missingId: {
      id = R.id.ivPair;
      ImageView ivPair = ViewBindings.findChildViewById(rootView, id);
      if (ivPair == null) {
        break missingId;
      }

      id = R.id.ivPairLoading;
      ImageView ivPairLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPairLoading == null) {
        break missingId;
      }

      id = R.id.tvGoToBluetooth;
      TextView tvGoToBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToBluetooth == null) {
        break missingId;
      }

      id = R.id.tvManualPair;
      TextView tvManualPair = ViewBindings.findChildViewById(rootView, id);
      if (tvManualPair == null) {
        break missingId;
      }

      id = R.id.tvPairState;
      TextView tvPairState = ViewBindings.findChildViewById(rootView, id);
      if (tvPairState == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ViewScanStateBinding((LinearLayout) rootView, ivPair, ivPairLoading,
          tvGoToBluetooth, tvManualPair, tvPairState, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view, for example ending in id/tvPairState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
