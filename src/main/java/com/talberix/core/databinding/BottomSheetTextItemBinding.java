/*
 * Binds the simplest bottom-sheet row: a LinearLayout root that also serves as the item container,
 * holding one text view. inflate builds the row and then calls bind. bind casts the root and looks
 * up textView, throwing with its resource name if it is missing. getRoot returns the root.
 */
package com.talberix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.core.R;

public final class BottomSheetTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, taken from the root itself.
   */
  @NonNull
  public final LinearLayout bottomItemContainer;

  @NonNull
  public final TextView textView;

  private BottomSheetTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomItemContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomItemContainer = bottomItemContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of the wrong type throws ClassCastException
      // instead of the missing-view exception.
      LinearLayout bottomItemContainer = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The only success path, reached once textView is found.
      return new BottomSheetTextItemBinding((LinearLayout) rootView, bottomItemContainer, textView);
    }
    // The only way to get here is the textView lookup failing, so the message always names
    // R.id.textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
