/*
 * Binds the views of the shortcut_widget_full layout to typed final fields, so callers can set
 * pod, case and single-pod images and texts without repeated ID lookups. A caller either uses
 * inflate, which builds the hierarchy and hands its top view to bind, or calls bind on a hierarchy
 * that is already inflated. bind finds each required child by ID in a fixed order. It then builds
 * the instance through the private constructor, or throws a NullPointerException naming the first
 * ID it could not find. An instance only holds references and changes none of the views.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;

/**
 * A view binding class generated for a layout file.
 *
 * <p>
 * This class provides type-safe access to all views in the layout XML by
 * storing
 * references to them as fields.
 * It also provides convenience methods for inflating the layout,
 * binding to the view hierarchy, and
 * creating instances of the binding object.
 */
public final class ShortcutWidgetFullBinding implements ViewBinding {
    /**
     * The top view of the layout, cast to FrameLayout in bind. getRoot returns it, and rlRootView
     * refers to the same object.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView caseBatteryChargingImg;

    @NonNull
    public final ImageView caseBatteryImg;

    @NonNull
    public final ImageView ivAppwidgetBg;

    @NonNull
    public final ImageView leftBatteryChargingImg;

    @NonNull
    public final ImageView leftBatteryImg;

    @NonNull
    public final TextView leftPodBatteryText;

    @NonNull
    public final ImageView leftPodImg;

    @NonNull
    public final LinearLayout llCase;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final LinearLayout llSingle;

    @NonNull
    public final TextView podCaseBatteryText;

    @NonNull
    public final ImageView podCaseImg;

    @NonNull
    public final ImageView rightBatteryChargingImg;

    @NonNull
    public final ImageView rightBatteryImg;

    @NonNull
    public final TextView rightPodBatteryText;

    @NonNull
    public final ImageView rightPodImg;

    @NonNull
    public final RelativeLayout rlDataWidget;

    @NonNull
    public final TextView rlEmptyWidget;

    @NonNull
    public final FrameLayout rlRootView;

    /**
     * A LinearLayout found below the top view by the ID rootView. It is a different view from root
     * and from what getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView singlePodBatteryChargingImg;

    @NonNull
    public final ImageView singlePodBatteryImg;

    @NonNull
    public final TextView singlePodBatteryText;

    @NonNull
    public final ImageView singlePodImg;

    @NonNull
    public final TextView tvByAirPods;

    @NonNull
    public final TextView tvDeviceName;

    private ShortcutWidgetFullBinding(@NonNull FrameLayout root,
            @NonNull ImageView caseBatteryChargingImg,
            @NonNull ImageView caseBatteryImg, @NonNull ImageView ivAppwidgetBg,
            @NonNull ImageView leftBatteryChargingImg, @NonNull ImageView leftBatteryImg,
            @NonNull TextView leftPodBatteryText, @NonNull ImageView leftPodImg,
            @NonNull LinearLayout llCase, @NonNull LinearLayout llLeft,
            @NonNull LinearLayout llRight, @NonNull LinearLayout llSingle,
            @NonNull TextView podCaseBatteryText, @NonNull ImageView podCaseImg,
            @NonNull ImageView rightBatteryChargingImg, @NonNull ImageView rightBatteryImg,
            @NonNull TextView rightPodBatteryText, @NonNull ImageView rightPodImg,
            @NonNull RelativeLayout rlDataWidget, @NonNull TextView rlEmptyWidget,
            @NonNull FrameLayout rlRootView, @NonNull LinearLayout rootView,
            @NonNull ImageView singlePodBatteryChargingImg, @NonNull ImageView singlePodBatteryImg,
            @NonNull TextView singlePodBatteryText, @NonNull ImageView singlePodImg,
            @NonNull TextView tvByAirPods, @NonNull TextView tvDeviceName) {
        this.root = root;
        this.caseBatteryChargingImg = caseBatteryChargingImg;
        this.caseBatteryImg = caseBatteryImg;
        this.ivAppwidgetBg = ivAppwidgetBg;
        this.leftBatteryChargingImg = leftBatteryChargingImg;
        this.leftBatteryImg = leftBatteryImg;
        this.leftPodBatteryText = leftPodBatteryText;
        this.leftPodImg = leftPodImg;
        this.llCase = llCase;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.llSingle = llSingle;
        this.podCaseBatteryText = podCaseBatteryText;
        this.podCaseImg = podCaseImg;
        this.rightBatteryChargingImg = rightBatteryChargingImg;
        this.rightBatteryImg = rightBatteryImg;
        this.rightPodBatteryText = rightPodBatteryText;
        this.rightPodImg = rightPodImg;
        this.rlDataWidget = rlDataWidget;
        this.rlEmptyWidget = rlEmptyWidget;
        this.rlRootView = rlRootView;
        this.rootView = rootView;
        this.singlePodBatteryChargingImg = singlePodBatteryChargingImg;
        this.singlePodBatteryImg = singlePodBatteryImg;
        this.singlePodBatteryText = singlePodBatteryText;
        this.singlePodImg = singlePodImg;
        this.tvByAirPods = tvByAirPods;
        this.tvDeviceName = tvDeviceName;
    }

    /**
     * Returns the same FrameLayout that rlRootView holds, because bind passes the cast root into
     * both parameters.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Calls the three-argument overload with no parent and attachToParent false, so the inflated
     * root is returned detached.
     */
    @NonNull
    public static ShortcutWidgetFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShortcutWidgetFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so the inflater can use the parent to
        // build the root's layout params without adding the root yet. The returned View is
        // therefore the layout's own top view, not the parent.
        View root = inflater.inflate(R.layout.shortcut_widget_full, parent, false);
        // When attachToParent is true, parent must be non-null. A null parent makes addView throw
        // a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a required child is missing, the exception comes from
        // here while the root stays attached to the parent.
        return bind(root);
    }

    /**
     * Accepts any hierarchy inflated from this layout. rootView must be a FrameLayout, and each
     * child ID below must be found under it, or an exception is thrown.
     */
    @NonNull
    public static ShortcutWidgetFullBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its ID.
        int id;
        // The label lets any failed check skip the return and land on the error code after the
        // block, where id is still read. For example, if llCase and tvDeviceName are both absent,
        // llCase is checked first, so its ID is the one reported.
        missingId: {
            id = R.id.caseBatteryChargingImg;
            ImageView caseBatteryChargingImg = ViewBindings.findChildViewById(rootView, id);
            if (caseBatteryChargingImg == null) {
                break missingId;
            }

            id = R.id.caseBatteryImg;
            ImageView caseBatteryImg = ViewBindings.findChildViewById(rootView, id);
            if (caseBatteryImg == null) {
                break missingId;
            }

            id = R.id.iv_appwidget_bg;
            ImageView ivAppwidgetBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAppwidgetBg == null) {
                break missingId;
            }

            id = R.id.leftBatteryChargingImg;
            ImageView leftBatteryChargingImg = ViewBindings.findChildViewById(rootView, id);
            if (leftBatteryChargingImg == null) {
                break missingId;
            }

            id = R.id.leftBatteryImg;
            ImageView leftBatteryImg = ViewBindings.findChildViewById(rootView, id);
            if (leftBatteryImg == null) {
                break missingId;
            }

            id = R.id.leftPodBatteryText;
            TextView leftPodBatteryText = ViewBindings.findChildViewById(rootView, id);
            if (leftPodBatteryText == null) {
                break missingId;
            }

            id = R.id.leftPodImg;
            ImageView leftPodImg = ViewBindings.findChildViewById(rootView, id);
            if (leftPodImg == null) {
                break missingId;
            }

            id = R.id.llCase;
            LinearLayout llCase = ViewBindings.findChildViewById(rootView, id);
            if (llCase == null) {
                break missingId;
            }

            id = R.id.llLeft;
            LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.llRight;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.llSingle;
            LinearLayout llSingle = ViewBindings.findChildViewById(rootView, id);
            if (llSingle == null) {
                break missingId;
            }

            id = R.id.podCaseBatteryText;
            TextView podCaseBatteryText = ViewBindings.findChildViewById(rootView, id);
            if (podCaseBatteryText == null) {
                break missingId;
            }

            id = R.id.podCaseImg;
            ImageView podCaseImg = ViewBindings.findChildViewById(rootView, id);
            if (podCaseImg == null) {
                break missingId;
            }

            id = R.id.rightBatteryChargingImg;
            ImageView rightBatteryChargingImg = ViewBindings.findChildViewById(rootView, id);
            if (rightBatteryChargingImg == null) {
                break missingId;
            }

            id = R.id.rightBatteryImg;
            ImageView rightBatteryImg = ViewBindings.findChildViewById(rootView, id);
            if (rightBatteryImg == null) {
                break missingId;
            }

            id = R.id.rightPodBatteryText;
            TextView rightPodBatteryText = ViewBindings.findChildViewById(rootView, id);
            if (rightPodBatteryText == null) {
                break missingId;
            }

            id = R.id.rightPodImg;
            ImageView rightPodImg = ViewBindings.findChildViewById(rootView, id);
            if (rightPodImg == null) {
                break missingId;
            }

            id = R.id.rlDataWidget;
            RelativeLayout rlDataWidget = ViewBindings.findChildViewById(rootView, id);
            if (rlDataWidget == null) {
                break missingId;
            }

            id = R.id.rlEmptyWidget;
            TextView rlEmptyWidget = ViewBindings.findChildViewById(rootView, id);
            if (rlEmptyWidget == null) {
                break missingId;
            }

            // The top view is cast rather than looked up, so a root that is not a FrameLayout
            // throws a ClassCastException here, once every lookup above has succeeded.
            FrameLayout rlRootView = (FrameLayout) rootView;

            // The result goes into rootView_ because the parameter already uses the name rootView.
            // This view is a LinearLayout descendant, not the root.
            id = R.id.rootView;
            LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.singlePodBatteryChargingImg;
            ImageView singlePodBatteryChargingImg = ViewBindings.findChildViewById(rootView, id);
            if (singlePodBatteryChargingImg == null) {
                break missingId;
            }

            id = R.id.singlePodBatteryImg;
            ImageView singlePodBatteryImg = ViewBindings.findChildViewById(rootView, id);
            if (singlePodBatteryImg == null) {
                break missingId;
            }

            id = R.id.singlePodBatteryText;
            TextView singlePodBatteryText = ViewBindings.findChildViewById(rootView, id);
            if (singlePodBatteryText == null) {
                break missingId;
            }

            id = R.id.singlePodImg;
            ImageView singlePodImg = ViewBindings.findChildViewById(rootView, id);
            if (singlePodImg == null) {
                break missingId;
            }

            id = R.id.tvByAirPods;
            TextView tvByAirPods = ViewBindings.findChildViewById(rootView, id);
            if (tvByAirPods == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // The root is cast again for the first argument, so root and rlRootView end up as the
            // same FrameLayout object.
            return new ShortcutWidgetFullBinding((FrameLayout) rootView, caseBatteryChargingImg,
                    caseBatteryImg, ivAppwidgetBg, leftBatteryChargingImg, leftBatteryImg,
                    leftPodBatteryText, leftPodImg, llCase, llLeft, llRight, llSingle,
                    podCaseBatteryText, podCaseImg, rightBatteryChargingImg, rightBatteryImg,
                    rightPodBatteryText, rightPodImg, rlDataWidget, rlEmptyWidget, rlRootView,
                    rootView_, singlePodBatteryChargingImg, singlePodBatteryImg, singlePodBatteryText,
                    singlePodImg, tvByAirPods, tvDeviceName);
        }
        // Reached only through a break, so id holds the ID of the lookup that failed.
        // getResourceName turns it into the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, so a caller that wants to recover from
        // a layout mismatch has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
