/*
 * Typed view binding for the dialog_donate layout, whose root is a RelativeLayout holding sixteen
 * required children: four DonateContentCheckViews, a note EditText, two ImageViews, four
 * LinearLayouts including btnPay, two TextViews, a ConstraintLayout and two PayItemViews. inflate
 * builds the tree and hands it to bind, which looks up the children one after another in field
 * order and constructs the binding only when every one is found. The first missing child stops the
 * search and raises a NullPointerException carrying its resource name, so callers never receive a
 * half-filled binding. The private constructor only stores references, leaving all checking to
 * bind.
 */
package com.talberix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.pay.R;
import com.talberix.pay.view.DonateContentCheckView;
import com.talberix.pay.view.PayItemView;

public final class DialogDonateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; a layout whose root is another
   * class fails in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout despite the button-like name; callers treat it as a plain view group.
   */
  @NonNull
  public final LinearLayout btnPay;

  /**
   * The four check views are separate required lookups, donateContentView1 through
   * donateContentView4 in that order; one absent stops the bind at its own step.
   */
  @NonNull
  public final DonateContentCheckView donateContentView1;

  @NonNull
  public final DonateContentCheckView donateContentView2;

  @NonNull
  public final DonateContentCheckView donateContentView3;

  @NonNull
  public final DonateContentCheckView donateContentView4;

  /**
   * The only editable field in the binding, an EditText for the note.
   */
  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDonateLove;

  /**
   * llDonate, llNote and llPay are the three LinearLayout sections looked up after the image views
   * and before the text views.
   */
  @NonNull
  public final LinearLayout llDonate;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ConstraintLayout, so the layout's view with this id must be that class or the
   * lookup's assignment throws.
   */
  @NonNull
  public final ConstraintLayout viewContentDonateBg;

  /**
   * The two PayItemViews are checked last, so a failure here means every earlier child was already
   * found.
   */
  @NonNull
  public final PayItemView wxPayItemView;

  @NonNull
  public final PayItemView zfbPayItemView;

  /**
   * Private and unchecked: it relies on bind having verified all sixteen children and the root's
   * type before calling it.
   */
  private DialogDonateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnPay,
      @NonNull DonateContentCheckView donateContentView1,
      @NonNull DonateContentCheckView donateContentView2,
      @NonNull DonateContentCheckView donateContentView3,
      @NonNull DonateContentCheckView donateContentView4, @NonNull EditText etNote,
      @NonNull ImageView ivClose, @NonNull ImageView ivDonateLove, @NonNull LinearLayout llDonate,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llPay, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewContentDonateBg,
      @NonNull PayItemView wxPayItemView, @NonNull PayItemView zfbPayItemView) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.donateContentView1 = donateContentView1;
    this.donateContentView2 = donateContentView2;
    this.donateContentView3 = donateContentView3;
    this.donateContentView4 = donateContentView4;
    this.etNote = etNote;
    this.ivClose = ivClose;
    this.ivDonateLove = ivDonateLove;
    this.llDonate = llDonate;
    this.llNote = llNote;
    this.llPay = llPay;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewContentDonateBg = viewContentDonateBg;
    this.wxPayItemView = wxPayItemView;
    this.zfbPayItemView = zfbPayItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only when attachToParent is true; a null
    // parent in that case throws at addView.
    View root = inflater.inflate(R.layout.dialog_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDonateBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block over sixteen lookups; id is assigned before each search, so breaking out
    // leaves it holding the first missing child's id. For example, if etNote and tvTitle are both
    // absent, the break fires at etNote, the sixth step, and tvTitle is never searched.
    missingId: {
      id = R.id.btnPay;
      // findChildViewById returns a generic type, so a child with this id but another class throws
      // ClassCastException here rather than failing the null check.
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.donateContentView1;
      // Each later step repeats the same pattern: set id, search, break on null; adding a required
      // view means adding one more step of this shape and a matching constructor argument.
      DonateContentCheckView donateContentView1 = ViewBindings.findChildViewById(rootView, id);
      if (donateContentView1 == null) {
        break missingId;
      }

      id = R.id.donateContentView2;
      DonateContentCheckView donateContentView2 = ViewBindings.findChildViewById(rootView, id);
      if (donateContentView2 == null) {
        break missingId;
      }

      id = R.id.donateContentView3;
      DonateContentCheckView donateContentView3 = ViewBindings.findChildViewById(rootView, id);
      if (donateContentView3 == null) {
        break missingId;
      }

      id = R.id.donateContentView4;
      DonateContentCheckView donateContentView4 = ViewBindings.findChildViewById(rootView, id);
      if (donateContentView4 == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDonateLove;
      ImageView ivDonateLove = ViewBindings.findChildViewById(rootView, id);
      if (ivDonateLove == null) {
        break missingId;
      }

      id = R.id.llDonate;
      LinearLayout llDonate = ViewBindings.findChildViewById(rootView, id);
      if (llDonate == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContentDonateBg;
      ConstraintLayout viewContentDonateBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentDonateBg == null) {
        break missingId;
      }

      id = R.id.wxPayItemView;
      PayItemView wxPayItemView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayItemView == null) {
        break missingId;
      }

      id = R.id.zfbPayItemView;
      PayItemView zfbPayItemView = ViewBindings.findChildViewById(rootView, id);
      if (zfbPayItemView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; argument order must match the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new DialogDonateBinding((RelativeLayout) rootView, btnPay, donateContentView1,
          donateContentView2, donateContentView3, donateContentView4, etNote, ivClose, ivDonateLove,
          llDonate, llNote, llPay, tvDescription, tvTitle, viewContentDonateBg, wxPayItemView,
          zfbPayItemView);
    }
    // Turns the numeric id left by the break into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so bind either yields a
    // complete binding or fails outright.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
