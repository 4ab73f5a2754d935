/*
 * View binding for a toast layout made of a LinearLayout root holding a progress bar and a text
 * view. inflate creates the root detached and optionally adds it to a parent, then delegates to
 * bind. bind looks up each required child in order and throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.talberix.common.databinding;

import com.talberix.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view binding for layout file R.layout.custom_toast_layout.
 */
public final class CustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  private CustomToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as attaching
    // directly, while keeping the parent's layout parameters. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as the container field, and the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout customToastContainer = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it still holds the ID of the child that was
      // missing.
      id = R.id.progressBar;
      // findChildViewById searches the root's descendants and returns null when nothing has that
      // ID.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CustomToastLayoutBinding((LinearLayout) rootView, customToastContainer,
          progressBar, textView);
    }
    // For example, if progressBar is found but textView is not, id still holds R.id.textView. Its
    // resource name is then put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
