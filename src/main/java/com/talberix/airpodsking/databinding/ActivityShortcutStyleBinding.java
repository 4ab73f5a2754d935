/*
 * Gives typed access to the views of the activity_shortcut_style layout, so callers use final
 * fields instead of looking views up again and again. Both inflate methods load the layout and
 * pass its root to bind; a caller that already has an inflated view can call bind directly. bind
 * finds each required view under the root in a fixed order and wraps the two included sub-layouts
 * in their own binding classes. Only then does it call the private constructor, so a returned
 * instance never holds a null field. The root must be a LinearLayout, because bind casts it to
 * one.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loopeer.shadow.ShadowView;
import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Holds only the references set once in the constructor; nothing is looked up again after bind
 * returns.
 */
public final class ActivityShortcutStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar bgAlphaSeekbar;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final LinearLayout llBannerContainer;

  @NonNull
  public final LinearLayout llBgAlphaLayout;

  @NonNull
  public final LinearLayout llTextAlphaLayout;

  @NonNull
  public final RadioButton rbDark;

  @NonNull
  public final RadioButton rbFollowSystem;

  @NonNull
  public final RadioButton rbLight;

  @NonNull
  public final RadioGroup rgShortcutStyle;

  @NonNull
  public final ShortcutWidgetFullExampleBinding rootLayout1;

  @NonNull
  public final ShortcutWidgetSimpleExampleBinding rootLayout2;

  @NonNull
  public final NestedScrollView svAnchor;

  @NonNull
  public final ShadowView svIcon;

  @NonNull
  public final ShadowView svText;

  @NonNull
  public final AppCompatSeekBar textAlphaSeekbar;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   */
  private ActivityShortcutStyleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar bgAlphaSeekbar, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull LinearLayout llBannerContainer,
      @NonNull LinearLayout llBgAlphaLayout, @NonNull LinearLayout llTextAlphaLayout,
      @NonNull RadioButton rbDark, @NonNull RadioButton rbFollowSystem,
      @NonNull RadioButton rbLight, @NonNull RadioGroup rgShortcutStyle,
      @NonNull ShortcutWidgetFullExampleBinding rootLayout1,
      @NonNull ShortcutWidgetSimpleExampleBinding rootLayout2, @NonNull NestedScrollView svAnchor,
      @NonNull ShadowView svIcon, @NonNull ShadowView svText,
      @NonNull AppCompatSeekBar textAlphaSeekbar, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.bgAlphaSeekbar = bgAlphaSeekbar;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.llBannerContainer = llBannerContainer;
    this.llBgAlphaLayout = llBgAlphaLayout;
    this.llTextAlphaLayout = llTextAlphaLayout;
    this.rbDark = rbDark;
    this.rbFollowSystem = rbFollowSystem;
    this.rbLight = rbLight;
    this.rgShortcutStyle = rgShortcutStyle;
    this.rootLayout1 = rootLayout1;
    this.rootLayout2 = rootLayout2;
    this.svAnchor = svAnchor;
    this.svIcon = svIcon;
    this.svText = svText;
    this.textAlphaSeekbar = textAlphaSeekbar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortcutStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container;
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortcutStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true LayoutInflater
    // returns the parent instead of the new root, and bind needs the layout's own root; parent is
    // still passed so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.activity_shortcut_style, parent, false);
    // attachToParent true needs a non-null parent, or addView below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent view in the order below and names only that one, even if later ones
   * are also missing; if both rb_dark and topbar were absent, the message would cite rb_dark.
   */
  @NonNull
  public static ActivityShortcutStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets each failed lookup leave with a single break, with id still holding the
    // resource that was not found.
    missingId: {
      id = R.id.bg_alpha_seekbar;
      // findChildViewById returns null instead of throwing when no view under rootView has the id,
      // which is what lets each check turn an absence into a break.
      AppCompatSeekBar bgAlphaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (bgAlphaSeekbar == null) {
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

      id = R.id.ll_banner_container;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.ll_bg_alpha_layout;
      LinearLayout llBgAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBgAlphaLayout == null) {
        break missingId;
      }

      id = R.id.ll_text_alpha_layout;
      LinearLayout llTextAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTextAlphaLayout == null) {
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

      id = R.id.rg_shortcut_style;
      RadioGroup rgShortcutStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgShortcutStyle == null) {
        break missingId;
      }

      id = R.id.root_layout_1;
      View rootLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout1 == null) {
        break missingId;
      }
      // Binding the included layout can throw by itself if one of that layout's required views is
      // absent; the message then comes from ShortcutWidgetFullExampleBinding, not from this
      // method.
      ShortcutWidgetFullExampleBinding binding_rootLayout1 = ShortcutWidgetFullExampleBinding.bind(rootLayout1);

      id = R.id.root_layout_2;
      View rootLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout2 == null) {
        break missingId;
      }
      ShortcutWidgetSimpleExampleBinding binding_rootLayout2 = ShortcutWidgetSimpleExampleBinding.bind(rootLayout2);

      id = R.id.sv_anchor;
      NestedScrollView svAnchor = ViewBindings.findChildViewById(rootView, id);
      if (svAnchor == null) {
        break missingId;
      }

      id = R.id.sv_icon;
      ShadowView svIcon = ViewBindings.findChildViewById(rootView, id);
      if (svIcon == null) {
        break missingId;
      }

      id = R.id.sv_text;
      ShadowView svText = ViewBindings.findChildViewById(rootView, id);
      if (svText == null) {
        break missingId;
      }

      id = R.id.text_alpha_seekbar;
      AppCompatSeekBar textAlphaSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (textAlphaSeekbar == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityShortcutStyleBinding((LinearLayout) rootView, bgAlphaSeekbar, divider2,
          divider3, divider4, divider5, llBannerContainer, llBgAlphaLayout, llTextAlphaLayout,
          rbDark, rbFollowSystem, rbLight, rgShortcutStyle, binding_rootLayout1, binding_rootLayout2,
          svAnchor, svIcon, svText, textAlphaSeekbar, topbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
