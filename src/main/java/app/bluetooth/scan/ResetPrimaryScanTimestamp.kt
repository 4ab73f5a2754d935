/*
 * Callable that stamps the shared timestamp with the current wall-clock time in milliseconds.
 */
package app.bluetooth.scan

import java.util.concurrent.atomic.AtomicLong

class ResetPrimaryScanTimestamp(
    private val timestamp: AtomicLong,
) : () -> Unit {
    override fun invoke() {
        timestamp.set(System.currentTimeMillis())
    }
}
