/*
 * Factories declare which selection modes they handle, and create turns one scan result into a
 * pod, or null when it cannot.
 */
package app.earbud

import com.ap.common.bluetooth.BleScanResult

/** Makes pods from the advertisements of some kinds of earbuds. */
interface DeviceFactory {
    val supportedTypes: Set<PodFactory.PodSelectionMode>

    suspend fun create(scanResult: BleScanResult, mode: PodFactory.PodSelectionMode): PodDevice?
}
