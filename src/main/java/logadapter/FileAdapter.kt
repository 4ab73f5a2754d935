/*
 * Accepts every priority and tag, and forwards the message unchanged to the format strategy, which
 * builds the line and writes it.
 */
package logadapter

import logger.FormatStrategy

/** Writes every message to the log files through its format strategy. */
class FileAdapter(private val formatStrategy: FormatStrategy) : LogAdapter {
    override fun isLoggable(priority: Int, tag: String?) = true

    override fun log(priority: Int, tag: String?, message: String) = formatStrategy.log(priority, tag, message)
}
