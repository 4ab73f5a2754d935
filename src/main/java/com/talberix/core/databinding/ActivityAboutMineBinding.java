/*
 * Holds typed references to every view in the about-mine layout so callers never look them up by
 * id. There are two ways in: inflate builds the layout and passes the root to bind, or bind can be
 * called directly on a root that is already inflated. bind looks up each required child in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. If all
 * are found, it builds the binding with the root cast to LinearLayout. getRoot returns that root,
 * for example as an activity's content view.
 */
package com.talberix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.core.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public final class ActivityAboutMineBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind casts it to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIGroupListView aboutMineListView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llAnchor2;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCompanyIcpNumber;

  @NonNull
  public final TextView tvCompanyVersion;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvUserProtocolAndPrivacy;

  private ActivityAboutMineBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIGroupListView aboutMineListView, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayout llAnchor, @NonNull LinearLayout llAnchor2,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView tvAppName, @NonNull TextView tvAppVersion,
      @NonNull TextView tvCompanyIcpNumber, @NonNull TextView tvCompanyVersion,
      @NonNull TextView tvDescription, @NonNull TextView tvUserProtocolAndPrivacy) {
    this.rootView = rootView;
    this.aboutMineListView = aboutMineListView;
    this.ivAppIcon = ivAppIcon;
    this.llAnchor = llAnchor;
    this.llAnchor2 = llAnchor2;
    this.topbar = topbar;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.tvCompanyIcpNumber = tvCompanyIcpNumber;
    this.tvCompanyVersion = tvCompanyVersion;
    this.tvDescription = tvDescription;
    this.tvUserProtocolAndPrivacy = tvUserProtocolAndPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no layout params from a parent are applied
   * to the root.
   */
  @NonNull
  public static ActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built, and attachment is done by hand
    // below. If attachToParent were passed on, inflate would return the parent instead, and bind
    // would receive the wrong root.
    View root = inflater.inflate(R.layout.activity_about_mine, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws; no field is ever left null.
   */
  @NonNull
  public static ActivityAboutMineBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed.
    // Example: if tvAppName is absent, the five lookups before it succeed, the break happens with
    // id equal to R.id.tvAppName, and the five views after it are never searched.
    // findChildViewById searches the root's children, not the root itself.
    missingId: {
      id = R.id.aboutMineListView;
      QMUIGroupListView aboutMineListView = ViewBindings.findChildViewById(rootView, id);
      if (aboutMineListView == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.llAnchor;
      LinearLayout llAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.llAnchor2;
      LinearLayout llAnchor2 = ViewBindings.findChildViewById(rootView, id);
      if (llAnchor2 == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCompanyIcpNumber;
      TextView tvCompanyIcpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyIcpNumber == null) {
        break missingId;
      }

      id = R.id.tvCompanyVersion;
      TextView tvCompanyVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyVersion == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvUserProtocolAndPrivacy;
      TextView tvUserProtocolAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocolAndPrivacy == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ActivityAboutMineBinding((LinearLayout) rootView, aboutMineListView, ivAppIcon,
          llAnchor, llAnchor2, topbar, tvAppName, tvAppVersion, tvCompanyIcpNumber,
          tvCompanyVersion, tvDescription, tvUserProtocolAndPrivacy);
    }
    // Turns the failing id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
