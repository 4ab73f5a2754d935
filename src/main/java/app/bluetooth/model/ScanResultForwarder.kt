/*
 * Results are dropped while target is null, and setting a new target replaces any earlier one.
 */
package app.bluetooth.model

import android.bluetooth.le.ScanResult

/** Hands the results a PendingIntent scan delivers to the scan that is waiting for them. */
class ScanResultForwarder {
    /**
     * Volatile, so forward on another thread sees the newest target.
     */
    @Volatile
    var target: ((List<ScanResult>) -> Unit)? = null

    fun forward(results: List<ScanResult>) {
        target?.invoke(results)
    }
}
