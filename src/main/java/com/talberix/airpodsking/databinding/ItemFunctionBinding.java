/*
 * Binds the item_function layout: a LinearLayout root holding an icon and a title. bind looks up
 * the two children by id and reuses the root itself as llFunctionItem, so that field and getRoot
 * return the same object.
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

import com.talberix.guides.R;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFunctionIcon;

  @NonNull
  public final LinearLayout llFunctionItem;

  @NonNull
  public final TextView tvFunctionTitle;

  /**
   * bind passes the same instance as both rootView and llFunctionItem.
   */
  private ItemFunctionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFunctionIcon,
      @NonNull LinearLayout llFunctionItem, @NonNull TextView tvFunctionTitle) {
    this.rootView = rootView;
    this.ivFunctionIcon = ivFunctionIcon;
    this.llFunctionItem = llFunctionItem;
    this.tvFunctionTitle = tvFunctionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so the view handed to bind is always the inflated
    // item root, never parent.
    View root = inflater.inflate(R.layout.item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_function_icon;
      ImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIcon == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, and id is not updated here, so this step
      // cannot raise the missing-view exception; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout llFunctionItem = (LinearLayout) rootView;

      id = R.id.tv_function_title;
      TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      return new ItemFunctionBinding((LinearLayout) rootView, ivFunctionIcon, llFunctionItem,
          tvFunctionTitle);
    }
    // If the title is absent, id holds tv_function_title, assigned just before that lookup, so the
    // message names the title, not the icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
