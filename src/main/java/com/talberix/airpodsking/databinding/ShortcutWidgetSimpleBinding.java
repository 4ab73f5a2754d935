/*
 * Binds the views of the shortcut_widget_simple layout to typed final fields, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind on a view tree they already hold. bind looks up
 * each required child by id and casts it to its declared widget type. Only when all twenty-two
 * lookups succeed does it pass the children and the root to the private constructor. The first
 * missing child ends the chain with a NullPointerException naming that resource, so an instance
 * never holds a null view.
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
 * Holds one reference per required view. Every field is final and set once in the constructor, so
 * the binding keeps pointing at the views found when bind ran.
 */
public final class ShortcutWidgetSimpleBinding implements ViewBinding {
    /**
     * The view that bind received, typed as FrameLayout and returned by getRoot; the same object
     * is also exposed as rlRootView.
     */
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView caseBatteryImg;
    @NonNull
    public final ImageView ivAppwidgetBg;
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
    public final ImageView rightBatteryImg;
    @NonNull
    public final TextView rightPodBatteryText;
    @NonNull
    public final ImageView rightPodImg;
    @NonNull
    public final RelativeLayout rlDataWidget;
    @NonNull
    public final TextView rlEmptyWidget;
    /**
     * Not looked up by id: bind assigns the root itself here, so rlRootView and getRoot() are the
     * same view.
     */
    @NonNull
    public final FrameLayout rlRootView;
    /**
     * A LinearLayout child whose id is rootView, distinct from the root; the constructor receives
     * it as rootView2 because its first parameter already takes the name rootView.
     */
    @NonNull
    public final LinearLayout rootView;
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

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order must match the argument list in bind exactly: many neighbours
     * share a type, so a swap would still compile but wire the wrong view to a field.
     */
    private ShortcutWidgetSimpleBinding(@NonNull FrameLayout rootView, @NonNull ImageView caseBatteryImg, @NonNull ImageView ivAppwidgetBg, @NonNull ImageView leftBatteryImg, @NonNull TextView leftPodBatteryText, @NonNull ImageView leftPodImg, @NonNull LinearLayout llCase, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight, @NonNull LinearLayout llSingle, @NonNull TextView podCaseBatteryText, @NonNull ImageView podCaseImg, @NonNull ImageView rightBatteryImg, @NonNull TextView rightPodBatteryText, @NonNull ImageView rightPodImg, @NonNull RelativeLayout rlDataWidget, @NonNull TextView rlEmptyWidget, @NonNull FrameLayout rlRootView, @NonNull LinearLayout rootView2, @NonNull ImageView singlePodBatteryImg, @NonNull TextView singlePodBatteryText, @NonNull ImageView singlePodImg, @NonNull TextView tvByAirPods, @NonNull TextView tvDeviceName) {
        this.root = rootView;
        this.caseBatteryImg = caseBatteryImg;
        this.ivAppwidgetBg = ivAppwidgetBg;
        this.leftBatteryImg = leftBatteryImg;
        this.leftPodBatteryText = leftPodBatteryText;
        this.leftPodImg = leftPodImg;
        this.llCase = llCase;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.llSingle = llSingle;
        this.podCaseBatteryText = podCaseBatteryText;
        this.podCaseImg = podCaseImg;
        this.rightBatteryImg = rightBatteryImg;
        this.rightPodBatteryText = rightPodBatteryText;
        this.rightPodImg = rightPodImg;
        this.rlDataWidget = rlDataWidget;
        this.rlEmptyWidget = rlEmptyWidget;
        this.rlRootView = rlRootView;
        // This must use rootView2, the child LinearLayout; the rootView parameter is the
        // FrameLayout root, and assigning it to this LinearLayout field would not compile.
        this.rootView = rootView2;
        this.singlePodBatteryImg = singlePodBatteryImg;
        this.singlePodBatteryText = singlePodBatteryText;
        this.singlePodImg = singlePodImg;
        this.tvByAirPods = tvByAirPods;
        this.tvDeviceName = tvDeviceName;
    }

