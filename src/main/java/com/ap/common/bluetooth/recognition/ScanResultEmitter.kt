/*
 * Wraps a flow collector and forwards each emitted batch of scan results to it unchanged.
 */
package com.ap.common.bluetooth.recognition

import com.ap.common.bluetooth.BleScanResult
import kotlinx.coroutines.flow.FlowCollector

internal class ScanResultEmitter(
    private val collector: FlowCollector<Collection<BleScanResult>>
) : FlowCollector<Collection<BleScanResult>> {
    override suspend fun emit(value: Collection<BleScanResult>) = collector.emit(value)
}
