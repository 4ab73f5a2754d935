package com.talberix.airpodsking

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ap.common.service.MsPodService
import logging.Logger

/** Starts the app's background service, which keeps the earbuds watched in the foreground. */
object ServiceManager {
    val appContext: Context get() = MyApplication.instance

    fun startServices() {
        Logger.info("MyServiceManager", "startServices")
        ContextCompat.startForegroundService(appContext, Intent(appContext, MsPodService::class.java))
    }
}