    /**
     * Returns the outermost view of the bound tree, which is the view to add to a container or use
     * as content.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a container; use the
     * three-argument form when a parent is known.
     */
    @NonNull
    public static ShortcutWidgetSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false and then added by hand, so the
     * returned binding's root is the inflated view and never the parent. Passing parent even when
     * not attaching lets the inflater build layout params that suit that container. When
     * attachToParent is true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ShortcutWidgetSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shortcut_widget_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a view tree that lacks a required id throws
        // only after the root has been placed in parent.
        return bind(root);
    }

    /**
     * Expects a view tree whose root is a FrameLayout, with every required id somewhere beneath
     * it. Each cast assumes a child's widget type, so a child with the right id but the wrong
     * class throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static ShortcutWidgetSimpleBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a check fails, control falls
        // through to the end with id naming the first missing view. Example: if llLeft and
        // tvDeviceName are both absent, the chain stops at llLeft, and the message names llLeft's
        // resource.
        int id = R.id.caseBatteryImg;
        // ViewBindings.findChildViewById searches the views under rootView for the id but does not
        // match rootView itself.
        ImageView caseBatteryImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.caseBatteryImg);
        if (caseBatteryImg != null) {
            id = R.id.ivAppwidgetBg;
            ImageView ivAppwidgetBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAppwidgetBg);
            if (ivAppwidgetBg != null) {
                id = R.id.leftBatteryImg;
                ImageView leftBatteryImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftBatteryImg);
                if (leftBatteryImg != null) {
                    id = R.id.leftPodBatteryText;
                    TextView leftPodBatteryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.leftPodBatteryText);
                    if (leftPodBatteryText != null) {
                        id = R.id.leftPodImg;
                        ImageView leftPodImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leftPodImg);
                        if (leftPodImg != null) {
                            id = R.id.llCase;
                            LinearLayout llCase = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCase);
                            if (llCase != null) {
                                id = R.id.llLeft;
                                LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llLeft);
                                if (llLeft != null) {
                                    id = R.id.llRight;
                                    LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llRight);
                                    if (llRight != null) {
                                        id = R.id.llSingle;
                                        LinearLayout llSingle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSingle);
                                        if (llSingle != null) {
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
                                                                    id = R.id.rlEmptyWidget;
                                                                    TextView rlEmptyWidget = (TextView) ViewBindings.findChildViewById(rootView, R.id.rlEmptyWidget);
                                                                    if (rlEmptyWidget != null) {
                                                                        // The root is used directly as rlRootView, so no id
                                                                        // is recorded for it. A root that is not a
                                                                        // FrameLayout fails at this cast with
                                                                        // ClassCastException rather than with the
                                                                        // missing-view message.
                                                                        FrameLayout rlRootView = (FrameLayout) rootView;
                                                                        id = R.id.rootView;
                                                                        // Looked up under the root by the id rootView, and
                                                                        // named rootView2 so it does not clash with the
                                                                        // method parameter.
                                                                        LinearLayout rootView2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rootView);
                                                                        if (rootView2 != null) {
                                                                            id = R.id.singlePodBatteryImg;
                                                                            ImageView singlePodBatteryImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.singlePodBatteryImg);
                                                                            if (singlePodBatteryImg != null) {
                                                                                id = R.id.singlePodBatteryText;
                                                                                TextView singlePodBatteryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.singlePodBatteryText);
                                                                                if (singlePodBatteryText != null) {
                                                                                    id = R.id.singlePodImg;
                                                                                    ImageView singlePodImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.singlePodImg);
                                                                                    if (singlePodImg != null) {
                                                                                        id = R.id.tvByAirPods;
                                                                                        TextView tvByAirPods = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvByAirPods);
                                                                                        if (tvByAirPods != null) {
                                                                                            id = R.id.tvDeviceName;
                                                                                            TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeviceName);
                                                                                            if (tvDeviceName != null) {
                                                                                                // Reached only when every lookup has succeeded; the
                                                                                                // root is cast again for the root field, the same
                                                                                                // object already held in rlRootView.
                                                                                                return new ShortcutWidgetSimpleBinding((FrameLayout) rootView, caseBatteryImg, ivAppwidgetBg, leftBatteryImg, leftPodBatteryText, leftPodImg, llCase, llLeft, llRight, llSingle, podCaseBatteryText, podCaseImg, rightBatteryImg, rightPodBatteryText, rightPodImg, rlDataWidget, rlEmptyWidget, rlRootView, rootView2, singlePodBatteryImg, singlePodBatteryText, singlePodImg, tvByAirPods, tvDeviceName);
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
        // Reached by falling out of the nested ifs after the first null lookup; getResourceName
        // turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
