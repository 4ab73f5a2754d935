/*
 * Holds typed references to the test-ad screen's root LinearLayout and its children: six buttons,
 * a banner container and a top bar. Both inflate overloads build the layout detached, attach it
 * only on request, then hand the root to bind. bind looks each child up by id in a fixed order and
 * constructs the binding only after all eight are found.
 */
package com.talberix.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.ad.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * View binding for activity_test_ad_main; every bound child is required, and a missing one fails when bind runs.
 */
public final class ActivityTestAdMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdSplash;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnFullScreen;

  @NonNull
  public final Button btnOpenBanner;

  @NonNull
  public final Button btnReward;

  @NonNull
  public final Button btnTestTools;

  @NonNull
  public final LinearLayout llBannerContainer;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ActivityTestAdMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdSplash, @NonNull Button btnExit, @NonNull Button btnFullScreen, @NonNull Button btnOpenBanner, @NonNull Button btnReward, @NonNull Button btnTestTools, @NonNull LinearLayout llBannerContainer, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.btnAdSplash = btnAdSplash;
    this.btnExit = btnExit;
    this.btnFullScreen = btnFullScreen;
    this.btnOpenBanner = btnOpenBanner;
    this.btnReward = btnReward;
    this.btnTestTools = btnTestTools;
    this.llBannerContainer = llBannerContainer;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAdMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAdMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's own root. A
    // given parent still supplies the root's layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_test_ad_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAdMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing child's id,
    // and the code after the block reports that id.
    missingId: {
      id = R.id.btnAdSplash;
      Button btnAdSplash = ViewBindings.findChildViewById(rootView, id);
      if (btnAdSplash == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      Button btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnOpenBanner;
      Button btnOpenBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBanner == null) {
        break missingId;
      }

      id = R.id.btnReward;
      Button btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.btnTestTools;
      Button btnTestTools = ViewBindings.findChildViewById(rootView, id);
      if (btnTestTools == null) {
        break missingId;
      }

      id = R.id.llBannerContainer;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other view type fails this cast.
      return new ActivityTestAdMainBinding((LinearLayout) rootView, btnAdSplash, btnExit, btnFullScreen, btnOpenBanner, btnReward, btnTestTools, llBannerContainer, topbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Lookups stop at the first missing child, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
