/*
 * Checks the manager's pending flag, the selected device and the live scan job, then either stops,
 * skips or restarts scanning through the manager.
 */
package com.ap.common.bluetooth.recognition

import kotlinx.coroutines.launch
import app.bluetooth.model.SelectedDevice
import logging.Logger

/**
 * Restarts pod scanning for the currently selected device after the displayed device changed,
 * unless a scan for that device is already running.
 */
class ScanResyncContinuation(
    @JvmField val manager: PodScanStateManager,
    @JvmField val trigger: String
) {

    fun resync() {
        val podScanStateManager = manager
        if (!podScanStateManager.isScanPending) {
            return
        }
        val selectedDevice = SelectedDevice.selectedDevice
        if (selectedDevice == null) {
            // No selected device means nothing to scan, so the pending scan is force-stopped.
            podScanStateManager.forceStopScanning("切换后无当前设备", true)
            return
        }
        val job = podScanStateManager.scanJob
        // A completed or cancelled job counts as idle, so its device is not treated as already
        // scanning.
        val scanActive = job != null && job.isActive
        if (scanActive) {
            if (podScanStateManager.scanningDevice?.address == selectedDevice.address) {
                Logger.e(
                    podScanStateManager.LOG_TAG,
                    "pod_scan_resync_skip reason=already_scanning trigger=$trigger address=${selectedDevice.address}"
                )
                return
            }
        }
        Logger.e(
            podScanStateManager.LOG_TAG,
            "pod_scan_resync trigger=$trigger from=${podScanStateManager.scanningDevice?.address} to=${selectedDevice.address}"
        )
        // Reached with no active scan or one for another address; startScan runs in the manager's
        // scope.
        podScanStateManager.scope.launch { podScanStateManager.startScan("resync:$trigger") }
    }
}
