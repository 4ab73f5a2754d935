/*
 * Wraps the inflated bottom floating layout in typed fields. inflate loads the layout without
 * attaching it, adds it to the parent only on request, then hands it to bind. bind looks up the
 * content container by ID and casts the root to EarPodsBottomFloatingLayout, which getRoot later
 * returns.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.airpodsking.R;
import com.talberix.airpodsking.pods.ui.EarPodsBottomFloatingLayout;


public final class LayoutSysaliaBottomFloatingBinding implements ViewBinding {
    private final EarPodsBottomFloatingLayout rootView;
    public final FrameLayout contentContainer;

    private LayoutSysaliaBottomFloatingBinding(EarPodsBottomFloatingLayout rootView, FrameLayout contentContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public EarPodsBottomFloatingLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSysaliaBottomFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSysaliaBottomFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below; when attachToParent is true, parent must
        // be non-null or addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.layout_sysalia_bottom_floating, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutSysaliaBottomFloatingBinding bind(@NonNull View rootView) {
        int id = R.id.content_container;
        FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
        // A layout without the container fails here, naming the resource, instead of yielding a
        // binding with a null field.
        if (contentContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LayoutSysaliaBottomFloatingBinding((EarPodsBottomFloatingLayout) rootView, contentContainer);
    }
}
