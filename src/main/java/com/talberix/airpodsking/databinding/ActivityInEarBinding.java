/*
 * Binds the views of the activity_in_ear layout to typed, non-null fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each of the fifteen child views by id in a fixed order and builds an
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id it could not find. All references are final, so a binding always points at the
 * hierarchy it was built from.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public final class ActivityInEarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding contract asks
   * for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout anchor1;

  @NonNull
  public final ConstraintLayout anchor2;

  @NonNull
  public final View lastDivider;

  @NonNull
  public final View lastDivider2;

  @NonNull
  public final View lastDivider3;

  @NonNull
  public final LinearLayout llBannerContainer;

  @NonNull
  public final QMUIRadiusImageView svImg;

  @NonNull
  public final QMUIRadiusImageView svImg1;

  @NonNull
  public final QMUICommonListItemView switchInCaseDetection;

  @NonNull
  public final QMUICommonListItemView switchInEarDetection;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvSay1;

  @NonNull
  public final TextView tvSay2;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has been
   * checked for null.
   */
  private ActivityInEarBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout anchor1,
      @NonNull ConstraintLayout anchor2, @NonNull View lastDivider, @NonNull View lastDivider2,
      @NonNull View lastDivider3, @NonNull LinearLayout llBannerContainer,
      @NonNull QMUIRadiusImageView svImg, @NonNull QMUIRadiusImageView svImg1,
      @NonNull QMUICommonListItemView switchInCaseDetection,
      @NonNull QMUICommonListItemView switchInEarDetection, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvContent, @NonNull TextView tvContent1, @NonNull TextView tvSay1,
      @NonNull TextView tvSay2) {
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.lastDivider = lastDivider;
    this.lastDivider2 = lastDivider2;
    this.lastDivider3 = lastDivider3;
    this.llBannerContainer = llBannerContainer;
    this.svImg = svImg;
    this.svImg1 = svImg1;
    this.switchInCaseDetection = switchInCaseDetection;
    this.switchInEarDetection = switchInEarDetection;
    this.topbar = topbar;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvSay1 = tvSay1;
    this.tvSay2 = tvSay2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInEarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is detached until the caller adds it,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInEarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent, not
    // the layout's own root, and bind needs the layout root. The parent is still passed so the
    // root's layout params can be built for it.
    View root = inflater.inflate(R.layout.activity_in_ear, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the returned binding wraps a root that is already in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInEarBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with id still holding the missing view's id.
    int id;
    // The labelled block lets each failed check skip the constructor and jump to the error path.
    // Success returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. For example, with anchor2 and topbar both missing, the message names anchor2.
      id = R.id.anchor1;
      ConstraintLayout anchor1 = ViewBindings.findChildViewById(rootView, id);
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.anchor2;
      ConstraintLayout anchor2 = ViewBindings.findChildViewById(rootView, id);
      if (anchor2 == null) {
        break missingId;
      }

      id = R.id.last_divider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.last_divider2;
      View lastDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider2 == null) {
        break missingId;
      }

      id = R.id.last_divider3;
      View lastDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider3 == null) {
        break missingId;
      }

      id = R.id.llBannerContainer;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.sv_img;
      QMUIRadiusImageView svImg = ViewBindings.findChildViewById(rootView, id);
      if (svImg == null) {
        break missingId;
      }

      id = R.id.sv_img1;
      QMUIRadiusImageView svImg1 = ViewBindings.findChildViewById(rootView, id);
      if (svImg1 == null) {
        break missingId;
      }

      id = R.id.switchInCaseDetection;
      QMUICommonListItemView switchInCaseDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchInCaseDetection == null) {
        break missingId;
      }

      id = R.id.switchInEarDetection;
      QMUICommonListItemView switchInEarDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchInEarDetection == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvSay1;
      TextView tvSay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSay1 == null) {
        break missingId;
      }

      id = R.id.tvSay2;
      TextView tvSay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSay2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Binding a root of any other type
      // fails here with ClassCastException, after all lookups have passed.
      return new ActivityInEarBinding((LinearLayout) rootView, anchor1, anchor2, lastDivider,
          lastDivider2, lastDivider3, llBannerContainer, svImg, svImg1, switchInCaseDetection,
          switchInEarDetection, topbar, tvContent, tvContent1, tvSay1, tvSay2);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails at bind time, so a field is never left null for later
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
