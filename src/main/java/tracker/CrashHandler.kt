/*
 * As an uncaught-exception handler, it logs through Logger and then passes the exception on to
 * defaultHandler; while defaultHandler is null, the exception is only logged.
 */
package tracker

import android.content.Context
import logging.Logger

/** Logs an uncaught exception, then hands it to the handler that was there before. */
class CrashHandler : Thread.UncaughtExceptionHandler {
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    var context: Context? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.e("CrashHandler", "Uncaught exception in ${thread.name}", throwable)
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
