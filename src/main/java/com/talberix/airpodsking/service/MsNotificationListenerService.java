/*
 * Logs when the system connects or disconnects this notification listener, calling the base class
 * first on connect and last on disconnect.
 */
package com.talberix.airpodsking.service;

import android.service.notification.NotificationListenerService;

import logging.Logger;

public final class MsNotificationListenerService extends NotificationListenerService {

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        Logger.log("Enter");
    }

    @Override
    public void onListenerDisconnected() {
        Logger.log("Enter");
        super.onListenerDisconnected();
    }

}
