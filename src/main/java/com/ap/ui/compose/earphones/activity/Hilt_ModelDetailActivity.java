/*
 * Wires the detail activity into Hilt. The constructor registers a listener that, once a context
 * is available, passes the activity to the component's p, and the component manager behind it is
 * built on first use. The default ViewModel factory is wrapped in Hilt's activity factory, with
 * the platform default as its fallback.
 */
package com.ap.ui.compose.earphones.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Same injection setup as the other activities, built on ComponentActivity for a Compose screen.
 */
public abstract class Hilt_ModelDetailActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the listener hand the activity to the component at most once.
     */
    public boolean injected = false;

    public Hilt_ModelDetailActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((ActivityInjector) generatedComponent()).p((ModelDetailActivity) Hilt_ModelDetailActivity.this);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the volatile read skips the lock once the manager exists, and the second
        // check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
