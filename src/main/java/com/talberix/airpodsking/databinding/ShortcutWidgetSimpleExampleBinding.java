/*
 * Binds the views of the shortcut_widget_simple_example layout, whose root is a RelativeLayout, to
 * typed final fields. Both inflate methods end in bind, which looks up twelve children by id and
 * casts each one to its widget type. It builds an instance only when all twelve are present;
 * otherwise it throws a NullPointerException naming the first missing resource. Compared with
 * ShortcutWidgetSimpleBinding it has no fields such as rlEmptyWidget, llSingle or ivAppwidgetBg,
 * and no rlRootView alias for the root.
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

public final class ShortcutWidgetSimpleExampleBinding implements ViewBinding {
    /**
     * The RelativeLayout passed to bind, which getRoot returns; no public field holds this view.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView caseBatteryImg;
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
    public final ImageView rightBatteryImg;
    @NonNull
    public final TextView rightPodBatteryText;
    @NonNull
    public final ImageView rightPodImg;
    @NonNull
    public final RelativeLayout rlDataWidget;
    /**
     * A child LinearLayout whose id is rootView, not the root; it arrives in the constructor as
     * rootView2.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvDeviceName;

    /**
     * Private, so bind is the only caller and every argument has already been checked for null.
     * The parameter order must match the call in bind, because several parameters share a type and
     * a swap would compile.
     */
    private ShortcutWidgetSimpleExampleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView caseBatteryImg, @NonNull ImageView leftBatteryImg, @NonNull TextView leftPodBatteryText, @NonNull ImageView leftPodImg, @NonNull TextView podCaseBatteryText, @NonNull ImageView podCaseImg, @NonNull ImageView rightBatteryImg, @NonNull TextView rightPodBatteryText, @NonNull ImageView rightPodImg, @NonNull RelativeLayout rlDataWidget, @NonNull LinearLayout rootView2, @NonNull TextView tvDeviceName) {
        this.root = rootView;
        this.caseBatteryImg = caseBatteryImg;
        this.leftBatteryImg = leftBatteryImg;
        this.leftPodBatteryText = leftPodBatteryText;
        this.leftPodImg = leftPodImg;
        this.podCaseBatteryText = podCaseBatteryText;
        this.podCaseImg = podCaseImg;
        this.rightBatteryImg = rightBatteryImg;
        this.rightPodBatteryText = rightPodBatteryText;
        this.rightPodImg = rightPodImg;
        this.rlDataWidget = rlDataWidget;
        // Uses rootView2 because the rootView parameter is the RelativeLayout root, which this
        // LinearLayout field cannot take.
        this.rootView = rootView2;
        this.tvDeviceName = tvDeviceName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ShortcutWidgetSimpleExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false and then added by hand, so the root
     * of the returned binding is the inflated view. parent still supplies layout params, and it
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static ShortcutWidgetSimpleExampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shortcut_widget_simple_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a RelativeLayout root; any other root type throws ClassCastException at the final
     * cast, after all twelve lookups have succeeded.
     */
    @NonNull
    public static ShortcutWidgetSimpleExampleBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the error message can name the first missing view.
        // Example: if podCaseImg is absent, the chain stops there, and the message names
        // podCaseImg even if later views are missing as well.
        int id = R.id.caseBatteryImg;
        ImageView caseBatteryImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.caseBatteryImg);
        if (caseBatteryImg != null) {
            id = R.id.leftBatteryImg;
            ImageView leftBatteryImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftBatteryImg);
            if (leftBatteryImg != null) {
                id = R.id.leftPodBatteryText;
                TextView leftPodBatteryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.leftPodBatteryText);
                if (leftPodBatteryText != null) {
                    id = R.id.leftPodImg;
                    ImageView leftPodImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftPodImg);
                    if (leftPodImg != null) {
                        id = R.id.podCaseBatteryText;
                        TextView podCaseBatteryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.podCaseBatteryText);
                        if (podCaseBatteryText != null) {
                            id = R.id.podCaseImg;
                            ImageView podCaseImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.podCaseImg);
                            if (podCaseImg != null) {
                                id = R.id.rightBatteryImg;
                                ImageView rightBatteryImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightBatteryImg);
                                if (rightBatteryImg != null) {
                                    id = R.id.rightPodBatteryText;
                                    TextView rightPodBatteryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.rightPodBatteryText);
                                    if (rightPodBatteryText != null) {
                                        id = R.id.rightPodImg;
                                        ImageView rightPodImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightPodImg);
                                        if (rightPodImg != null) {
                                            id = R.id.rlDataWidget;
                                            RelativeLayout rlDataWidget = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rlDataWidget);
                                            if (rlDataWidget != null) {
                                                // Found by the id rootView beneath the root, because
                                                // findChildViewById never matches the root view
                                                // itself.
                                                id = R.id.rootView;
                                                LinearLayout rootView2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rootView);
                                                if (rootView2 != null) {
                                                    id = R.id.tvDeviceName;
                                                    TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeviceName);
                                                    if (tvDeviceName != null) {
                                                        // Reached only when all twelve lookups have returned
                                                        // non-null views.
                                                        return new ShortcutWidgetSimpleExampleBinding((RelativeLayout) rootView, caseBatteryImg, leftBatteryImg, leftPodBatteryText, leftPodImg, podCaseBatteryText, podCaseImg, rightBatteryImg, rightPodBatteryText, rightPodImg, rlDataWidget, rootView2, tvDeviceName);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nested ifs; id still holds the lookup that failed, and
        // getResourceName turns it into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
