/*
 * Generic base fragment that places Hilt's fragment-component plumbing between BaseFragment and
 * HomeFragment. Attaching wraps the host context, lazily builds a FragmentComponentManager, and
 * injects the HomeFragment instance a single time. The wrapped context is shared through
 * getContext and the cloned layout inflater, so views and lookups resolve against the fragment
 * component. The view-model and binding type parameters pass straight through to BaseFragment.
 */
package com.talberix.airpodsking.ui.fragment;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import compat.FragmentContextFixFlag;
import com.talberix.core.base.BaseFragment;
import com.talberix.core.base.vm.BaseViewModel;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragmentcomponent.HomeFragment_GeneratedInjector;


public abstract class Hilt_HomeFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager<Object> {
  /**
   * The wrapped host context, created at most once by initContextWrapper and returned by
   * getContext from then on.
   */
  public ContextWrapper componentContext;

  /**
   * Read from FragmentContextFixFlag. It decides whether getContext may still return the wrapper
   * once the framework context is null.
   */
  public boolean contextWrapped;

  /**
   * Volatile so that the unsynchronized read in generatedComponent is safe once another thread has
   * created the manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller, or callers racing with it, enter the
    // synchronized block, and only one of them constructs the manager.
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
    // If a wrapper survives from an earlier attach, its base chain is unwrapped to the Activity.
    // checkState fails if that Activity differs from the new one. A first attach, with no wrapper
    // yet, is always valid.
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
    // One attach may call both overloads, so the flag limits injection to the first of them.
    if (!injected) {
      injected = true;
      HomeFragment_GeneratedInjector generatedInjector = ((HomeFragment_GeneratedInjector) generatedComponent());
      generatedInjector.injectHomeFragment((HomeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Returns a copy of the inflater bound to a fragment-aware wrapper, so inflated views resolve
    // the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Runs its body only while componentContext is null, so the wrapper and flag are fixed from the
   * first attach onward.
   */
  public final void initContextWrapper() {
    if (componentContext == null) {
      Context contextFromSuperWithWrapper = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(contextFromSuperWithWrapper, this);
      contextWrapped = FragmentContextFixFlag.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragment_GeneratedInjector generatedInjector = ((HomeFragment_GeneratedInjector) generatedComponent());
      generatedInjector.injectHomeFragment((HomeFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach without the flag, this returns null. Otherwise it ensures the
    // wrapper exists and returns it.
    if (super.getContext() == null && !contextWrapped) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Routes default ViewModel creation through Hilt's fragment factory, with the superclass
    // factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
