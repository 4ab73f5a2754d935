/*
 * Receives broadcasts and, when the action is boot completion or replacement of this app's
 * package, only logs that action; any other action, or a null intent, does nothing.
 */
package com.talberix.airpodsking.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import logging.Logger

@StabilityInferred(parameters = 0)
class ServiceStarterBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                Logger.info("Start service by Action : ${intent?.action}")
            }
        }

    }
}
