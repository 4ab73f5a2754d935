/*
 * Binds the fragment_webview layout to typed fields. inflate always inflates detached, attaches
 * the root itself if asked, and hands the root to bind. bind looks up the three views and throws
 * at the first one it cannot find, naming that view's resource id.
 */
package com.talberix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.talberix.core.R;

/**
 * View binding for fragment_webview: the top bar, the loading bar and the web view's container.
 */
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QMUIWebViewContainer qmuiWebViewContainer;

  @NonNull
  public final QMUITopBarLayout topbar;

  private FragmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull QMUIWebViewContainer qmuiWebViewContainer, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.qmuiWebViewContainer = qmuiWebViewContainer;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand, so parent may be null only when
    // attachToParent is false; otherwise addView throws.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each missing view breaks out past the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qmuiWebViewContainer;
      QMUIWebViewContainer qmuiWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (qmuiWebViewContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast here, so binding a view that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentWebviewBinding((LinearLayout) rootView, progressBar, qmuiWebViewContainer,
          topbar);
    }
    // With only topbar missing, for example, id is still R.id.topbar, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
