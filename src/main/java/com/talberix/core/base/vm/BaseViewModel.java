/*
 * Common base for view models: each instance runs AppContext.init() when constructed.
 */
package com.talberix.core.base.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import app.storage.AppContext;

public abstract class BaseViewModel extends ViewModel {

    /**
     * The ViewModel's lifecycle coroutine scope, exposed as a field for Java callers; it is
     * cancelled when the view model is cleared.
     */
    public final CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);

    public BaseViewModel() {
        AppContext.init();
    }
}
