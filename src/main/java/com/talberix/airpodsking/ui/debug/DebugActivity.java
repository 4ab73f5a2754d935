/*
 * Debug screen reachable through the "/ui/debug" route. It uses a placeholder view model, and its
 * only behavior is attaching a start-service click listener to one button in initView. onReady
 * does nothing.
 */
package com.talberix.airpodsking.ui.debug;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talberix.airpodsking.databinding.ActivityDebugBinding;
import com.talberix.core.base.vm.NoUsedViewModel;

import debugactions.StartServiceClickListener;

import scope.AppScope;

@Route(path = "/ui/debug")
@StabilityInferred(parameters = 0)
public final class DebugActivity extends Hilt_DebugActivity<NoUsedViewModel, ActivityDebugBinding> {

    public static final int $stable = 0;
    public AppScope debugHelper;
    
    public DebugActivity() {
        super();
    }
    
    /**
     * The button's behavior lives entirely in StartServiceClickListener, which is constructed with
     * the argument 0.
     */
    @Override()
    public final void initView(Bundle savedInstanceState) {
        ((ActivityDebugBinding) getBinding()).debugBtnStartService.setOnClickListener(new StartServiceClickListener(0));
    }
    
    @Override()
    public final void onReady() {
    }
}
