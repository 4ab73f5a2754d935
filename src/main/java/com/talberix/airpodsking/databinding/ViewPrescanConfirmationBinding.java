/*
 * Binds the view_prescan_confirmation layout. It finds thirteen required views below a
 * LinearLayout root: three Buttons, one ImageView, two LinearLayouts, six TextViews and one
 * TextureView. The flow is the same for every caller: inflate creates the tree and optionally
 * attaches it, then bind verifies each id and either constructs the object or throws naming the
 * first missing view. All public fields are final and set once in the private constructor.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

public final class ViewPrescanConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of three Button fields. Each has its own id, so all three must be present in the layout
   * even if a caller uses only one.
   */
  @NonNull
  public final Button btnContinueScan;

  @NonNull
  public final Button btnSkipScan;

  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final ImageView ivDeviceAnimation;

  /**
   * This and the next field are LinearLayout containers looked up by id, separate from the root
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llAppleDeviceHint;

  @NonNull
  public final LinearLayout llNonAppleDeviceHint;

  /**
   * Six TextView fields begin here, and bind requires every one of them.
   */
  @NonNull
  public final TextView tvAppleCandidateHint;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvGenericCandidateHint;

  @NonNull
  public final TextView tvRescan;

  @NonNull
  public final TextView tvRescanAlt;

  /**
   * The single TextureView, looked up last.
   */
  @NonNull
  public final TextureView videoDeviceAnimation;

  /**
   * Reachable only from bind. The argument order there must match these parameters, because
   * same-typed neighbours such as the six TextViews would compile when swapped.
   */
  private ViewPrescanConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueScan, @NonNull Button btnSkipScan, @NonNull Button btnStartScan,
      @NonNull ImageView ivDeviceAnimation, @NonNull LinearLayout llAppleDeviceHint,
      @NonNull LinearLayout llNonAppleDeviceHint, @NonNull TextView tvAppleCandidateHint,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvGenericCandidateHint, @NonNull TextView tvRescan,
      @NonNull TextView tvRescanAlt, @NonNull TextureView videoDeviceAnimation) {
    this.rootView = rootView;
    this.btnContinueScan = btnContinueScan;
    this.btnSkipScan = btnSkipScan;
    this.btnStartScan = btnStartScan;
    this.ivDeviceAnimation = ivDeviceAnimation;
    this.llAppleDeviceHint = llAppleDeviceHint;
    this.llNonAppleDeviceHint = llNonAppleDeviceHint;
    this.tvAppleCandidateHint = tvAppleCandidateHint;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvGenericCandidateHint = tvGenericCandidateHint;
    this.tvRescan = tvRescan;
    this.tvRescanAlt = tvRescanAlt;
    this.videoDeviceAnimation = videoDeviceAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrescanConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and its layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrescanConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the inflated root is what comes back. The parent only
    // provides layout params, and the explicit addView attaches when asked. Passing true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_prescan_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrescanConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and the first null breaks out with id still set to that view.
    // For example, if tv_rescan_alt is absent, the eleven earlier lookups succeed, id is set to
    // tv_rescan_alt's id, and video_device_animation is never searched for.
    missingId: {
      id = R.id.btn_continue_scan;
      Button btnContinueScan = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueScan == null) {
        break missingId;
      }

      id = R.id.btn_skip_scan;
      Button btnSkipScan = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipScan == null) {
        break missingId;
      }

      id = R.id.btn_start_scan;
      Button btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.iv_device_animation;
      ImageView ivDeviceAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceAnimation == null) {
        break missingId;
      }

      id = R.id.ll_apple_device_hint;
      LinearLayout llAppleDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (llAppleDeviceHint == null) {
        break missingId;
      }

      id = R.id.ll_non_apple_device_hint;
      LinearLayout llNonAppleDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (llNonAppleDeviceHint == null) {
        break missingId;
      }

      id = R.id.tv_apple_candidate_hint;
      TextView tvAppleCandidateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleCandidateHint == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_generic_candidate_hint;
      TextView tvGenericCandidateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGenericCandidateHint == null) {
        break missingId;
      }

      id = R.id.tv_rescan;
      TextView tvRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvRescan == null) {
        break missingId;
      }

      id = R.id.tv_rescan_alt;
      TextView tvRescanAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvRescanAlt == null) {
        break missingId;
      }

      id = R.id.video_device_animation;
      TextureView videoDeviceAnimation = ViewBindings.findChildViewById(rootView, id);
      if (videoDeviceAnimation == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewPrescanConfirmationBinding((LinearLayout) rootView, btnContinueScan,
          btnSkipScan, btnStartScan, ivDeviceAnimation, llAppleDeviceHint, llNonAppleDeviceHint,
          tvAppleCandidateHint, tvDeviceName, tvDeviceTitle, tvGenericCandidateHint, tvRescan,
          tvRescanAlt, videoDeviceAnimation);
    }
    // Converts the missing id to its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
