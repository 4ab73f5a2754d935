/*
 * Holds typed references to the views of the activity_notification_style layout, so callers can
 * reach them without their own findViewById calls. An instance comes from inflate, which inflates
 * the layout and hands its root to bind, or from bind on a root that is already inflated. bind
 * looks up each required view under that root in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. The private constructor runs only when every
 * lookup has succeeded. Three of the entries are held as nested binding objects rather than raw
 * views.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loopeer.shadow.ShadowView;
import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public final class ActivityNotificationStyleBinding implements ViewBinding {
  /**
   * The view all lookups were made under. It stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final QMUICommonListItemView hideNotificationDeviceName;

  @NonNull
  public final QMUICommonListItemView hideNotificationDisconnect;

  @NonNull
  public final QMUICommonListItemView hideWaitingNotification;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lastDivider0;

  @NonNull
  public final LinearLayout llBannerContainer;

  /**
   * A nested binding built from the child with id ll_full, not the view itself. llText and
   * rootLayout follow the same pattern.
   */
  @NonNull
  public final LayoutSysaliaNotificationExampleBinding llFull;

  @NonNull
  public final LayoutSysaliaNotificationTextExampleBinding llText;

  @NonNull
  public final CheckBox rbFull;

  @NonNull
  public final CheckBox rbIcon;

  @NonNull
  public final CheckBox rbProgress;

  @NonNull
  public final CheckBox rbSimple;

  @NonNull
  public final CheckBox rbText;

  /**
   * Despite its name this is not this binding's root: it wraps the child with id root_layout,
   * while the real root is rootView.
   */
  @NonNull
  public final LayoutStatusBarIconExampleBinding rootLayout;

  @NonNull
  public final NestedScrollView svAnchor;

  @NonNull
  public final ShadowView svFull;

  @NonNull
  public final ShadowView svIcon;

  @NonNull
  public final LinearLayout svIconLayout;

  @NonNull
  public final ShadowView svProgress;

  @NonNull
  public final LinearLayout svProgressLayout;

  @NonNull
  public final ShadowView svSimple;

  @NonNull
  public final ShadowView svText;

  @NonNull
  public final LinearLayout svTextLayout;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private ActivityNotificationStyleBinding(@NonNull LinearLayout rootView, @NonNull View divider2,
      @NonNull QMUICommonListItemView hideNotificationDeviceName,
      @NonNull QMUICommonListItemView hideNotificationDisconnect,
      @NonNull QMUICommonListItemView hideWaitingNotification, @NonNull ImageView ivIcon,
      @NonNull View lastDivider0, @NonNull LinearLayout llBannerContainer,
      @NonNull LayoutSysaliaNotificationExampleBinding llFull,
      @NonNull LayoutSysaliaNotificationTextExampleBinding llText, @NonNull CheckBox rbFull,
      @NonNull CheckBox rbIcon, @NonNull CheckBox rbProgress, @NonNull CheckBox rbSimple,
      @NonNull CheckBox rbText, @NonNull LayoutStatusBarIconExampleBinding rootLayout,
      @NonNull NestedScrollView svAnchor, @NonNull ShadowView svFull, @NonNull ShadowView svIcon,
      @NonNull LinearLayout svIconLayout, @NonNull ShadowView svProgress,
      @NonNull LinearLayout svProgressLayout, @NonNull ShadowView svSimple,
      @NonNull ShadowView svText, @NonNull LinearLayout svTextLayout,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.hideNotificationDeviceName = hideNotificationDeviceName;
    this.hideNotificationDisconnect = hideNotificationDisconnect;
    this.hideWaitingNotification = hideWaitingNotification;
    this.ivIcon = ivIcon;
    this.lastDivider0 = lastDivider0;
    this.llBannerContainer = llBannerContainer;
    this.llFull = llFull;
    this.llText = llText;
    this.rbFull = rbFull;
    this.rbIcon = rbIcon;
    this.rbProgress = rbProgress;
    this.rbSimple = rbSimple;
    this.rbText = rbText;
    this.rootLayout = rootLayout;
    this.svAnchor = svAnchor;
    this.svFull = svFull;
    this.svIcon = svIcon;
    this.svIconLayout = svIconLayout;
    this.svProgress = svProgress;
    this.svProgressLayout = svProgressLayout;
    this.svSimple = svSimple;
    this.svText = svText;
    this.svTextLayout = svTextLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is attached nowhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_notification_style, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break means the view for the current id was absent. The block ends in
    // a return, so the throw below is reached only through a break.
    missingId: {
      id = R.id.divider2;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and gives
      // null when nothing matches.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.hide_notification_device_name;
      QMUICommonListItemView hideNotificationDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (hideNotificationDeviceName == null) {
        break missingId;
      }

      id = R.id.hide_notification_disconnect;
      QMUICommonListItemView hideNotificationDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (hideNotificationDisconnect == null) {
        break missingId;
      }

      id = R.id.hide_waiting_notification;
      QMUICommonListItemView hideWaitingNotification = ViewBindings.findChildViewById(rootView, id);
      if (hideWaitingNotification == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.ll_full;
      // Looked up as a plain View because only its nested binding is kept.
      View llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind. The field then holds that binding,
      // giving access to the views inside the included layout.
      LayoutSysaliaNotificationExampleBinding binding_llFull = LayoutSysaliaNotificationExampleBinding.bind(llFull);

      id = R.id.ll_text;
      View llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }
      LayoutSysaliaNotificationTextExampleBinding binding_llText = LayoutSysaliaNotificationTextExampleBinding.bind(llText);

      id = R.id.rb_full;
      CheckBox rbFull = ViewBindings.findChildViewById(rootView, id);
      if (rbFull == null) {
        break missingId;
      }

      id = R.id.rb_icon;
      CheckBox rbIcon = ViewBindings.findChildViewById(rootView, id);
      if (rbIcon == null) {
        break missingId;
      }

      id = R.id.rb_progress;
      CheckBox rbProgress = ViewBindings.findChildViewById(rootView, id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.id.rb_simple;
      CheckBox rbSimple = ViewBindings.findChildViewById(rootView, id);
      if (rbSimple == null) {
        break missingId;
      }

      id = R.id.rb_text;
      CheckBox rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.root_layout;
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      LayoutStatusBarIconExampleBinding binding_rootLayout = LayoutStatusBarIconExampleBinding.bind(rootLayout);

      id = R.id.sv_anchor;
      NestedScrollView svAnchor = ViewBindings.findChildViewById(rootView, id);
      if (svAnchor == null) {
        break missingId;
      }

      id = R.id.sv_full;
      ShadowView svFull = ViewBindings.findChildViewById(rootView, id);
      if (svFull == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      ShadowView svIcon = ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.sv_icon_layout;
      LinearLayout svIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (svIconLayout == null) {
        break missingId;
      }

      id = R.id.sv_progress;
      ShadowView svProgress = ViewBindings.findChildViewById(rootView, id);
      if (svProgress == null) {
        break missingId;
      }

      id = R.id.sv_progress_layout;
      LinearLayout svProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (svProgressLayout == null) {
        break missingId;
      }

      id = R.id.sv_simple;
      ShadowView svSimple = ViewBindings.findChildViewById(rootView, id);
      if (svSimple == null) {
        break missingId;
      }

      id = R.id.sv_text;
      ShadowView svText = ViewBindings.findChildViewById(rootView, id);
      if (svText == null) {
        break missingId;
      }

      id = R.id.sv_text_layout;
      LinearLayout svTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (svTextLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException even though every child was found.
      return new ActivityNotificationStyleBinding((LinearLayout) rootView, divider2,
          hideNotificationDeviceName, hideNotificationDisconnect, hideWaitingNotification, ivIcon,
          lastDivider0, llBannerContainer, binding_llFull, binding_llText, rbFull, rbIcon,
          rbProgress, rbSimple, rbText, binding_rootLayout, svAnchor, svFull, svIcon, svIconLayout,
          svProgress, svProgressLayout, svSimple, svText, svTextLayout, topbar);
    }
    // Turns the id of the first absent view, in lookup order, into its full resource name. For
    // example, if divider2 is missing, the name ends in id/divider2 and none of the later lookups
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so callers never need
    // a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
