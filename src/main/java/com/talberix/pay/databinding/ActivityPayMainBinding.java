/*
 * Typed view binding for the activity_pay_main layout, exposing two Buttons and a QMUITopBarLayout
 * beside the LinearLayout root. inflate builds the view tree and hands it to bind, which looks up
 * each required child by id and constructs the binding only when all three are found. If any
 * lookup comes back empty, bind throws instead of returning a partial binding.
 */
package com.talberix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.pay.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityPayMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDonate;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final QMUITopBarLayout topbar;

  private ActivityPayMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnDonate,
      @NonNull Button btnPay, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.btnPay = btnPay;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached; the root is added to parent only when attachToParent
    // is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_pay_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first missing
    // view's id; checks run btnDonate, btnPay, topbar, so if btnPay and topbar are both absent the
    // error names btnPay.
    missingId: {
      id = R.id.btnDonate;
      // The lookup is generic, so a view with the right id but another class fails with
      // ClassCastException at this assignment rather than coming back null.
      Button btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must itself be a LinearLayout or
      // this cast throws.
      return new ActivityPayMainBinding((LinearLayout) rootView, btnDonate, btnPay, topbar);
    }
    // The numeric id is turned into its resource name so the exception text shows which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
