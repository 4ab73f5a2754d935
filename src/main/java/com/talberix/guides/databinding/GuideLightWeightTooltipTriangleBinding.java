/*
 * Wraps the tooltip triangle layout, which exposes only its ConstraintLayout root; bind looks up
 * no children and checks only that the root is non-null and of that type, and the inflate
 * overloads feed it the inflated R.layout.guide_light_weight_tooltip_triangle.
 */
package com.talberix.guides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talberix.guides.R;

public final class GuideLightWeightTooltipTriangleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private GuideLightWeightTooltipTriangleBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLightWeightTooltipTriangleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLightWeightTooltipTriangleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.guide_light_weight_tooltip_triangle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLightWeightTooltipTriangleBinding bind(@NonNull View rootView) {
        // Null is rejected with an exception naming rootView before the cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GuideLightWeightTooltipTriangleBinding((ConstraintLayout) rootView);
    }
}
