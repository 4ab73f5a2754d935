/*
 * Binds the splash layout's logo image and two text views to typed fields so that callers avoid
 * repeated view lookups. Inflation always goes through the three-argument inflate, which inflates
 * unattached and then hands the tree to bind. bind looks up each child by id and builds the holder
 * only when all three are present; otherwise it throws.
 */
package com.talberix.airpodsking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talberix.airpodsking.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;


public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRadiusImageView ivLogo;

    @NonNull
    public final QMUIAlphaTextView tvAppName;

    @NonNull
    public final QMUIAlphaTextView tvAppSlogan;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull QMUIRadiusImageView ivLogo,
                                  @NonNull QMUIAlphaTextView tvAppName,
                                  @NonNull QMUIAlphaTextView tvAppSlogan) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvAppName = tvAppName;
        this.tvAppSlogan = tvAppSlogan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating unattached and then adding the root by hand keeps the returned view as the
        // layout's own root, which is what bind casts. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // id is kept outside the nested lookups so that, on failure, it still holds the id of the
        // first missing view, which the exception names. For example, if tv_app_name is absent, id
        // equals R.id.tv_app_name at the throw.
        int id;
        id = R.id.iv_logo;
        QMUIRadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
        if (ivLogo != null) {
            id = R.id.tv_app_name;
            QMUIAlphaTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName != null) {
                id = R.id.tv_app_slogan;
                QMUIAlphaTextView tvAppSlogan = ViewBindings.findChildViewById(rootView, id);
                if (tvAppSlogan != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new ActivitySplashBinding((ConstraintLayout) rootView, ivLogo, tvAppName, tvAppSlogan);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
