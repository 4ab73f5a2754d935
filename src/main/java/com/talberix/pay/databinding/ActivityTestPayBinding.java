/*
 * Typed view binding for the activity_test_pay layout, exposing a LinearLayout named btnPay, three
 * MoneyContentViews, a QMUITopBarLayout and two PayItemViews under a LinearLayout root. inflate
 * builds the view tree and passes it to bind, which finds all seven children by id in a fixed
 * order. The private constructor is reached only through bind, so any instance it returns has all
 * seven fields set. A missing child makes bind throw a NullPointerException naming that child's
 * resource.
 */
package com.talberix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberix.pay.R;
import com.talberix.pay.view.MoneyContentView;
import com.talberix.pay.view.PayItemView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityTestPayBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot and typed as LinearLayout because bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Despite the name this is a LinearLayout, not a Button, so it is used through View and
     * LinearLayout methods only.
     */
    @NonNull
    public final LinearLayout btnPay;

    /**
     * moneyContentView1 to moneyContentView3 are three separate lookups with their own ids; each
     * must be present for bind to succeed.
     */
    @NonNull
    public final MoneyContentView moneyContentView1;

    @NonNull
    public final MoneyContentView moneyContentView2;

    @NonNull
    public final MoneyContentView moneyContentView3;

    @NonNull
    public final QMUITopBarLayout topbar;

    /**
     * The two PayItemViews are looked up last, wxPayItemView before zfbPayItemView.
     */
    @NonNull
    public final PayItemView wxPayItemView;

    @NonNull
    public final PayItemView zfbPayItemView;

    /**
     * Private so instances come only from bind, after every lookup has succeeded; it stores the
     * references and does no checks.
     */
    private ActivityTestPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnPay,
                                   @NonNull MoneyContentView moneyContentView1, @NonNull MoneyContentView moneyContentView2,
                                   @NonNull MoneyContentView moneyContentView3, @NonNull QMUITopBarLayout topbar,
                                   @NonNull PayItemView wxPayItemView, @NonNull PayItemView zfbPayItemView) {
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.moneyContentView1 = moneyContentView1;
        this.moneyContentView2 = moneyContentView2;
        this.moneyContentView3 = moneyContentView3;
        this.topbar = topbar;
        this.wxPayItemView = wxPayItemView;
        this.zfbPayItemView = zfbPayItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestPayBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand only when asked, so a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_test_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestPayBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each step sets id, then searches; the first null breaks out with id
        // still naming that view, e.g. if moneyContentView2 and topbar are both absent, the break
        // happens at moneyContentView2 and the error names it.
        missingId: {
            id = R.id.btnPay;
            // findChildViewById is generic, so a child with this id but a different class throws
            // ClassCastException here instead of yielding null.
            LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.moneyContentView1;
            MoneyContentView moneyContentView1 = ViewBindings.findChildViewById(rootView, id);
            if (moneyContentView1 == null) {
                break missingId;
            }

            id = R.id.moneyContentView2;
            MoneyContentView moneyContentView2 = ViewBindings.findChildViewById(rootView, id);
            if (moneyContentView2 == null) {
                break missingId;
            }

            id = R.id.moneyContentView3;
            MoneyContentView moneyContentView3 = ViewBindings.findChildViewById(rootView, id);
            if (moneyContentView3 == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.wxPayItemView;
            PayItemView wxPayItemView = ViewBindings.findChildViewById(rootView, id);
            if (wxPayItemView == null) {
                break missingId;
            }

            id = R.id.zfbPayItemView;
            PayItemView zfbPayItemView = ViewBindings.findChildViewById(rootView, id);
            if (zfbPayItemView == null) {
                break missingId;
            }

            // Only reachable when all seven lookups returned views; the root itself must be a
            // LinearLayout or the cast throws.
            return new ActivityTestPayBinding((LinearLayout) rootView, btnPay, moneyContentView1,
                    moneyContentView2, moneyContentView3, topbar, wxPayItemView, zfbPayItemView);
        }
        // Resolves the failing numeric id to its resource name for the message; this needs the id
        // to exist in the resources rootView sees.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
