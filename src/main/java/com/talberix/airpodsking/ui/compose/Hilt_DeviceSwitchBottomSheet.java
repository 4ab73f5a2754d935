/*
 * Base dialog fragment that connects the device-switch sheet to Hilt's fragment-level dependency
 * graph. On the first attach it wraps the host context, builds a FragmentComponentManager lazily,
 * and asks that component to inject the concrete DeviceSwitchBottomSheet. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups made through them reach the fragment
 * component. Both onAttach overloads share the wrapper, the manager and the injected flag, so
 * whichever runs first performs the single injection.
 */
package com.talberix.airpodsking.ui.compose;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import compat.FragmentContextFixFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import sheetcomponent.DeviceSwitchBottomSheet_GeneratedInjector;


public abstract class Hilt_DeviceSwitchBottomSheet extends DialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Wrapper around the host context. It is built once by initContextWrapper, stays null until
   * then, and is what getContext returns.
   */
  public ContextWrapper componentContext;

  /**
   * Copied from FragmentContextFixFlag. When true, getContext keeps returning the wrapper after
   * the framework context has gone null.
   */
  public boolean contextWrapped;

  /**
   * Volatile so that the double-checked locking in generatedComponent shows other threads a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Only the first call does any work, because later calls see a non-null componentContext and
   * keep both the wrapper and the flag unchanged.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      Context contextFromSuperWithWrapper = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextFromSuperWithWrapper, this);
      contextWrapped = FragmentContextFixFlag.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists. The inner check stops two racing
    // threads from each building their own manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Context contextFromActivity = componentContext;
    boolean componentContextIsValid;
    // An existing wrapper means an earlier attach. Its base chain must lead back to this same
    // Activity, or checkState throws. A null wrapper is a first attach and is always accepted.
    if (contextFromActivity != null) {
      // Unwrap to the underlying Activity context
      while (contextFromActivity instanceof ContextWrapper && !(contextFromActivity instanceof Activity)) {
        contextFromActivity = ((ContextWrapper) contextFromActivity).getBaseContext();
      }
      componentContextIsValid = contextFromActivity == activity;
    } else {
      componentContextIsValid = true;
    }
    Preconditions.checkState(componentContextIsValid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both onAttach overloads can run for one attach, so this flag ensures the members are
    // injected at most once per instance.
    if (!injected) {
      injected = true;
      DeviceSwitchBottomSheet_GeneratedInjector generatedInjector = ((DeviceSwitchBottomSheet_GeneratedInjector) generatedComponent());
      generatedInjector.injectDeviceSwitchBottomSheet((DeviceSwitchBottomSheet) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The inflater is cloned around a fragment-aware wrapper, so views inflated through it can
    // resolve the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      DeviceSwitchBottomSheet_GeneratedInjector generatedInjector = ((DeviceSwitchBottomSheet_GeneratedInjector) generatedComponent());
      generatedInjector.injectDeviceSwitchBottomSheet((DeviceSwitchBottomSheet) this);
    }
  }

  @Override
  public final Context getContext() {
    // Matches a plain Fragment by returning null while detached, unless contextWrapped keeps the
    // wrapper available.
    if (super.getContext() == null && !contextWrapped) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Wraps the default factory so that ViewModels created for this sheet go through Hilt's
    // fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
