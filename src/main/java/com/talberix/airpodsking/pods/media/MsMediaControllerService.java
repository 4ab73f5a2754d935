/*
 * NotificationListenerService subclass that passes a message to h_2.d on creation and on each
 * start command, otherwise relying on the base class.
 */
package com.talberix.airpodsking.pods.media;

import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;

import v2.e_2;

import w4.h_2;

public final class MsMediaControllerService extends NotificationListenerService {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        h_2.d("MsMedia onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        h_2.d(e_2.p("MsMedia onStartCommand intent: ", intent));
        // The restart mode is whatever the base class returns.
        return super.onStartCommand(intent, flags, startId);
    }

}
