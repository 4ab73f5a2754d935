/*
 * Application.getProcessName exists from API 28, so callers need Android 9 or later.
 */
package env

import android.app.Application

/** The name of the process this code runs in. */
object ProcessInfo {
    @JvmStatic
    fun processName(): String = Application.getProcessName()
}
