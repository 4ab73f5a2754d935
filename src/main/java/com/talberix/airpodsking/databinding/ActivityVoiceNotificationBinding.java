/*
 * Gives typed access to the views of the activity_voice_notification layout: a top bar, a scroll
 * view, a banner container, a divider and five QMUICommonListItemView rows. Callers either inflate
 * the layout through inflate, which ends in bind, or call bind on a view they already have. bind
 * resolves all eight required views before the private constructor runs. A returned instance
 * therefore has every field set, and a missing view ends in a NullPointerException naming its id
 * instead.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public final class ActivityVoiceNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lastDivider0;

  @NonNull
  public final LinearLayout llBannerContainer;

  @NonNull
  public final NestedScrollView svAnchor;

  @NonNull
  public final QMUICommonListItemView switchLowBatteryNotification;

  @NonNull
  public final QMUICommonListItemView switchQQMsgNotification;

  @NonNull
  public final QMUICommonListItemView switchVoiceNotification;

  @NonNull
  public final QMUICommonListItemView switchWxMsgNotification;

  @NonNull
  public final QMUICommonListItemView switchZfbMsgNotification;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private; instances come only from bind after every view has been found.
   */
  private ActivityVoiceNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull View lastDivider0, @NonNull LinearLayout llBannerContainer,
      @NonNull NestedScrollView svAnchor,
      @NonNull QMUICommonListItemView switchLowBatteryNotification,
      @NonNull QMUICommonListItemView switchQQMsgNotification,
      @NonNull QMUICommonListItemView switchVoiceNotification,
      @NonNull QMUICommonListItemView switchWxMsgNotification,
      @NonNull QMUICommonListItemView switchZfbMsgNotification, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.lastDivider0 = lastDivider0;
    this.llBannerContainer = llBannerContainer;
    this.svAnchor = svAnchor;
    this.switchLowBatteryNotification = switchLowBatteryNotification;
    this.switchQQMsgNotification = switchQQMsgNotification;
    this.switchVoiceNotification = switchVoiceNotification;
    this.switchWxMsgNotification = switchWxMsgNotification;
    this.switchZfbMsgNotification = switchZfbMsgNotification;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root and not the parent;
    // attaching, when asked for, is done by hand just after.
    View root = inflater.inflate(R.layout.activity_voice_notification, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in a fixed order and reports only the first one that is missing; the same
   * checks run on every call, since nothing is cached.
   */
  @NonNull
  public static ActivityVoiceNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here, and id still names the view that was not found.
    missingId: {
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

      id = R.id.sv_anchor;
      NestedScrollView svAnchor = ViewBindings.findChildViewById(rootView, id);
      if (svAnchor == null) {
        break missingId;
      }

      id = R.id.switch_low_battery_notification;
      // The result type is inferred from the assignment, so a view that has this id but is of
      // another class fails with ClassCastException instead of the missing-view message.
      QMUICommonListItemView switchLowBatteryNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchLowBatteryNotification == null) {
        break missingId;
      }

      id = R.id.switch_QQ_msg_notification;
      QMUICommonListItemView switchQQMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchQQMsgNotification == null) {
        break missingId;
      }

      id = R.id.switch_voice_notification;
      QMUICommonListItemView switchVoiceNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchVoiceNotification == null) {
        break missingId;
      }

      id = R.id.switch_wx_msg_notification;
      QMUICommonListItemView switchWxMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchWxMsgNotification == null) {
        break missingId;
      }

      id = R.id.switch_zfb_msg_notification;
      QMUICommonListItemView switchZfbMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchZfbMsgNotification == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Runs only once all lookups have passed; it throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityVoiceNotificationBinding((LinearLayout) rootView, lastDivider0,
          llBannerContainer, svAnchor, switchLowBatteryNotification, switchQQMsgNotification,
          switchVoiceNotification, switchWxMsgNotification, switchZfbMsgNotification, topbar);
    }
    // Only reached through a break; getResourceName gives the id's package:type/name form for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
