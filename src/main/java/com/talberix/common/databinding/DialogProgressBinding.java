/*
 * View binding for a progress dialog layout with a RelativeLayout root. The root contains a
 * progress bar, a nested RelativeLayout and a message text view. inflate creates the root
 * detached, optionally adds it to a parent, and then binds it. bind resolves the three children in
 * a fixed order and reports the first missing one by resource name.
 */
package com.talberix.common.databinding;

import com.talberix.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view binding for layout file R.layout.dialog_progress.
 */
public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvMessage;

  private DialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.rlProgress = rlProgress;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // Attaching is done by hand after inflating with attach false, so a null parent is only
    // allowed when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Before each lookup, id records which child is being looked up, so the error path below can
      // name it.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      // rlProgress is a nested layout found among the root's descendants. It is a different view
      // from the root.
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // All three children were found, and the root is cast to RelativeLayout, which throws if the
      // layout's root is some other type.
      return new DialogProgressBinding((RelativeLayout) rootView, progressBar1, rlProgress,
          tvMessage);
    }
    // Reached only through a break. If progressBar1 and rl_progress are found but tv_message is
    // not, id equals R.id.tv_message, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
