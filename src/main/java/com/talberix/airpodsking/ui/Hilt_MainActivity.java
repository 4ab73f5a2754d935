/*
 * Adds Hilt activity injection on top of BaseBleActivity. A context-available listener is
 * registered in the constructor, generatedComponent lazily builds one ActivityComponentManager and
 * returns its component, and getDefaultViewModelProviderFactory wraps the inherited factory with
 * Hilt's.
 */
package com.talberix.airpodsking.ui;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.talberix.core.base.vm.BaseViewModel;

public abstract class Hilt_MainActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseBleActivity<VM, VB> implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        // Registered at construction, so it is in place before onCreate makes the context
        // available.
        addOnContextAvailableListener(new MainActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field lets only the first caller create the
        // manager; every later call reuses it without locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory covers its own ViewModels and delegates the rest to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
