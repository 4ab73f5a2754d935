/*
 * Traces signal messages per key and skips a message identical to the last one logged for that
 * key. It remembers at most 32 keys.
 */
package app.ads

import logging.Logger

internal object SignalTraceLogger {
    private const val MAX_TRACKED_KEYS = 32

    /**
     * Access order is set to true, so each lookup or put moves a key to the end and the first key
     * is the least recently used. The duplicate check's lookup counts as an access too.
     */
    private val lastMessageByKey = LinkedHashMap<String, String>(MAX_TRACKED_KEYS, 0.75f, true)

    @Synchronized
    fun logSignalValue(key: String, message: String) {
        if (lastMessageByKey[key] == message) {
            return
        }
        // Drops the least recently used key once the map is full
        if (lastMessageByKey.size >= MAX_TRACKED_KEYS) {
            val eldestKey = lastMessageByKey.keys.firstOrNull()
            if (eldestKey != null) {
                lastMessageByKey.remove(eldestKey)
            }
        }
        lastMessageByKey[key] = message
        Logger.trace("SIGNAL_VALUE_TRACE", message)
    }
}
