/*
 * Funnels every public logging call into one private log method, which turns the message into a
 * string and passes it to the shared Printer. The printer fans it out to each adapter that accepts
 * it. All the public names are aliases over the levels d, i, w and e, plus trace for verbose, so
 * the many spellings differ only in priority. Adapters must be added to printer before anything
 * logs; with none, messages go nowhere.
 */
package logging

import android.util.Log
import logadapter.LogAdapter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log. Each message goes to every adapter of [printer] (MyApplication adds a logcat and a
 * file adapter); the member names are the ones the callers use.
 */
object Logger {

    /** When the process started logging, set by MyApplication. */
    @JvmStatic
    var startTime = 0L

    @JvmField
    val printer = Printer()

    class Printer {
        // A copy-on-write list lets adapters be added while another thread is iterating it in log
        // without a ConcurrentModificationException; each addition copies the whole list.
        val logAdapters: MutableList<LogAdapter> = CopyOnWriteArrayList()

        fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            // The throwable's stack trace is appended after " : ", so adapters get a single string
            // and never see the Throwable itself.
            val text = if (throwable != null) "$message : ${Log.getStackTraceString(throwable)}" else message
            for (adapter in logAdapters) {
                if (adapter.isLoggable(priority, tag)) adapter.log(priority, tag, text)
            }
        }
    }

    /**
     * Calling toString on a null message gives "null", so a null message is logged, not dropped.
     */
    private fun log(priority: Int, tag: String?, message: Any?, throwable: Throwable? = null) =
        printer.log(priority, tag, message.toString(), throwable)

    /**
     * The one-argument forms log with a null tag, which the format strategies replace with their
     * base tag alone.
     */
    @JvmStatic fun d(message: Any?) = log(Log.DEBUG, null, message)
    @JvmStatic @JvmOverloads fun d(tag: String?, message: Any?, throwable: Throwable? = null) = log(Log.DEBUG, tag, message, throwable)
    @JvmStatic fun i(message: Any?) = log(Log.INFO, null, message)
    @JvmStatic @JvmOverloads fun i(tag: String?, message: Any?, throwable: Throwable? = null) = log(Log.INFO, tag, message, throwable)
    @JvmStatic fun w(message: Any?) = log(Log.WARN, null, message)
    @JvmStatic @JvmOverloads fun w(tag: String?, message: Any?, throwable: Throwable? = null) = log(Log.WARN, tag, message, throwable)
    @JvmStatic fun e(message: Any?) = log(Log.ERROR, null, message)
    @JvmStatic @JvmOverloads fun e(tag: String?, message: Any?, throwable: Throwable? = null) = log(Log.ERROR, tag, message, throwable)

    /**
     * The long names delegate to the short ones and share their priority.
     */
    @JvmStatic fun debug(message: Any?) = d(message)
    @JvmStatic @JvmOverloads fun debug(tag: String?, message: Any?, throwable: Throwable? = null) = d(tag, message, throwable)
    @JvmStatic fun info(message: Any?) = i(message)
    @JvmStatic @JvmOverloads fun info(tag: String?, message: Any?, throwable: Throwable? = null) = i(tag, message, throwable)
    @JvmStatic fun warn(message: Any?) = w(message)
    @JvmStatic @JvmOverloads fun warn(tag: String?, message: Any?, throwable: Throwable? = null) = w(tag, message, throwable)
    @JvmStatic fun error(message: Any?) = e(message)
    @JvmStatic @JvmOverloads fun error(tag: String?, message: Any?, throwable: Throwable? = null) = e(tag, message, throwable)

    @JvmStatic fun log(message: Any?) = d(message)
    @JvmStatic fun log(tag: String?, message: Any?) = d(tag, message)
    @JvmStatic fun logDebug(tag: String?, message: Any?) = d(tag, message)
    @JvmStatic fun logInfo(message: Any?) = i(message)
    @JvmStatic fun logInfo(tag: String?, message: Any?) = i(tag, message)
    @JvmStatic fun logError(tag: String?, message: Any?, throwable: Throwable?) = e(tag, message, throwable)
    @JvmStatic fun logMessage(message: Any?) = i(message)
    @JvmStatic fun logWithTag(tag: String?, message: Any?) = i(tag, message)
    @JvmStatic fun infoWithTag(tag: String?, message: Any?) = i(tag, message)
    @JvmStatic fun warnWithTag(tag: String?, message: Any?) = w(tag, message)
    @JvmStatic fun print(message: Any?) = d(message)
    /**
     * trace is the only entry point that logs at Log.VERBOSE.
     */
    @JvmStatic fun trace(message: Any?) = log(Log.VERBOSE, null, message)
    @JvmStatic fun trace(tag: String?, message: Any?) = log(Log.VERBOSE, tag, message)
    /**
     * report logs at ERROR, exactly as e does.
     */
    @JvmStatic fun report(tag: String?, message: Any?) = e(tag, message)
}
