/*
 * Binds the permission screen's root LinearLayout to its two text views, request button and
 * animation image. Both inflate overloads end in bind. bind finds each child under the root by id
 * in a fixed order and builds the binding only when all four exist. Otherwise it throws, naming
 * the first missing id.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talberix.guides.R;

/** The views of R.layout.activity_ble_permission that the screen uses. */
public final class ActivityBlePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final TextView emptyContentText;

  @NonNull
  public final Button requestPermissionButton;

  @NonNull
  public final ImageView ivSplashAnimation;

  private ActivityBlePermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTitleText, @NonNull TextView emptyContentText, @NonNull Button requestPermissionButton, @NonNull ImageView ivSplashAnimation) {
    this.rootView = rootView;
    this.emptyTitleText = emptyTitleText;
    this.emptyContentText = emptyContentText;
    this.requestPermissionButton = requestPermissionButton;
    this.ivSplashAnimation = ivSplashAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout and ids come from com.talberix.guides.R, as imported, not from an R class in this
    // binding's package.
    View root = inflater.inflate(R.layout.activity_ble_permission, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlePermissionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to the child that was not found.
    missingId: {
      id = R.id.empty_title_text;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.empty_content_text;
      TextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      id = R.id.request_permission_button;
      Button requestPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionButton == null) {
        break missingId;
      }

      id = R.id.iv_splash_animation;
      ImageView ivSplashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashAnimation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityBlePermissionBinding((LinearLayout) rootView, emptyTitleText, emptyContentText, requestPermissionButton, ivSplashAnimation);
    }
    // The message carries the id's full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
