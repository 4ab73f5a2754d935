/*
 * Binds a money option item: a CheckLinearLayout and three CheckedTextViews for money, title and
 * tvYj, all found below a LinearLayout root. Both inflate overloads end in bind. bind looks the
 * four children up in a fixed order, stops at the first absent one and throws with its resource
 * name. On success the binding holds all five views in final fields.
 */
package com.talberix.pay.databinding;

import com.talberix.pay.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.common.view.CheckLinearLayout;

public final class LayoutItemMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants rather than taken from the root, so it is a separate
   * view from the one getRoot returns.
   */
  @NonNull
  public final CheckLinearLayout llPayMoneyItem;

  @NonNull
  public final CheckedTextView tvMoney;

  @NonNull
  public final CheckedTextView tvTitle;

  @NonNull
  public final CheckedTextView tvYj;

  private LayoutItemMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckLinearLayout llPayMoneyItem, @NonNull CheckedTextView tvMoney,
      @NonNull CheckedTextView tvTitle, @NonNull CheckedTextView tvYj) {
    this.rootView = rootView;
    this.llPayMoneyItem = llPayMoneyItem;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.tvYj = tvYj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params; attaching happens only
    // through the flag, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_item_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llPayMoneyItem;
      // The generic lookup result is cast to the variable's type, so a view with this id but of
      // another class throws ClassCastException instead of giving null.
      CheckLinearLayout llPayMoneyItem = ViewBindings.findChildViewById(rootView, id);
      if (llPayMoneyItem == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      CheckedTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CheckedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYj;
      CheckedTextView tvYj = ViewBindings.findChildViewById(rootView, id);
      if (tvYj == null) {
        break missingId;
      }

      return new LayoutItemMoneyBinding((LinearLayout) rootView, llPayMoneyItem, tvMoney, tvTitle,
          tvYj);
    }
    // For example, if tvMoney and tvTitle exist but tvYj does not, id is R.id.tvYj and the
    // exception carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
