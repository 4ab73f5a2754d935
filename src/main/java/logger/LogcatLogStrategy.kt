/*
 * Hands the line to Log.println, with an empty tag in place of null.
 */
package logger

import android.util.Log

/** Prints to logcat. */
class LogcatLogStrategy : LogStrategy {
    override fun log(priority: Int, tag: String?, message: String) {
        Log.println(priority, tag ?: "", message)
    }
}
