/*
 * Binds the pay item used with the donate layout. It carries the same four views as the plain pay
 * item binding: a CheckBox, an icon and a title text below a LinearLayout root, plus the root
 * itself as llPayItem. Only the layout it inflates differs. bind walks the three children in a
 * fixed order and throws on the first one it cannot find.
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


public final class LayoutItemPayDonateBinding implements ViewBinding {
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

  private LayoutItemPayDonateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPay,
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
  public static LayoutItemPayDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is involved, so the root is returned unattached and with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPayDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attach is false yields matching layout params without adding the
    // view; the flag below does the adding, and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_item_pay_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPayDonateBinding bind(@NonNull View rootView) {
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

      // Taken from the root by a cast, not searched for, so llPayItem and getRoot refer to one
      // view and this step never breaks out of the block.
      LinearLayout llPayItem = (LinearLayout) rootView;

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      return new LayoutItemPayDonateBinding((LinearLayout) rootView, cbPay, ivPayIcon, llPayItem,
          tvPayTitle);
    }
    // For example, a layout with cbPay present but no ivPayIcon leaves id at R.id.ivPayIcon, whose
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
