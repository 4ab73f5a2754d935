/*
 * Sends an asynchronous app-configuration request for the configured app key, with results going
 * to the paired success and failure callbacks.
 */
package app.config

import app.earbuds.AppConfig
import app.network.callback.ResponseCallback
import com.talberix.core.init.LogicRequestSdk
import logging.Logger

fun requestAppConfig() {
    // With an empty key, nothing is requested and no callback runs.
    if (AppConfig.appKey.isEmpty()) {
        Logger.d("App Config : MS AppKey is empty")
        return
    }
    LogicRequestSdk.basicLogicService.initAppConfig(AppConfig.appKey)
        .enqueue(
            ResponseCallback(AppConfigSuccessCallback, AppConfigFailureCallback)
        )
}
