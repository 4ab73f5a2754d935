/*
 * Wraps the fragment_mine layout, whose root is a ScrollView, and exposes seven required children
 * as final fields, two of them QMUIGroupListView lists. inflate creates the view tree and hands it
 * to bind. bind resolves each id in turn and builds the binding only when all seven resolve;
 * otherwise it throws with the resource name of the first absent one.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The icon is an AppCompatImageView while ivAppName is a plain ImageView, and each lookup in
   * bind is typed to match its own field.
   */
  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final ImageView ivAppName;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llBannerContainer;

  /**
   * mineListView and uxListView share a type but are separate instances, each resolved by its own
   * id.
   */
  @NonNull
  public final QMUIGroupListView mineListView;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final QMUIGroupListView uxListView;

  /**
   * Only bind calls this, after checking every argument non-null.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivAppIcon, @NonNull ImageView ivAppName,
      @NonNull LinearLayout llAnchor, @NonNull LinearLayout llBannerContainer,
      @NonNull QMUIGroupListView mineListView, @NonNull TextView tvAppVersion,
      @NonNull QMUIGroupListView uxListView) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.ivAppName = ivAppName;
    this.llAnchor = llAnchor;
    this.llBannerContainer = llBannerContainer;
    this.mineListView = mineListView;
    this.tvAppVersion = tvAppVersion;
    this.uxListView = uxListView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller adds getRoot to a container itself
    // when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater, so it returns the new root rather than the
    // parent, and bind receives the ScrollView it expects to cast.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order; if both llAnchor and tvAppVersion are absent, the exception
    // names llAnchor because its check runs first.
    missingId: {
      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      ImageView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.llAnchor;
      LinearLayout llAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.ll_banner_container;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.mine_list_view;
      QMUIGroupListView mineListView = ViewBindings.findChildViewById(rootView, id);
      if (mineListView == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.ux_list_view;
      QMUIGroupListView uxListView = ViewBindings.findChildViewById(rootView, id);
      if (uxListView == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException even though every
      // child was found.
      return new FragmentMineBinding((ScrollView) rootView, ivAppIcon, ivAppName, llAnchor,
          llBannerContainer, mineListView, tvAppVersion, uxListView);
    }
    // Reached only through a break, so id holds the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
