/*
 * Logs each touch-control message under a fixed trace tag, one call at a time.
 */
package app.ads

import logging.Logger

internal object TouchControlLogger {

    @Synchronized
    fun logTouchControl(key: String, message: String) {
        Logger.trace("TOUCH_CONTROL_TRACE", message)
    }
}
