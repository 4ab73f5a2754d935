/*
 * Writes each message to its log strategy as separate entries, one per caller frame and then the
 * message itself, all under the same combined tag. Without a strategy in the builder it falls back
 * to LogcatLogStrategy.
 */
package logger

/** A logcat line per message, preceded by the calling method when [Builder.methodCount] asks for it. */
class LogcatFormatStrategy(builder: Builder) : FormatStrategy {
    private val methodCount = builder.methodCount
    private val methodOffset = builder.methodOffset
    private val tag = builder.tag
    private val logStrategy: LogStrategy = builder.logStrategy ?: LogcatLogStrategy()

    override fun log(priority: Int, tag: String?, message: String) {
        val fullTag = formatTag(this.tag, tag)
        // With the default methodCount of 2, one message becomes three logcat entries.
        for (frame in callerFrames(methodCount, methodOffset)) {
            logStrategy.log(priority, fullTag, "${frame.className}.${frame.methodName} (${frame.fileName}:${frame.lineNumber})")
        }
        logStrategy.log(priority, fullTag, message)
    }

    class Builder {
        var methodCount = 2
        var methodOffset = 0
        var tag: String? = "LOGGER"
        var logStrategy: LogStrategy? = null
    }
}
