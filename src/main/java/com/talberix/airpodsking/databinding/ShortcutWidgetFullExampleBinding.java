/*
 * Binds the views of the shortcut_widget_full_example layout to typed final fields. The root here
 * is a RelativeLayout. The layout has left, right and case pod views, a data container, a rootView
 * LinearLayout and a device-name text. It has no single-pod group, case charging image, background
 * image or empty-state text. The inflate overloads build the hierarchy and pass its top view to
 * bind. bind checks every required child by ID before calling the private constructor, or throws
 * for the first one it cannot find.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ShortcutWidgetFullExampleBinding implements ViewBinding {
    /**
     * The top view, cast to RelativeLayout in bind and returned by getRoot. It is the only stored
     * view not found by an ID search.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView caseBatteryImg;

    @NonNull
    public final ImageView leftBatteryChargingImg;

    @NonNull
    public final ImageView leftBatteryImg;

    @NonNull
    public final TextView leftPodBatteryText;

    @NonNull
    public final ImageView leftPodImg;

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

    /**
     * A LinearLayout found below the root by the ID rootView. It is not the object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDeviceName;

    private ShortcutWidgetFullExampleBinding(@NonNull RelativeLayout root,
            @NonNull ImageView caseBatteryImg, @NonNull ImageView leftBatteryChargingImg,
            @NonNull ImageView leftBatteryImg, @NonNull TextView leftPodBatteryText,
            @NonNull ImageView leftPodImg, @NonNull TextView podCaseBatteryText,
            @NonNull ImageView podCaseImg, @NonNull ImageView rightBatteryChargingImg,
            @NonNull ImageView rightBatteryImg, @NonNull TextView rightPodBatteryText,
            @NonNull ImageView rightPodImg, @NonNull RelativeLayout rlDataWidget,
            @NonNull LinearLayout rootView, @NonNull TextView tvDeviceName) {
        this.root = root;
        this.caseBatteryImg = caseBatteryImg;
        this.leftBatteryChargingImg = leftBatteryChargingImg;
        this.leftBatteryImg = leftBatteryImg;
        this.leftPodBatteryText = leftPodBatteryText;
        this.leftPodImg = leftPodImg;
        this.podCaseBatteryText = podCaseBatteryText;
        this.podCaseImg = podCaseImg;
        this.rightBatteryChargingImg = rightBatteryChargingImg;
        this.rightBatteryImg = rightBatteryImg;
        this.rightPodBatteryText = rightPodBatteryText;
        this.rightPodImg = rightPodImg;
        this.rlDataWidget = rlDataWidget;
        this.rootView = rootView;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShortcutWidgetFullExampleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is not attached
        // to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShortcutWidgetFullExampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent given and attachToRoot false, the parent only supplies layout params. The
        // return value is the layout's own root, which is attached in the next step if requested.
        View root = inflater.inflate(R.layout.shortcut_widget_full_example, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root already added to parent stays in the parent.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout whose hierarchy holds all fourteen IDs checked below. Any
     * other input ends in an exception.
     */
    @NonNull
    public static ShortcutWidgetFullExampleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out and is reported by its ID.
        int id;
        // A failed check jumps past the return to the error code, with id still set to the ID that
        // failed. For example, if rlDataWidget is missing, id equals R.id.rlDataWidget there, and
        // tvDeviceName is never checked.
        missingId: {
            id = R.id.caseBatteryImg;
            ImageView caseBatteryImg = ViewBindings.findChildViewById(rootView, id);
            if (caseBatteryImg == null) {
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

            id = R.id.rootView;
            // Named rootView__ because the parameter already takes the name rootView. This holds
            // the LinearLayout child, not the root.
            LinearLayout rootView__ = ViewBindings.findChildViewById(rootView, id);
            if (rootView__ == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // The cast is the last check. A root that is not a RelativeLayout fails with
            // ClassCastException only after all fourteen lookups have succeeded.
            return new ShortcutWidgetFullExampleBinding((RelativeLayout) rootView, caseBatteryImg,
                    leftBatteryChargingImg, leftBatteryImg, leftPodBatteryText, leftPodImg,
                    podCaseBatteryText, podCaseImg, rightBatteryChargingImg, rightBatteryImg,
                    rightPodBatteryText, rightPodImg, rlDataWidget, rootView__, tvDeviceName);
        }
        // Runs only after a break. getResourceName turns the failed ID into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, the same type the other binding
        // in this package throws.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
