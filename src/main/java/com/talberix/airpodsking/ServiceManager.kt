/*
 * Starts the service by its class name from the app-wide context. ContextCompat uses
 * startForegroundService on platforms that require it and plain startService otherwise, so the
 * service must move itself into the foreground soon after it starts.
 */
package com.talberix.airpodsking

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.storage.AppContext
import logging.Logger

/** Starts the app's background service, which keeps the earbuds watched in the foreground. */
object ServiceManager {
    val appContext: Context get() = AppContext.get()

    fun startServices() {
        Logger.info("MyServiceManager", "startServices")
        // Named by its manifest entry, so starting it doesn't tie this class to the service's.
        val intent = Intent().setClassName(appContext, "com.ap.common.service.MsPodService")
        ContextCompat.startForegroundService(appContext, intent)
    }
}
