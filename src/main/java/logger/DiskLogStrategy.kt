/*
 * Takes file writing off the caller's thread: log posts the finished line as a message, and
 * WriteHandler appends it on whatever looper it was given. Each write reopens the file in append
 * mode and closes it again, so no file stays open between lines.
 */
package logger

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileWriter
import java.io.IOException

/** Hands each line to [handler], which appends it to the log file on its own thread. */
class DiskLogStrategy(private val handler: Handler) : LogStrategy {

    override fun log(priority: Int, tag: String?, message: String) {
        // The priority travels as the message's what field and the line as its obj, which
        // handleMessage casts back to a String.
        handler.sendMessage(handler.obtainMessage(priority, message))
    }

    /** Appends lines to `<folder>/logs_<n>.csv`, starting a new file when one passes [maxFileSize]. */
    class WriteHandler(looper: Looper, private val folder: String, private val maxFileSize: Int = 500 * 1024) :
        Handler(looper) {

        override fun handleMessage(msg: Message) {
            val content = msg.obj as String
            try {
                FileWriter(logFile(), true).use { it.append(content) }
            } catch (e: IOException) {
                // A line that can't be written is dropped; logging must not break the app.
            }
        }

        private fun logFile(): File {
            val dir = File(folder)
            dir.mkdirs()
            var index = 0
            var file = File(dir, "logs_0.csv")
            // Example: with logs_0 and logs_1 at the limit and logs_2 missing, the line goes to
            // logs_2. A file is left only once it has reached maxFileSize, so it can grow past the
            // limit by one line.
            while (file.exists() && file.length() >= maxFileSize) {
                index++
                file = File(dir, "logs_$index.csv")
            }
            return file
        }
    }
}
