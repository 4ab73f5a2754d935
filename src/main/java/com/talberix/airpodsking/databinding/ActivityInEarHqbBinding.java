/*
 * Binds the views of the activity_in_ear_hqb layout to typed, non-null fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds the ten child views by id in
 * a fixed order and builds an instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

public final class ActivityInEarHqbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout anchor1;

  @NonNull
  public final ConstraintLayout anchor2;

  @NonNull
  public final QMUICommonListItemView closeInEarHqb;

  @NonNull
  public final View lastDivider;

  @NonNull
  public final View lastDivider2;

  @NonNull
  public final View lastDivider3;

  @NonNull
  public final QMUICommonListItemView replaceLeftRightEar;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvSay1;

  @NonNull
  public final TextView tvSay2;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityInEarHqbBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout anchor1, @NonNull ConstraintLayout anchor2,
      @NonNull QMUICommonListItemView closeInEarHqb, @NonNull View lastDivider,
      @NonNull View lastDivider2, @NonNull View lastDivider3,
      @NonNull QMUICommonListItemView replaceLeftRightEar, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvSay1, @NonNull TextView tvSay2) {
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.anchor2 = anchor2;
    this.closeInEarHqb = closeInEarHqb;
    this.lastDivider = lastDivider;
    this.lastDivider2 = lastDivider2;
    this.lastDivider3 = lastDivider3;
    this.replaceLeftRightEar = replaceLeftRightEar;
    this.topbar = topbar;
    this.tvSay1 = tvSay1;
    this.tvSay2 = tvSay2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInEarHqbBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached. The caller must add getRoot() to a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInEarHqbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout's own root, not the parent,
    // reaches bind. Attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_in_ear_hqb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInEarHqbBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out with id still holding the missing view's id.
    int id;
    // Leaving this block by break goes straight to the error path. A complete set of views returns
    // from inside it.
    missingId: {
      id = R.id.anchor1;
      ConstraintLayout anchor1 = ViewBindings.findChildViewById(rootView, id);
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.anchor2;
      ConstraintLayout anchor2 = ViewBindings.findChildViewById(rootView, id);
      if (anchor2 == null) {
        break missingId;
      }

      // The field is named closeInEarHqb, but the lookup uses the id spelled closeInEarHQB as
      // declared in the layout.
      id = R.id.closeInEarHQB;
      QMUICommonListItemView closeInEarHqb = ViewBindings.findChildViewById(rootView, id);
      if (closeInEarHqb == null) {
        break missingId;
      }

      id = R.id.last_divider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.last_divider2;
      View lastDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider2 == null) {
        break missingId;
      }

      id = R.id.last_divider3;
      View lastDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider3 == null) {
        break missingId;
      }

      id = R.id.replaceLeftRightEar;
      QMUICommonListItemView replaceLeftRightEar = ViewBindings.findChildViewById(rootView, id);
      if (replaceLeftRightEar == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvSay1;
      TextView tvSay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSay1 == null) {
        break missingId;
      }

      id = R.id.tvSay2;
      TextView tvSay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSay2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityInEarHqbBinding((LinearLayout) rootView, anchor1, anchor2, closeInEarHqb,
          lastDivider, lastDivider2, lastDivider3, replaceLeftRightEar, topbar, tvSay1, tvSay2);
    }
    // Resolves the failing numeric id to its resource name for the message. An id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
