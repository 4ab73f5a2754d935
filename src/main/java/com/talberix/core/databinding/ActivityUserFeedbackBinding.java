/*
 * Binds the user-feedback layout: a LinearLayout root holding three buttons, two plain text
 * inputs, a clearable content input, a photo grid and a top bar. inflate builds the view and then
 * calls bind, which checks the eight children one by one in the order they are declared. The first
 * missing child aborts binding with a NullPointerException that names its resource, so a change to
 * the layout shows up as soon as the screen is bound, not on a later click. getRoot returns the
 * LinearLayout root.
 */
package com.talberix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.core.R;
import com.talberix.core.ui.view.text.CleanableEditText;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityUserFeedbackBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnJoinQQ;

  @NonNull
  public final QMUIRoundButton btnSendLog;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etQQ;

  /**
   * Typed as the custom CleanableEditText, so the view in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final CleanableEditText feedbackContent;

  @NonNull
  public final GridView gvPhoto;

  @NonNull
  public final QMUITopBarLayout topbar;

  private ActivityUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnJoinQQ, @NonNull QMUIRoundButton btnSendLog,
      @NonNull QMUIRoundButton btnSubmit, @NonNull EditText etMobile, @NonNull EditText etQQ,
      @NonNull CleanableEditText feedbackContent, @NonNull GridView gvPhoto,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.btnJoinQQ = btnJoinQQ;
    this.btnSendLog = btnSendLog;
    this.btnSubmit = btnSubmit;
    this.etMobile = etMobile;
    this.etQQ = etQQ;
    this.feedbackContent = feedbackContent;
    this.gvPhoto = gvPhoto;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand after inflation, so bind receives the layout's own
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails leaves its id in id and leaves the block. Example: if gvPhoto is
    // missing, the six lookups before it pass, the break happens with id set to R.id.gvPhoto, and
    // topbar is never searched.
    missingId: {
      id = R.id.btnJoinQQ;
      QMUIRoundButton btnJoinQQ = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinQQ == null) {
        break missingId;
      }

      id = R.id.btnSendLog;
      QMUIRoundButton btnSendLog = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLog == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etQQ;
      EditText etQQ = ViewBindings.findChildViewById(rootView, id);
      if (etQQ == null) {
        break missingId;
      }

      // Resource id feedback_content maps to the field feedbackContent; changing the id in the
      // layout needs this lookup updated to match.
      id = R.id.feedback_content;
      CleanableEditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.gvPhoto;
      GridView gvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gvPhoto == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ActivityUserFeedbackBinding((LinearLayout) rootView, btnJoinQQ, btnSendLog,
          btnSubmit, etMobile, etQQ, feedbackContent, gvPhoto, topbar);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
