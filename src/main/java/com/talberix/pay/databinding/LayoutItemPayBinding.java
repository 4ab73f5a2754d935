/*
 * Binds a pay-method item: a CheckBox, an icon and a title text found under a LinearLayout root,
 * which is also exposed as llPayItem. Callers either inflate the layout or pass an existing view
 * to bind. bind searches for the three children in order and throws on the first missing one. The
 * returned binding keeps every view in final fields.
 */
package com.talberix.pay.databinding;

import com.talberix.pay.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutItemPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPay;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final LinearLayout llPayItem;

  @NonNull
  public final TextView tvPayTitle;

  private LayoutItemPayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPay,
      @NonNull ImageView ivPayIcon, @NonNull LinearLayout llPayItem,
      @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.cbPay = cbPay;
    this.ivPayIcon = ivPayIcon;
    this.llPayItem = llPayItem;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view whose layout params come from the inflater alone, since there is no
    // parent to match.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is added to it separately when
    // attachToParent is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbPay;
      CheckBox cbPay = ViewBindings.findChildViewById(rootView, id);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.ivPayIcon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      // The row is the root itself, obtained by a cast with no lookup, so it cannot be missing and
      // equals getRoot.
      LinearLayout llPayItem = (LinearLayout) rootView;

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llPayItem, after all three child lookups
      // succeeded.
      return new LayoutItemPayBinding((LinearLayout) rootView, cbPay, ivPayIcon, llPayItem,
          tvPayTitle);
    }
    // id here is always one of the three looked-up ids, e.g. R.id.tvPayTitle when only the title
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
