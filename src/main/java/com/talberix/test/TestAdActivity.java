/*
 * Test screen under route /ad/test that sets its top bar title and wires seven click listeners:
 * the back button plus buttons for splash, reward, full-screen and banner ads, exit and test
 * tools. The screen holds no state of its own, and each button's behaviour lives in its listener.
 */
package com.talberix.test;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talberix.ad.databinding.ActivityTestAdMainBinding;
import com.talberix.airpodsking.ui.ActionClickListener2;
import com.talberix.airpodsking.ui.ActionClickListener3;
import com.talberix.airpodsking.ui.MultiClickListener;
import com.talberix.core.base.BaseActivity;
import com.talberix.core.base.vm.NoUsedViewModel;

import ad.FullScreenAdClickListener;
import ad.RewardAdClickListener;
import test.TestToolsClickListener;
import donate.ClickDispatcher;

@Route(path = "/ad/test")
public final class TestAdActivity extends BaseActivity<NoUsedViewModel, ActivityTestAdMainBinding> {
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
        getBinding().topbar.setTitle("广告相关的测试");

        getBinding().topbar.addLeftBackImageButton().setOnClickListener(new MultiClickListener(this, 7));
        // This ClickDispatcher is the one imported from the donate package.
        getBinding().btnAdSplash.setOnClickListener(new ClickDispatcher(1));
        getBinding().btnReward.setOnClickListener(new RewardAdClickListener());
        getBinding().btnFullScreen.setOnClickListener(new FullScreenAdClickListener());
        getBinding().btnExit.setOnClickListener(new ActionClickListener3(this, 8));
        getBinding().btnTestTools.setOnClickListener(new TestToolsClickListener(1));
        getBinding().btnOpenBanner.setOnClickListener(new ActionClickListener2(this, 8));
    }
}
