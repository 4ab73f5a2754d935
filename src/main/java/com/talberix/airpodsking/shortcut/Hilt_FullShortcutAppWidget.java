/*
 * Injects FullShortcutAppWidget's dependencies before each broadcast reaches PodShortcutWidget.
 * onReceive calls inject first, and inject uses double-checked locking on a volatile flag, so a
 * successful injection happens at most once per receiver instance.
 */
package com.talberix.airpodsking.shortcut;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import app.widget.ShortcutWidgetComponent;

public abstract class Hilt_FullShortcutAppWidget extends PodShortcutWidget {
    private final Object injectedLock = new Object();
    private volatile boolean injected = false;

    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        inject(context);
        super.onReceive(context, intent);
    }

    @Override
    public void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((ShortcutWidgetComponent) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectFullShortcutAppWidget((FullShortcutAppWidget) this);
                    // The flag is set only after injection returns, so an injection that throws is
                    // retried on the next broadcast.
                    injected = true;
                }
            }
        }
    }
}
