/*
 * Binds one cell of the feedback photo grid: a ConstraintLayout root holding a rounded photo view
 * and a delete image. inflate builds the cell, optionally adds it to a parent, and calls bind.
 * bind looks up the photo first and then the delete view, throwing with the resource name of the
 * first one missing. getRoot returns the cell root, ready to hand back to an adapter.
 */
package com.talberix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.core.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FeedbackGridPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivPhoto;

  /**
   * Typed as a plain ImageView, so only ImageView methods are available without a cast.
   */
  @NonNull
  public final ImageView tvDelete;

  private FeedbackGridPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivPhoto, @NonNull ImageView tvDelete) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackGridPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackGridPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When used from an adapter, passing the parent with attachToParent false gives the cell the
    // parent's layout params and leaves attaching to the grid.
    View root = inflater.inflate(R.layout.feedback_grid_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackGridPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // ivPhoto is checked first, so a cell missing both views reports R.id.ivPhoto.
    missingId: {
      id = R.id.ivPhoto;
      QMUIRadiusImageView2 ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new FeedbackGridPhotoItemBinding((ConstraintLayout) rootView, ivPhoto, tvDelete);
    }
    // Reports the id where the lookup stopped, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
