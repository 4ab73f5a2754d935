/*
 * Single results and batched results both go through deliver. It reports activity, filters and
 * converts the results, then sends one batch into the flow's channel. Scan failures are only
 * logged and end nothing.
 */
package app.bluetooth.scan

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import ble.scan.FilterMatcher
import com.ap.common.bluetooth.BleScanResult
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger

/** Turns the platform's results into batches of [BleScanResult] that pass the filters and the gate. */
class BleScanCallback(
    private val dataSource: BluetoothDataSourceImpl,
    private val filters: List<ScanFilter>,
    private val gate: (BleScanResult) -> Boolean,
    private val onResult: () -> Unit,
    private val sink: ProducerScope<*>,
    private val tag: String,
) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) = deliver(listOf(result))

    override fun onBatchScanResults(results: MutableList<ScanResult>) = deliver(results)

    override fun onScanFailed(errorCode: Int) {
        Logger.warn("BluetoothDataSourceImpl", "$tag scan failed: $errorCode")
    }

    fun deliver(results: List<ScanResult>) {
        // Called before filtering, so it fires even when nothing in the batch passes.
        onResult()
        // Platform filters are matched on the raw ScanResult, and the gate on the converted
        // BleScanResult.
        val batch = results.filter { FilterMatcher.matchesFilters(it, filters) }
            .map { BleScanResult.fromScanResult(it) }
            .filter(gate)
        @Suppress("UNCHECKED_CAST")
        if (batch.isNotEmpty()) (sink as ProducerScope<Collection<BleScanResult>>).trySend(batch)
    }
}
