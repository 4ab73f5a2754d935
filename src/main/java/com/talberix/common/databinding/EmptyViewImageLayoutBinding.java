/*
 * View binding for a layout that is nothing but a single ImageView, so the root and the imageView
 * field refer to the same view. inflate creates it detached and adds it to the parent only when
 * asked. bind needs only a non-null root that is an ImageView.
 */
package com.talberix.common.databinding;

import com.talberix.common.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


/**
 * A view binding for layout file R.layout.empty_view_image_layout.
 */
public final class EmptyViewImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  private EmptyViewImageLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and the attach step below is separate. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.empty_view_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewImageLayoutBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so a null root is the only case rejected with a message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageView. The same reference then
    // fills both constructor arguments.
    ImageView imageView = (ImageView) rootView;

    return new EmptyViewImageLayoutBinding((ImageView) rootView, imageView);
  }
}
