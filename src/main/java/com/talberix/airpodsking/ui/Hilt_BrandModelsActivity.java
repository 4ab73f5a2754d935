/*
 * Puts Hilt activity injection directly on ComponentActivity. A constructor-registered listener
 * reacts to context availability, generatedComponent lazily creates one ActivityComponentManager,
 * and ViewModel creation uses Hilt's activity factory.
 */
package com.talberix.airpodsking.ui;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_BrandModelsActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_BrandModelsActivity() {
        addOnContextAvailableListener(new BrandModelsInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation on a volatile field: only the first caller takes
        // componentManagerLock, and every call returns the same manager's component.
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
        // The superclass factory is the fallback for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
