/*
 * Binds the view_permission_status layout. It finds three required views, a LinearLayout
 * cvPermission, an ImageView and a TextView, below a LinearLayout root and keeps them with that
 * root. Both inflate overloads delegate to bind, and bind alone can call the private constructor,
 * so no instance exists with a missing view.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class ViewPermissionStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as a LinearLayout. Changing the view's type in the layout also requires
   * changing this field, the constructor parameter and the lookup variable.
   */
  @NonNull
  public final LinearLayout cvPermission;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final TextView tvPermission;

  private ViewPermissionStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvPermission, @NonNull ImageView ivPermission,
      @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.cvPermission = cvPermission;
    this.ivPermission = ivPermission;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything, and the root's layout attributes are not applied
    // without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned. When attachToParent is true, parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.view_permission_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks cv_permission, then iv_permission, then tv_permission, and breaks out at the first
    // that is absent. For example, if iv_permission is missing, id holds its value after the break
    // and tv_permission is never searched for.
    missingId: {
      id = R.id.cv_permission;
      LinearLayout cvPermission = ViewBindings.findChildViewById(rootView, id);
      if (cvPermission == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      ImageView ivPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ViewPermissionStatusBinding((LinearLayout) rootView, cvPermission, ivPermission,
          tvPermission);
    }
    // Reports the first missing view by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
