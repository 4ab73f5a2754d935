/*
 * Collector that reads each upstream value as a permission-to-state map and emits true only when
 * every state is GRANTED; an empty map yields true.
 */
package app.bluetooth.scan

import bluetooth.Permission
import bluetooth.PermissionState
import kotlinx.coroutines.flow.FlowCollector

class PermissionGrantedCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val states = value as Map<Permission, PermissionState>
        val allGranted = states.values.all { it == PermissionState.GRANTED }
        downstream.emit(allGranted)
    }
}
