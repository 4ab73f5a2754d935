/*
 * Receives media-button broadcasts, writes each incoming intent to the log under a fixed tag, and
 * then passes the same context and intent unchanged to the androidx MediaButtonReceiver handling.
 */
package com.talberix.airpodsking.pods.media;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.media.session.MediaButtonReceiver;

import logging.Logger;

@StabilityInferred(parameters = 0)
public final class MsMediaButtonReceiver extends MediaButtonReceiver {
    public static final Companion Companion = new Companion();
    private static final String TAG = "MsMediaButtonReceiver";
    public static final int $stable = 0;

    public MsMediaButtonReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logWithTag(TAG, "onReceive intent: " + intent);
        // Logging comes first, so an intent is recorded even if the library handling then throws.
        super.onReceive(context, intent);
    }

    public static final class Companion {
    }
}
