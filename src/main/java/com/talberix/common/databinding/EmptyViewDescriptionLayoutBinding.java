/*
 * View binding for an empty-state layout with a LinearLayout root holding a button, a title text
 * and a content text. inflate creates the root detached, optionally adds it to a parent, and
 * passes it to bind. bind checks the required children one at a time and stops at the first one
 * missing, throwing a NullPointerException that carries its resource name.
 */
package com.talberix.common.databinding;

import com.talberix.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view binding for layout file R.layout.empty_view_description_layout.
 */
public final class EmptyViewDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final TextView emptyContentText;

  @NonNull
  public final TextView emptyTitleText;

  private EmptyViewDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button emptyButton, @NonNull TextView emptyContentText,
      @NonNull TextView emptyTitleText) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyContentText = emptyContentText;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_description_layout, parent, false);
    // Because the inflater was told not to attach, the root is added here. That is why a non-null
    // parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewDescriptionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order button, content text, title text, and id always holds the ID
      // currently being checked.
      id = R.id.empty_button;
      // The lookup covers only the root's descendants, and a missing view gives null instead of an
      // exception.
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_content_text;
      TextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      // Reached only when all three children exist. The root cast requires the layout's root to be
      // a LinearLayout.
      return new EmptyViewDescriptionLayoutBinding((LinearLayout) rootView, emptyButton,
          emptyContentText, emptyTitleText);
    }
    // The labeled block is left early only through a break. For example, if the button exists but
    // empty_content_text does not, id holds R.id.empty_content_text and its resource name ends up
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
