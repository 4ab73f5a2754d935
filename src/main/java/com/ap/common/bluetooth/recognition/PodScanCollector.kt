/*
 * Collects the scan outcomes of one pod scan session for one device and writes them into
 * PodScanStateManager._scanState. Each value is first checked against the manager's current token.
 * A stale session is ended by throwing, while a result for a device that is no longer selected is
 * only skipped. A resolved Success becomes Completed, Error becomes Error and Stopped becomes
 * Stopped. An empty or unresolved batch leaves the state as it was.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import com.ap.common.bluetooth.recognition.SmartBleScanner.ScanOutcome
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import app.bluetooth.model.SelectedDevice
import java.util.concurrent.CancellationException

/**
 * 收集单次 pod 扫描会话的扫描结果，并写回扫描状态。
 */
class PodScanCollector(
    private val sessionToken: Long,
    private val podScanStateManager: PodScanStateManager,
    private val device: BluetoothDevice,
) : FlowCollector<ScanOutcome> {

    override suspend fun emit(value: ScanOutcome) {
        // Throwing CancellationException from emit aborts the upstream flow, so the older session
        // stops once a newer token is issued.
        if (sessionToken != podScanStateManager.lastScanToken) {
            throw CancellationException("stale pod session token=$sessionToken active=${podScanStateManager.lastScanToken}")
        }
        val activePodAddress = SelectedDevice.selectedDevice
            ?.address

        // 当前活动设备已切换到其他地址时，忽略旧扫描流的结果
        if (activePodAddress != null && activePodAddress != device.address) {
            Logger.error(podScanStateManager.LOG_TAG, "pod_scan_ignore_stale_stream scanning=${device.address} active=$activePodAddress")
            return
        }

        when (value) {
            is ScanOutcome.Success -> {
                val results = value.results
                Logger.error(podScanStateManager.LOG_TAG, "pod_scan_batch address=${device.address} count=${results.size}")
                if (results.isEmpty()) return
                // resolve picks the best pod and the main pod from the batch. A null result keeps
                // the previous state.
                val resolved = podScanStateManager.scanSession.resolve(device, results)
                if (resolved != null) {
                    Logger.error(podScanStateManager.LOG_TAG, "pod_scan_resolved address=${device.address} best=${resolved.bestDevice.describe()} main=${resolved.mainDevice.describe()}")
                    podScanStateManager._scanState.value = BluetoothState.Completed(
                        device = device,
                        bestDevice = resolved.bestDevice,
                        mainDevice = resolved.mainDevice
                    )
                } else {
                    Logger.error(podScanStateManager.LOG_TAG, "pod_scan_unresolved address=${device.address} count=${results.size}")
                }
            }

            is ScanOutcome.Error -> {
                Logger.warn("PodScanStateManager", "扫描器错误: ${value.message}")
                Logger.error(podScanStateManager.LOG_TAG, "pod_scan_error address=${device.address} message=${value.message}")
                // This replaces any earlier Completed state. HomeSyncCoordinator.recompute then
                // falls back to its 30 s cache or the system battery.
                podScanStateManager._scanState.value = BluetoothState.Error(device, "扫描错误: ${value.message}", value.throwable)
            }

            is ScanOutcome.Stopped -> {
                Logger.error(podScanStateManager.LOG_TAG, "pod_scan_stopped address=${device.address} reason=${value.reason}")
                podScanStateManager._scanState.value = BluetoothState.Stopped(device, value.reason)
            }
        }
    }
}
