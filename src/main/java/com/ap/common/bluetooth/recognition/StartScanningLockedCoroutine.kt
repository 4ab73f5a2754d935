/*
 * Runs one pod scan for the device with the given timeout, logging any failure and publishing it
 * as an Error scan state.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice

import logging.Logger

import java.util.concurrent.CancellationException

internal class StartScanningLockedCoroutine(
    private val manager: PodScanStateManager,
    private val device: BluetoothDevice,
    private val timeout: Long,
) {
    suspend operator fun invoke() {
        try {
            manager.runPodScan(device, timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.d("PodScanStateManager", "扫描失败: ${device.address}", e)
            manager._scanState.value = BluetoothState.Error(device, "扫描失败: ${e.message}", e)
        }
    }
}
