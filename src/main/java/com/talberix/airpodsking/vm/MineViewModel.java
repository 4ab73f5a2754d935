/*
 * Empty BaseViewModel subclass: it adds no state or methods, so all its behavior comes from
 * BaseViewModel.
 */
package com.talberix.airpodsking.vm;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talberix.core.base.vm.BaseViewModel;

@StabilityInferred(parameters = 0)
public final class MineViewModel extends BaseViewModel {

    public MineViewModel() {
        super();
    }
}
