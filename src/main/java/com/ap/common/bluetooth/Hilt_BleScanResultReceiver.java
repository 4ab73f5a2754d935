/*
 * Makes this broadcast receiver fill in its own dependencies the first time it receives an intent.
 * It asks Hilt's receiver component manager for the component built from the given context and
 * hands it this instance cast to BleScanResultReceiver, so only that subclass can extend this
 * class.
 */
package com.ap.common.bluetooth;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import model.ScanResultReceiver_GeneratedInjector;


public abstract class Hilt_BleScanResultReceiver extends BroadcastReceiver {
  /**
   * Volatile so that a thread reading true outside the lock also sees the finished injection.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  private final boolean onReceiveBytecodeInjectionMarker;

  public Hilt_BleScanResultReceiver() {
    onReceiveBytecodeInjectionMarker = false;
  }

  public void inject(Context context) {
    // Double-checked so injection runs only once per receiver instance.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ScanResultReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBleScanResultReceiver((BleScanResultReceiver) this);
          injected = true;
        }
      }
    }
  }

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    // Subclasses must call super.onReceive before using injected fields, because injection happens
    // here.
    inject(context);
  }
}
