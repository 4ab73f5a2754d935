/*
 * Wraps the popup-style screen's inflated layout in one object with a typed, final reference to
 * each view the screen needs. Callers then read fields instead of repeating lookups. Both inflate
 * overloads end in bind, which looks up each required ID under the root. bind stops at the first
 * ID it cannot find and throws with that ID's resource name; otherwise it passes every view to the
 * private constructor. Two entries are bindings of included sub-layouts rather than plain views.
 * After construction the object only holds references and does no further work.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loopeer.shadow.ShadowView;
import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

/**
 * The constructor is private, so instances come only from bind, and every field below is non-null
 * once an instance is returned.
 */
public final class ActivityPopupStyleBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout, kept private and handed out through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar alphaSeekbar;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View lastDivider0;

  @NonNull
  public final LinearLayout llAlphaLayout;

  @NonNull
  public final LinearLayout llBannerContainer;

  @NonNull
  public final LinearLayout llRadiusLayout;

  /**
   * Not a view but the binding of an included sub-layout; its own fields reach that layout's
   * children, and its root is the view found under ll_show_dark.
   */
  @NonNull
  public final LayoutSysaliaBottomSheetExampleBinding llShowDark;

  @NonNull
  public final ConstraintLayout llShowLayout;

  /**
   * Same nested binding type as llShowDark, built from the view found under ll_show_light, so both
   * previews expose the same field names.
   */
  @NonNull
  public final LayoutSysaliaBottomSheetExampleBinding llShowLight;

  @NonNull
  public final AppCompatSeekBar radiusSeekbar;

  @NonNull
  public final RadioButton rbDark;

  @NonNull
  public final RadioButton rbFollowSystem;

  @NonNull
  public final RadioButton rbLight;

  @NonNull
  public final RadioGroup rgPopupStyle;

  @NonNull
  public final ShadowView shadowViewShowDark;

  @NonNull
  public final ShadowView shadowViewShowLight;

  @NonNull
  public final QMUICommonListItemView showDialogTime;

  @NonNull
  public final NestedScrollView svAnchor;

  @NonNull
  public final QMUICommonListItemView switchShowPopup;

  @NonNull
  public final QMUICommonListItemView switchShowPopupInApp;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvExample;

  /**
   * Only stores references; no null checks are made here because bind has already rejected any
   * absent view before calling it.
   */
  private ActivityPopupStyleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar alphaSeekbar, @NonNull Button btnPreview, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View lastDivider0,
      @NonNull LinearLayout llAlphaLayout, @NonNull LinearLayout llBannerContainer,
      @NonNull LinearLayout llRadiusLayout, @NonNull LayoutSysaliaBottomSheetExampleBinding llShowDark,
      @NonNull ConstraintLayout llShowLayout,
      @NonNull LayoutSysaliaBottomSheetExampleBinding llShowLight,
      @NonNull AppCompatSeekBar radiusSeekbar, @NonNull RadioButton rbDark,
      @NonNull RadioButton rbFollowSystem, @NonNull RadioButton rbLight,
      @NonNull RadioGroup rgPopupStyle, @NonNull ShadowView shadowViewShowDark,
      @NonNull ShadowView shadowViewShowLight, @NonNull QMUICommonListItemView showDialogTime,
      @NonNull NestedScrollView svAnchor, @NonNull QMUICommonListItemView switchShowPopup,
      @NonNull QMUICommonListItemView switchShowPopupInApp, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvAnchor, @NonNull TextView tvExample) {
    this.rootView = rootView;
    this.alphaSeekbar = alphaSeekbar;
    this.btnPreview = btnPreview;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.lastDivider0 = lastDivider0;
    this.llAlphaLayout = llAlphaLayout;
    this.llBannerContainer = llBannerContainer;
    this.llRadiusLayout = llRadiusLayout;
    this.llShowDark = llShowDark;
    this.llShowLayout = llShowLayout;
    this.llShowLight = llShowLight;
    this.radiusSeekbar = radiusSeekbar;
    this.rbDark = rbDark;
    this.rbFollowSystem = rbFollowSystem;
    this.rbLight = rbLight;
    this.rgPopupStyle = rgPopupStyle;
    this.shadowViewShowDark = shadowViewShowDark;
    this.shadowViewShowLight = shadowViewShowLight;
    this.showDialogTime = showDialogTime;
    this.svAnchor = svAnchor;
    this.switchShowPopup = switchShowPopup;
    this.switchShowPopupInApp = switchShowPopupInApp;
    this.topbar = topbar;
    this.tvAnchor = tvAnchor;
    this.tvExample = tvExample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflating with no parent and no attachment, so the root's layout_ attributes are
    // not turned into layout params and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type;
    // attaching is left to addView below, so bind receives the same root object either way.
    View root = inflater.inflate(R.layout.activity_popup_style, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws; with false, parent
    // may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupStyleBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, when a lookup fails and control leaves the block, it
    // still holds the ID that was not found.
    int id;
    // Labeled block used as an early exit: any break skips the constructor and lands on the error
    // path below. The first absent view ends the search, so only that one is reported even if
    // several are missing.
    missingId: {
      id = R.id.alpha_seekbar;
      // Searches beneath rootView for the ID and returns the result already typed; a view of
      // another class under this ID fails the cast with ClassCastException instead of yielding
      // null.
      AppCompatSeekBar alphaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeekbar == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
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

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.last_divider_0;
      View lastDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider0 == null) {
        break missingId;
      }

      id = R.id.ll_alpha_layout;
      LinearLayout llAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaLayout == null) {
        break missingId;
      }

      id = R.id.ll_banner_container;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_radius_layout;
      LinearLayout llRadiusLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRadiusLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_dark;
      // Fetched as a plain View because it is the root of an included layout; the next lines wrap
      // it in its own binding.
      View llShowDark = ViewBindings.findChildViewById(rootView, id);
      if (llShowDark == null) {
        break missingId;
      }
      // The nested bind checks its own required children and throws by itself if one is absent,
      // before any of the IDs after ll_show_dark here are checked.
      LayoutSysaliaBottomSheetExampleBinding binding_llShowDark = LayoutSysaliaBottomSheetExampleBinding.bind(llShowDark);

      id = R.id.ll_show_layout;
      ConstraintLayout llShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShowLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_light;
      View llShowLight = ViewBindings.findChildViewById(rootView, id);
      if (llShowLight == null) {
        break missingId;
      }
      // As with the dark preview, this nested bind runs before radius_seekbar and the views after
      // it are looked up.
      LayoutSysaliaBottomSheetExampleBinding binding_llShowLight = LayoutSysaliaBottomSheetExampleBinding.bind(llShowLight);

      id = R.id.radius_seekbar;
      AppCompatSeekBar radiusSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekbar == null) {
        break missingId;
      }

      id = R.id.rb_dark;
      RadioButton rbDark = ViewBindings.findChildViewById(rootView, id);
      if (rbDark == null) {
        break missingId;
      }

      id = R.id.rb_follow_system;
      RadioButton rbFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbFollowSystem == null) {
        break missingId;
      }

      id = R.id.rb_light;
      RadioButton rbLight = ViewBindings.findChildViewById(rootView, id);
      if (rbLight == null) {
        break missingId;
      }

      id = R.id.rg_popup_style;
      RadioGroup rgPopupStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgPopupStyle == null) {
        break missingId;
      }

      id = R.id.shadow_view_show_dark;
      ShadowView shadowViewShowDark = ViewBindings.findChildViewById(rootView, id);
      if (shadowViewShowDark == null) {
        break missingId;
      }

      id = R.id.shadow_view_show_light;
      ShadowView shadowViewShowLight = ViewBindings.findChildViewById(rootView, id);
      if (shadowViewShowLight == null) {
        break missingId;
      }

      id = R.id.show_dialog_time;
      QMUICommonListItemView showDialogTime = ViewBindings.findChildViewById(rootView, id);
      if (showDialogTime == null) {
        break missingId;
      }

      id = R.id.sv_anchor;
      NestedScrollView svAnchor = ViewBindings.findChildViewById(rootView, id);
      if (svAnchor == null) {
        break missingId;
      }

      id = R.id.switch_show_popup;
      QMUICommonListItemView switchShowPopup = ViewBindings.findChildViewById(rootView, id);
      if (switchShowPopup == null) {
        break missingId;
      }

      id = R.id.switch_show_popup_in_app;
      QMUICommonListItemView switchShowPopupInApp = ViewBindings.findChildViewById(rootView, id);
      if (switchShowPopupInApp == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      TextView tvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's root; a root of
      // another class throws ClassCastException here, after all lookups have passed.
      return new ActivityPopupStyleBinding((LinearLayout) rootView, alphaSeekbar, btnPreview,
          divider1, divider2, divider3, divider4, divider5, divider6, lastDivider0, llAlphaLayout,
          llBannerContainer, llRadiusLayout, binding_llShowDark, llShowLayout, binding_llShowLight,
          radiusSeekbar, rbDark, rbFollowSystem, rbLight, rgPopupStyle, shadowViewShowDark,
          shadowViewShowLight, showDialogTime, svAnchor, switchShowPopup, switchShowPopupInApp,
          topbar, tvAnchor, tvExample);
    }
    // Turns the numeric ID left in id into its full resource name for the message, e.g. of the
    // form package:id/btn_preview when btn_preview was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an exception rather than a null return, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
