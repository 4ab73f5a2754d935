/*
 * Turns a PermissionChangeFlow into a Boolean flow that reports whether all watched permissions
 * are granted, using a new PermissionGrantedCollector on each collection.
 */
package app.bluetooth.scan

import com.ap.common.bluetooth.v2.platform.PermissionChangeFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionGrantedFlow(
    private val source: PermissionChangeFlow,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PermissionGrantedCollector(collector))
    }
}
