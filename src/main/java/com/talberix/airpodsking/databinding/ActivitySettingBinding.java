/*
 * Gives the settings screen typed access to its views: two group lists, a banner container, two
 * divider views and a top bar. Both inflate overloads produce the view tree from activity_setting
 * and end in bind. bind looks up each of the six required IDs under the root in order. The first
 * one absent stops the search, and its resource name is thrown in a NullPointerException;
 * otherwise all six and the root go to the private constructor. The binding keeps these references
 * and does no further work.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lastDivider1;

  @NonNull
  public final View lastDivider2;

  @NonNull
  public final LinearLayout llBannerContainer;

  /**
   * The first of two separate group lists; this class only holds it.
   */
  @NonNull
  public final QMUIGroupListView permissionListView;

  @NonNull
  public final QMUIGroupListView stableListView;

  @NonNull
  public final QMUITopBarLayout topbar;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull View lastDivider1,
      @NonNull View lastDivider2, @NonNull LinearLayout llBannerContainer,
      @NonNull QMUIGroupListView permissionListView, @NonNull QMUIGroupListView stableListView,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.lastDivider1 = lastDivider1;
    this.lastDivider2 = lastDivider2;
    this.llBannerContainer = llBannerContainer;
    this.permissionListView = permissionListView;
    this.stableListView = stableListView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done by addView below, so a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first view not found, e.g.
    // last_divider_2 if last_divider_1 was found but last_divider_2 was not.
    missingId: {
      id = R.id.last_divider_1;
      View lastDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider1 == null) {
        break missingId;
      }

      id = R.id.last_divider_2;
      View lastDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider2 == null) {
        break missingId;
      }

      id = R.id.ll_banner_container;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.permission_list_view;
      QMUIGroupListView permissionListView = ViewBindings.findChildViewById(rootView, id);
      if (permissionListView == null) {
        break missingId;
      }

      id = R.id.stable_list_view;
      QMUIGroupListView stableListView = ViewBindings.findChildViewById(rootView, id);
      if (stableListView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive this layout's root; this runs only
      // after all six lookups succeed.
      return new ActivitySettingBinding((LinearLayout) rootView, lastDivider1, lastDivider2,
          llBannerContainer, permissionListView, stableListView, topbar);
    }
    // Converts the ID that caused the break into its resource name, so the exception message names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
