/*
 * Holds typed references to the model selection screen's views: a top bar, a tab segment, a
 * ViewPager2 for page content and the feedbackQQ text view. inflate creates the tree from
 * activity_select_model and passes its root to bind. bind must find all four IDs under that root.
 * The first one not found stops the lookups and is reported by resource name in a
 * NullPointerException, so no partly filled binding is returned.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class ActivitySelectModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final TextView feedbackQQ;

  @NonNull
  public final QMUITabSegment2 tabSegment;

  @NonNull
  public final QMUITopBarLayout topbar;

  private ActivitySelectModelBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentViewPager, @NonNull TextView feedbackQQ,
      @NonNull QMUITabSegment2 tabSegment, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.contentViewPager = contentViewPager;
    this.feedbackQQ = feedbackQQ;
    this.tabSegment = tabSegment;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, content_view_pager first; since id is overwritten before each
    // one, a break leaves it holding the ID that failed.
    missingId: {
      id = R.id.content_view_pager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.feedback_qq;
      TextView feedbackQQ = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQQ == null) {
        break missingId;
      }

      id = R.id.tab_segment;
      QMUITabSegment2 tabSegment = ViewBindings.findChildViewById(rootView, id);
      if (tabSegment == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only this layout's root; another root
      // class throws ClassCastException.
      return new ActivitySelectModelBinding((LinearLayout) rootView, contentViewPager, feedbackQQ,
          tabSegment, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
