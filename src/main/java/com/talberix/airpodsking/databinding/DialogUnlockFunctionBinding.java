/*
 * Binds the dialog_unlock_function layout, a FrameLayout root with six required children, into
 * typed final fields. Either inflate overload inflates the layout and passes the root to bind.
 * bind finds each child in order and either builds the instance or throws a NullPointerException
 * that names the first missing id.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class DialogUnlockFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llDonate;

  @NonNull
  public final TextView tvAdCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, so every field is non-null. The two LinearLayout
   * parameters and the three TextView parameters sit next to each other, so swapping two of them
   * would compile but bind the wrong views.
   */
  private DialogUnlockFunctionBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout llAd, @NonNull LinearLayout llDonate, @NonNull TextView tvAdCount,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llAd = llAd;
    this.llDonate = llDonate;
    this.tvAdCount = tvAdCount;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned. A true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_unlock_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still holding the failing id, so the first absent
    // view in this order is the one reported.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_donate;
      LinearLayout llDonate = ViewBindings.findChildViewById(rootView, id);
      if (llDonate == null) {
        break missingId;
      }

      id = R.id.tv_ad_count;
      TextView tvAdCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogUnlockFunctionBinding((FrameLayout) rootView, btnClose, llAd, llDonate,
          tvAdCount, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
