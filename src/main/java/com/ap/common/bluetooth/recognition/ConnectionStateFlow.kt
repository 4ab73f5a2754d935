/*
 * Turns a shared stream of adapter states into a Boolean stream, emitting one value per upstream
 * state.
 */
package com.ap.common.bluetooth.recognition

import bluetooth.BluetoothState as BluetoothAdapterState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class ConnectionStateFlow(
    private val upstream: SharedFlow<BluetoothAdapterState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collecting a SharedFlow never completes on its own, so this suspends until the collector
        // is cancelled.
        upstream.collect(ConnectionStateCollector(collector))
    }

    private class ConnectionStateCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<BluetoothAdapterState> {

        override suspend fun emit(value: BluetoothAdapterState) {
            // Any state other than ON maps to false, and repeated states are not filtered out.
            downstream.emit(value == BluetoothAdapterState.ON)
        }
    }
}
