/*
 * Declares the two stages a log line passes through, formatting and then writing, plus the tag and
 * caller-frame helpers that both format strategies share.
 */
package logger

/** Turns a message into the lines a [LogStrategy] writes. */
interface FormatStrategy {
    fun log(priority: Int, tag: String?, message: String)
}

/** Writes formatted lines somewhere. */
interface LogStrategy {
    fun log(priority: Int, tag: String?, message: String)
}

/** "<base tag>-<tag>", or the base tag alone. */
internal fun formatTag(base: String?, tag: String?) =
    if (tag.isNullOrEmpty() || tag == base) base ?: "" else "$base-$tag"

/** The first [count] frames of the caller that logged, after [offset] frames of its own. */
internal fun callerFrames(count: Int, offset: Int): List<StackTraceElement> {
    // The trace starts with this helper and the logging classes that called it; frames from the
    // logger, logadapter and logging packages are skipped to reach the code that logged.
    val trace = Throwable().stackTrace
    val first = trace.indexOfFirst { frame ->
        !frame.className.startsWith("logger.") && !frame.className.startsWith("logadapter.") &&
            !frame.className.startsWith("logging.")
    }
    // When every frame belongs to the logging packages, no caller lines are added.
    if (first < 0) return emptyList()
    // Example: offset 0 and count 2 give the first outside frame and the frame that called it;
    // offset 1 skips that first frame.
    return trace.drop(first + offset).take(count)
}
