/*
 * Binds one bottom-sheet row made of an image, a text label and a right-side font icon, inside a
 * LinearLayout root. inflate builds the row and then calls bind. bind first takes the root as the
 * container, then looks up the three children in order, throwing with the resource name of the
 * first one missing. getRoot and bottomItemContainer both return the same root view.
 */
package com.talberix.core.databinding;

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

import com.talberix.core.R;
import com.talberix.core.ui.view.icon.FontIconTextView;

public final class BottomSheetImageTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout bottomItemContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontIconTextView rightIconView;

  @NonNull
  public final TextView textView;

  private BottomSheetImageTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomItemContainer, @NonNull ImageView imageView,
      @NonNull FontIconTextView rightIconView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomItemContainer = bottomItemContainer;
    this.imageView = imageView;
    this.rightIconView = rightIconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception, and id is not yet set at that
      // point.
      LinearLayout bottomItemContainer = (LinearLayout) rootView;

      // The lookups run in the order imageView, rightIconView, textView; the first one missing
      // decides which id is reported.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rightIconView;
      FontIconTextView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the container.
      return new BottomSheetImageTextItemBinding((LinearLayout) rootView, bottomItemContainer,
          imageView, rightIconView, textView);
    }
    // id always holds a real lookup id here, because only the lookups inside the block can break
    // out of it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
