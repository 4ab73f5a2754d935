/*
 * Logger's printer asks isLoggable first and calls log only when it returns true.
 */
package logadapter

/** Where Logger sends a message. */
interface LogAdapter {
    fun isLoggable(priority: Int, tag: String?): Boolean

    fun log(priority: Int, tag: String?, message: String)
}
