/*
 * Callable that writes the current wall-clock time in milliseconds into the shared timestamp.
 */
package app.bluetooth.scan

import java.util.concurrent.atomic.AtomicLong

class ResetSecondaryScanTimestamp(
    private val timestamp: AtomicLong,
) : () -> Unit {
    override fun invoke() {
        timestamp.set(System.currentTimeMillis())
    }
}
