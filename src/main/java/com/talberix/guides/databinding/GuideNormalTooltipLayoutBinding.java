/*
 * Binds the standard tooltip layout, whose CardView root holds title, content, indicator and
 * action texts, a close icon, and a next control made of a container, a background view and an
 * icon. The inflate overloads inflate R.layout.guide_normal_tooltip_layout and pass the root to
 * bind, which resolves all eight children by ID before building the binding through the private
 * constructor. Either every field holds a non-null view or bind throws, so callers can use the
 * fields without null checks.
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

import com.talberix.core.ui.view.icon.FontIconTextView;
import com.talberix.guides.R;

public final class GuideNormalTooltipLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tooltipAction;

    @NonNull
    public final FontIconTextView tooltipClose;

    @NonNull
    public final TextView tooltipContent;

    @NonNull
    public final TextView tooltipIndicator;

    /**
     * tooltipNext, tooltipNextBg and tooltipNextIcon are each resolved from the root by their own
     * IDs, so each can be reached directly without walking down from this container.
     */
    @NonNull
    public final ConstraintLayout tooltipNext;

    @NonNull
    public final View tooltipNextBg;

    @NonNull
    public final FontIconTextView tooltipNextIcon;

    @NonNull
    public final TextView tooltipTitle;

    private GuideNormalTooltipLayoutBinding(@NonNull CardView rootView, @NonNull TextView tooltipAction,
            @NonNull FontIconTextView tooltipClose, @NonNull TextView tooltipContent, @NonNull TextView tooltipIndicator,
            @NonNull ConstraintLayout tooltipNext, @NonNull View tooltipNextBg,
            @NonNull FontIconTextView tooltipNextIcon, @NonNull TextView tooltipTitle) {
        this.rootView = rootView;
        this.tooltipAction = tooltipAction;
        this.tooltipClose = tooltipClose;
        this.tooltipContent = tooltipContent;
        this.tooltipIndicator = tooltipIndicator;
        this.tooltipNext = tooltipNext;
        this.tooltipNextBg = tooltipNextBg;
        this.tooltipNextIcon = tooltipNextIcon;
        this.tooltipTitle = tooltipTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideNormalTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached binding with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideNormalTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and then calling addView returns the layout root rather than
        // the parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.guide_normal_tooltip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideNormalTooltipLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups run in declaration order and id is reassigned before each, so the
        // exception after a break names the first missing one, e.g. tooltip_next_bg when
        // tooltip_next was found but the background was not.
        missingId: {
            id = R.id.tooltip_action;
            TextView tooltipAction = ViewBindings.findChildViewById(rootView, id);
            if (tooltipAction == null) {
                break missingId;
            }
            id = R.id.tooltip_close;
            FontIconTextView tooltipClose = ViewBindings.findChildViewById(rootView, id);
            if (tooltipClose == null) {
                break missingId;
            }
            id = R.id.tooltip_content;
            TextView tooltipContent = ViewBindings.findChildViewById(rootView, id);
            if (tooltipContent == null) {
                break missingId;
            }
            id = R.id.tooltip_indicator;
            TextView tooltipIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tooltipIndicator == null) {
                break missingId;
            }
            id = R.id.tooltip_next;
            ConstraintLayout tooltipNext = ViewBindings.findChildViewById(rootView, id);
            if (tooltipNext == null) {
                break missingId;
            }
            id = R.id.tooltip_next_bg;
            View tooltipNextBg = ViewBindings.findChildViewById(rootView, id);
            if (tooltipNextBg == null) {
                break missingId;
            }
            id = R.id.tooltip_next_icon;
            FontIconTextView tooltipNextIcon = ViewBindings.findChildViewById(rootView, id);
            if (tooltipNextIcon == null) {
                break missingId;
            }
            id = R.id.tooltip_title;
            TextView tooltipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tooltipTitle == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; the root must be a CardView or the
            // cast throws ClassCastException.
            return new GuideNormalTooltipLayoutBinding((CardView) rootView, tooltipAction, tooltipClose, tooltipContent,
                    tooltipIndicator, tooltipNext, tooltipNextBg, tooltipNextIcon, tooltipTitle);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
