/*
 * Passes straight to the manager's suspending startScan for one fixed address and adds no handling
 * of its own.
 */
package com.ap.common.bluetooth.recognition

/** Coroutine body launched by PodScanStateManager.startScanning. */
internal class StartScanningCoroutine(
    private val manager: PodScanStateManager,
    private val address: String,
) {
    suspend operator fun invoke() {
        manager.startScan(address)
    }
}
