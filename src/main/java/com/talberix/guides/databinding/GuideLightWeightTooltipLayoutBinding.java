/*
 * Binds the lightweight tooltip layout: the inflate overloads inflate
 * R.layout.guide_light_weight_tooltip_layout and pass its root to bind, which finds the card view
 * and the title and content texts by ID and stores them beside the ConstraintLayout root. A
 * missing child stops binding with a NullPointerException instead of returning a partly filled
 * binding.
 */
package com.talberix.guides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;

public final class GuideLightWeightTooltipLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView tooltipContent;

    @NonNull
    public final TextView tooltipTitle;

    private GuideLightWeightTooltipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull TextView tooltipContent, @NonNull TextView tooltipTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.tooltipContent = tooltipContent;
        this.tooltipTitle = tooltipTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLightWeightTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLightWeightTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; the view is added separately when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.guide_light_weight_tooltip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLightWeightTooltipLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order card_view, tooltip_content, tooltip_title, and id holds the one
        // being searched, so the thrown message names the first absent view even if later ones are
        // missing too.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.tooltip_content;
            TextView tooltipContent = ViewBindings.findChildViewById(rootView, id);
            if (tooltipContent == null) {
                break missingId;
            }
            id = R.id.tooltip_title;
            TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tooltipTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new GuideLightWeightTooltipLayoutBinding((ConstraintLayout) rootView, cardView, tooltipContent, tooltipTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
