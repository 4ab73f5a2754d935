/*
 * Base activity that connects the debug screen to Hilt's activity component. The constructor
 * registers a context-available listener. generatedComponent builds the ActivityComponentManager
 * on first use behind double-checked locking. The default ViewModel factory is routed through
 * Hilt's activity factory, so view models obtained with it can receive injected dependencies.
 */
package com.talberix.airpodsking.ui.debug;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.talberix.airpodsking.ui.BasePermissionActivity;
import com.talberix.core.base.vm.BaseViewModel;


import dagger.hilt.android.internal.managers.ActivityComponentManager;

import debugactions.ContextAvailableListener;


public abstract class Hilt_DebugActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BasePermissionActivity<VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-free first check in generatedComponent never sees a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_DebugActivity() {
    // Registered in the constructor so that the listener is already in place when the activity
    // dispatches context availability during onCreate.
    addOnContextAvailableListener(new ContextAvailableListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock keeps two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
