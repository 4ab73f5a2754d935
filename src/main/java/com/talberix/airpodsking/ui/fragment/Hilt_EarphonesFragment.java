/*
 * Base fragment that hooks EarphonesFragment into Hilt's fragment component. When attached, it
 * wraps the host context once, creates the FragmentComponentManager lazily, and injects the
 * concrete fragment through the component's injector interface. getContext and the layout inflater
 * both expose wrapped contexts, so anything resolved through them sees the fragment-scoped graph.
 * The injected flag, the wrapper and the manager are shared by the two onAttach overloads, so
 * injection happens on whichever runs first.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import compat.FragmentContextFixFlag;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragmentcomponent.EarphonesFragment_GeneratedInjector;


public abstract class Hilt_EarphonesFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first initContextWrapper call and is reused afterwards. getContext
   * returns this wrapper instead of the raw host context.
   */
  public ContextWrapper componentContext;

  /**
   * When true, taken from FragmentContextFixFlag, getContext still returns the wrapper after the
   * framework context is null.
   */
  public boolean contextWrapped;

  /**
   * Volatile, as the double-checked creation in generatedComponent requires.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Idempotent. Once componentContext is set, the wrapper and contextWrapped are never recomputed.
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
    // The lock is taken only while the manager is still null, and the repeated check inside it
    // prevents a second construction.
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
    // On a re-attach, the wrapper's base contexts are peeled off until an Activity appears. That
    // Activity must be the one passed in, otherwise checkState throws. The first attach, with a
    // null wrapper, always passes.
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
    // Guards against a second injection, because one attach can pass through both onAttach
    // overloads.
    if (!injected) {
      injected = true;
      EarphonesFragment_GeneratedInjector generatedInjector = ((EarphonesFragment_GeneratedInjector) generatedComponent());
      generatedInjector.injectEarphonesFragment((EarphonesFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone uses a fragment-aware wrapper, so views inflated for this fragment see its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      EarphonesFragment_GeneratedInjector generatedInjector = ((EarphonesFragment_GeneratedInjector) generatedComponent());
      generatedInjector.injectEarphonesFragment((EarphonesFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // While detached, this returns null just as a plain Fragment does, unless contextWrapped keeps
    // the wrapper available.
    if (super.getContext() == null && !contextWrapped) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Default ViewModels for this fragment are built through Hilt's fragment factory, which wraps
    // the superclass's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
