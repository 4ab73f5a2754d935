/*
 * Builds one comma-separated line per message and hands it to the configured log strategy, which
 * writes it. The settings are read from the Builder once, at construction, and the date and date
 * format are shared by every call.
 */
package logger

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date

/** One line per message: time, level, tag, caller and message, separated by commas. */
class FileFormatStrategy(builder: Builder) : FormatStrategy {
    private val methodCount = builder.methodCount
    private val methodOffset = builder.methodOffset
    private val tag = builder.tag
    /**
     * One Date object is reused for every line, so it must only be touched under its own lock.
     */
    private val date: Date = builder.date ?: Date()
    private val dateFormat: SimpleDateFormat = builder.dateFormat ?: SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
    /**
     * Fails at construction, not at the first log, when the builder has no strategy.
     */
    private val logStrategy: LogStrategy = requireNotNull(builder.logStrategy) { "FileFormatStrategy needs a log strategy" }

    override fun log(priority: Int, tag: String?, message: String) {
        val line = StringBuilder()
        // SimpleDateFormat is not thread-safe and the shared Date is mutated, so setting the time
        // and formatting happen together under one lock.
        synchronized(date) {
            date.time = System.currentTimeMillis()
            line.append(dateFormat.format(date))
        }
        line.append(',').append(level(priority)).append(',').append(formatTag(this.tag, tag))
        // Each caller frame adds a field such as Class.method:line, so the number of columns
        // varies with methodCount.
        for (frame in callerFrames(methodCount, methodOffset)) {
            line.append(',').append(frame.className).append('.').append(frame.methodName).append(':').append(frame.lineNumber)
        }
        // One message, one line: the file is read line by line.
        line.append(',').append(message.replace("\n", " <br> ")).append('\n')
        logStrategy.log(priority, tag, line.toString())
    }

    /**
     * Any other priority, Log.ASSERT included, is written as ASSERT.
     */
    private fun level(priority: Int) = when (priority) {
        Log.VERBOSE -> "VERBOSE"
        Log.DEBUG -> "DEBUG"
        Log.INFO -> "INFO"
        Log.WARN -> "WARN"
        Log.ERROR -> "ERROR"
        else -> "ASSERT"
    }

    /**
     * Defaults are two caller frames, no offset and the base tag LOGGER; a null date or date
     * format is replaced by a fresh one.
     */
    class Builder {
        var methodCount = 2
        var methodOffset = 0
        var tag: String? = "LOGGER"
        var date: Date? = null
        var dateFormat: SimpleDateFormat? = null
        var logStrategy: LogStrategy? = null
    }
}
