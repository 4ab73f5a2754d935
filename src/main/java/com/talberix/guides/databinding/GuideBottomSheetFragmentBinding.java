/*
 * Binds the guide bottom-sheet layout to typed fields: the inflate overloads inflate
 * R.layout.guide_bottom_sheet_fragment and hand the root to bind, which finds the action button,
 * title and content texts, cover image and play-icon container by ID and keeps them with the
 * NestedScrollView root. The constructor is private, so a binding comes only from these static
 * methods, and either every field holds a view or bind throws.
 */
package com.talberix.guides.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.guides.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class GuideBottomSheetFragmentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button sheetAction;

    @NonNull
    public final TextView sheetContent;

    @NonNull
    public final QMUIRadiusImageView2 sheetCover;

    @NonNull
    public final ConstraintLayout sheetPlayIcon;

    @NonNull
    public final TextView sheetTitle;

    private GuideBottomSheetFragmentBinding(@NonNull NestedScrollView rootView, @NonNull Button sheetAction,
            @NonNull TextView sheetContent, @NonNull QMUIRadiusImageView2 sheetCover,
            @NonNull ConstraintLayout sheetPlayIcon, @NonNull TextView sheetTitle) {
        this.rootView = rootView;
        this.sheetAction = sheetAction;
        this.sheetContent = sheetContent;
        this.sheetCover = sheetCover;
        this.sheetPlayIcon = sheetPlayIcon;
        this.sheetTitle = sheetTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching and adding the view afterward applies the parent's layout
        // params while still returning the inflated root itself; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.guide_bottom_sheet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideBottomSheetFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID before searching, so when a child is absent the labeled break
        // leaves the block with id naming the first missing view.
        missingId: {
            id = R.id.sheet_action;
            Button sheetAction = ViewBindings.findChildViewById(rootView, id);
            if (sheetAction == null) {
                break missingId;
            }
            id = R.id.sheet_content;
            TextView sheetContent = ViewBindings.findChildViewById(rootView, id);
            if (sheetContent == null) {
                break missingId;
            }
            id = R.id.sheet_cover;
            QMUIRadiusImageView2 sheetCover = ViewBindings.findChildViewById(rootView, id);
            if (sheetCover == null) {
                break missingId;
            }
            id = R.id.sheet_play_icon;
            ConstraintLayout sheetPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (sheetPlayIcon == null) {
                break missingId;
            }
            id = R.id.sheet_title;
            TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (sheetTitle == null) {
                break missingId;
            }
            // The root must be a NestedScrollView, otherwise the cast throws ClassCastException.
            return new GuideBottomSheetFragmentBinding((NestedScrollView) rootView, sheetAction, sheetContent, sheetCover, sheetPlayIcon, sheetTitle);
        }
        // Reached only through a break; the message carries the full resource name of the missing
        // ID, e.g. one ending in sheet_cover.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
