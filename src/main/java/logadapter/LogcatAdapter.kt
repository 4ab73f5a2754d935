/*
 * Accepts every priority and tag, and forwards the message unchanged to the format strategy, which
 * prints it.
 */
package logadapter

import logger.FormatStrategy

/** Sends every message to logcat through its format strategy. */
class LogcatAdapter(private val formatStrategy: FormatStrategy) : LogAdapter {
    override fun isLoggable(priority: Int, tag: String?) = true

    override fun log(priority: Int, tag: String?, message: String) = formatStrategy.log(priority, tag, message)
}
