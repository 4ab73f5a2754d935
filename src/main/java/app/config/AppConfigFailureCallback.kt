/*
 * Logs the error message when the app-configuration request fails.
 */
package app.config

import logging.Logger

object AppConfigFailureCallback : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Logger.d("App Config :" + " request failed, ${t.message}")
    }
}
