/*
 * Wraps the marker info-window layout, a LinearLayout holding two round buttons and a title text,
 * and gives direct references to those views. Both inflate overloads lead into bind, which looks
 * up each child by id in a fixed order. It then either builds the holder or throws, naming the
 * first id it could not find.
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

import com.talberix.airpodsking.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNavigation;

  @NonNull
  public final QMUIRoundButton btnPlay;

  @NonNull
  public final TextView deviceTitle;

  private LayoutMarkerInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnNavigation, @NonNull QMUIRoundButton btnPlay,
      @NonNull TextView deviceTitle) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.btnPlay = btnPlay;
    this.deviceTitle = deviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching happens
    // separately below, so a null parent with attachToParent true fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerInfoWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the absent view. For
    // example, if btn_navigation exists but btn_play does not, id holds R.id.btn_play when control
    // reaches the throw.
    missingId: {
      id = R.id.btn_navigation;
      QMUIRoundButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btn_play;
      QMUIRoundButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.device_title;
      TextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all three
      // children were found.
      return new LayoutMarkerInfoWindowBinding((LinearLayout) rootView, btnNavigation, btnPlay,
          deviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
