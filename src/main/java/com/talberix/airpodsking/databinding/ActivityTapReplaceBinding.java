/*
 * Gives typed access to the views of the activity_tap_replace layout: a top bar, a scroll view, a
 * banner container, two ConstraintLayout groups, dividers and several QMUICommonListItemView rows.
 * inflate loads the layout and passes its root to bind. bind looks up each of the fifteen required
 * views in turn and hands them all to the private constructor. Since the lookup throws at the
 * first missing id, a caller gets either an instance with every field set or no instance at all.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public final class ActivityTapReplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAirPod;

  @NonNull
  public final ConstraintLayout clAirPodPro;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final QMUICommonListItemView doubleTap;

  @NonNull
  public final QMUICommonListItemView fourTap;

  @NonNull
  public final View lastDivider0;

  @NonNull
  public final LinearLayout llBannerContainer;

  @NonNull
  public final QMUICommonListItemView oneTap;

  @NonNull
  public final NestedScrollView svAnchor;

  @NonNull
  public final QMUICommonListItemView switchTapController;

  @NonNull
  public final QMUICommonListItemView threeTap;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final QMUICommonListItemView twoTap;

  /**
   * Private; bind is the only caller, and it passes non-null values only.
   */
  private ActivityTapReplaceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAirPod, @NonNull ConstraintLayout clAirPodPro,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull QMUICommonListItemView doubleTap, @NonNull QMUICommonListItemView fourTap,
      @NonNull View lastDivider0, @NonNull LinearLayout llBannerContainer,
      @NonNull QMUICommonListItemView oneTap, @NonNull NestedScrollView svAnchor,
      @NonNull QMUICommonListItemView switchTapController,
      @NonNull QMUICommonListItemView threeTap, @NonNull QMUITopBarLayout topbar,
      @NonNull QMUICommonListItemView twoTap) {
    this.rootView = rootView;
    this.clAirPod = clAirPod;
    this.clAirPodPro = clAirPodPro;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.doubleTap = doubleTap;
    this.fourTap = fourTap;
    this.lastDivider0 = lastDivider0;
    this.llBannerContainer = llBannerContainer;
    this.oneTap = oneTap;
    this.svAnchor = svAnchor;
    this.switchTapController = switchTapController;
    this.threeTap = threeTap;
    this.topbar = topbar;
    this.twoTap = twoTap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTapReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTapReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, since true would make LayoutInflater
    // return the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_tap_replace, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order below and throws at the first one that is missing, so a layout
   * missing several views reports only the earliest.
   */
  @NonNull
  public static ActivityTapReplaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still set to the resource
    // that was not found.
    missingId: {
      id = R.id.cl_air_pod;
      ConstraintLayout clAirPod = ViewBindings.findChildViewById(rootView, id);
      if (clAirPod == null) {
        break missingId;
      }

      id = R.id.cl_air_pod_pro;
      ConstraintLayout clAirPodPro = ViewBindings.findChildViewById(rootView, id);
      if (clAirPodPro == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.double_tap;
      // findChildViewById is generic, so the cast happens at this assignment: a view that has the
      // id but is not a QMUICommonListItemView throws ClassCastException, not the missing-view
      // exception.
      QMUICommonListItemView doubleTap = ViewBindings.findChildViewById(rootView, id);
      if (doubleTap == null) {
        break missingId;
      }

      id = R.id.four_tap;
      QMUICommonListItemView fourTap = ViewBindings.findChildViewById(rootView, id);
      if (fourTap == null) {
        break missingId;
      }

      id = R.id.last_divider0;
      View lastDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider0 == null) {
        break missingId;
      }

      id = R.id.ll_banner_container;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.one_tap;
      QMUICommonListItemView oneTap = ViewBindings.findChildViewById(rootView, id);
      if (oneTap == null) {
        break missingId;
      }

      id = R.id.sv_anchor;
      NestedScrollView svAnchor = ViewBindings.findChildViewById(rootView, id);
      if (svAnchor == null) {
        break missingId;
      }

      id = R.id.switch_tap_controller;
      QMUICommonListItemView switchTapController = ViewBindings.findChildViewById(rootView, id);
      if (switchTapController == null) {
        break missingId;
      }

      id = R.id.three_tap;
      QMUICommonListItemView threeTap = ViewBindings.findChildViewById(rootView, id);
      if (threeTap == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.two_tap;
      QMUICommonListItemView twoTap = ViewBindings.findChildViewById(rootView, id);
      if (twoTap == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout root to be one; otherwise ClassCastException
      // is thrown after every lookup has already succeeded.
      return new ActivityTapReplaceBinding((LinearLayout) rootView, clAirPod, clAirPodPro, divider1,
          divider2, divider3, doubleTap, fourTap, lastDivider0, llBannerContainer, oneTap, svAnchor,
          switchTapController, threeTap, topbar, twoTap);
    }
    // Only a break gets here; the numeric id becomes its package:type/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
