/*
 * Binds a donate item whose root is a CheckLinearLayout and exposes that root a second time as
 * llDonateItem, along with an icon and a money text. inflate builds the view from the layout and
 * hands it to bind. bind searches for the two children in order and throws on the first one that
 * is absent.
 */
package com.talberix.pay.databinding;

import com.talberix.pay.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.common.view.CheckLinearLayout;

public final class LayoutItemDonateWithCheckBinding implements ViewBinding {
  @NonNull
  private final CheckLinearLayout rootView;

  @NonNull
  public final ImageView ivDonateIcon;

  @NonNull
  public final CheckLinearLayout llDonateItem;

  @NonNull
  public final TextView tvMoney;

  private LayoutItemDonateWithCheckBinding(@NonNull CheckLinearLayout rootView,
      @NonNull ImageView ivDonateIcon, @NonNull CheckLinearLayout llDonateItem,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivDonateIcon = ivDonateIcon;
    this.llDonateItem = llDonateItem;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public CheckLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDonateWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached, with only the layout params the inflater makes without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDonateWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off still gives the root layout params that fit
    // that parent, while attaching follows this method's own flag; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_item_donate_with_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDonateWithCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDonateIcon;
      ImageView ivDonateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDonateIcon == null) {
        break missingId;
      }

      // llDonateItem is the root itself, taken by a cast rather than a lookup, so it can never be
      // the missing view and is the same object getRoot returns.
      CheckLinearLayout llDonateItem = (CheckLinearLayout) rootView;

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new LayoutItemDonateWithCheckBinding((CheckLinearLayout) rootView, ivDonateIcon,
          llDonateItem, tvMoney);
    }
    // Only R.id.ivDonateIcon or R.id.tvMoney can reach here, because the cast above never leaves
    // the block early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
