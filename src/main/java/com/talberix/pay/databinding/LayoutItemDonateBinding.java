/*
 * Binds the three required children of a donate item: a button, an icon and a money text under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks each child up in a fixed order. It either returns a holder whose final fields keep all
 * four views, or throws naming the first child it could not find.
 */
package com.talberix.pay.databinding;

import com.talberix.pay.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutItemDonateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDonate;

  @NonNull
  public final ImageView ivDonateIcon;

  @NonNull
  public final TextView tvMoney;

  private LayoutItemDonateBinding(@NonNull LinearLayout rootView, @NonNull Button btnDonate,
      @NonNull ImageView ivDonateIcon, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.ivDonateIcon = ivDonateIcon;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container and the root stays
    // detached; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params suited to it; attaching is
    // done separately below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDonateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDonate;
      Button btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.ivDonateIcon;
      ImageView ivDonateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDonateIcon == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutItemDonateBinding((LinearLayout) rootView, btnDonate, ivDonateIcon, tvMoney);
    }
    // id still holds the last id assigned; for example, if the button is found but the icon is
    // not, the message names R.id.ivDonateIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
