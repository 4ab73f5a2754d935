/*
 * Test screen under route /pay/test that sets its top bar title and attaches click listeners to
 * the back button, the pay button and the donate button.
 */
package com.talberix.pay.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talberix.airpodsking.ui.ClickDispatcher;
import com.talberix.core.base.BaseActivity;
import com.talberix.core.base.vm.NoUsedViewModel;
import com.talberix.pay.databinding.ActivityPayMainBinding;

import legal.CompanyIcpClickListener;

@Route(path = "/pay/test")
public final class TestPayActivity extends BaseActivity<NoUsedViewModel, ActivityPayMainBinding> {
    /**
     * Fixed at 0 by the static initializer.
     */
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    @Override
    public final void configureWindow() {

    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        getBinding().topbar.setTitle("支付相关的测试");

        getBinding().topbar.addLeftBackImageButton().setOnClickListener(new ClickDispatcher(this, 11));
        getBinding().btnPay.setOnClickListener(new CompanyIcpClickListener(1));
        getBinding().btnDonate.setOnClickListener(new donate.ClickDispatcher(0));
    }
}
