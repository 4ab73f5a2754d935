/*
 * Wraps a layout whose root is itself a RecyclerView, so the root and the one public field are the
 * same view. Both inflate overloads end in bind, and bind does no child lookup.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talberix.airpodsking.R;

public final class PageItemSelectModelBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvModel;

  private PageItemSelectModelBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvModel) {
    this.rootView = rootView;
    this.rvModel = rvModel;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageItemSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageItemSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so parent only supplies layout parameters. Attaching is done by
    // hand below, which means attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.page_item_select_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemSelectModelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast as it is, so a view that is not a RecyclerView throws ClassCastException
    // here.
    RecyclerView rvModel = (RecyclerView) rootView;

    return new PageItemSelectModelBinding((RecyclerView) rootView, rvModel);
  }
}
