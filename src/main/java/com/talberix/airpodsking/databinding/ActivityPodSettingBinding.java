/*
 * Binds the activity_pod_setting layout the same way: inflate creates the root and passes it to
 * bind, which checks five required child views in order. bind either returns a binding holding all
 * five or throws with the name of the first one that is missing.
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

import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public final class ActivityPodSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lastDivider0;

  @NonNull
  public final QMUIGroupListView podsListView;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvSysaLia;

  @NonNull
  public final TextView tvSysaLiaTips;

  private ActivityPodSettingBinding(@NonNull LinearLayout rootView, @NonNull View lastDivider0,
      @NonNull QMUIGroupListView podsListView, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvSysaLia, @NonNull TextView tvSysaLiaTips) {
    this.rootView = rootView;
    this.lastDivider0 = lastDivider0;
    this.podsListView = podsListView;
    this.topbar = topbar;
    this.tvSysaLia = tvSysaLia;
    this.tvSysaLiaTips = tvSysaLiaTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // requested, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pod_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.last_divider0;
      View lastDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider0 == null) {
        break missingId;
      }

      id = R.id.podsListView;
      QMUIGroupListView podsListView = ViewBindings.findChildViewById(rootView, id);
      if (podsListView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The field tvSysaLia is filled from the view with id tv_ear_pod, so the field names and the
      // layout ids do not match. The same holds for tvSysaLiaTips and tv_ear_pod_tips.
      id = R.id.tv_ear_pod;
      TextView tvSysaLia = ViewBindings.findChildViewById(rootView, id);
      if (tvSysaLia == null) {
        break missingId;
      }

      id = R.id.tv_ear_pod_tips;
      TextView tvSysaLiaTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSysaLiaTips == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityPodSettingBinding((LinearLayout) rootView, lastDivider0, podsListView,
          topbar, tvSysaLia, tvSysaLiaTips);
    }
    // Reports the resource name of whichever id was being looked up when the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
