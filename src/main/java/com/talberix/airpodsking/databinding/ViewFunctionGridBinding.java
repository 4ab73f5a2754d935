/*
 * Binds the view_function_grid layout, whose LinearLayout root must contain one RecyclerView with
 * id rv_functions. Inflation passes straight into bind, which either returns both views or throws
 * naming the missing id.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class ViewFunctionGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFunctions;

  private ViewFunctionGridBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFunctions) {
    this.rootView = rootView;
    this.rvFunctions = rvFunctions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunctionGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not applied as layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunctionGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what comes back. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_function_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunctionGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the error path is taken exactly when rv_functions is absent below
    // rootView.
    missingId: {
      id = R.id.rv_functions;
      RecyclerView rvFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctions == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ViewFunctionGridBinding((LinearLayout) rootView, rvFunctions);
    }
    // Produces the full resource name of rv_functions for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
