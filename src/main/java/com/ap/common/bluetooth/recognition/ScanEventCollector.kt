/*
 * Handles each scan outcome for one target device. Successful batches go to scanResultResolver; on
 * a match, onResult gets the best and main pods, then recognition stops with emitStoppedEvent
 * true. Error outcomes go to onError, and Stopped outcomes go to onStop.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

private const val TAG = "AddHeadsetRecognition"

class ScanEventCollector(
	private val device: BluetoothDevice,
	private val coordinator: AddHeadsetRecognitionCoordinator,
	private val onResult: (PodDevice, PodDevice) -> Unit,
	private val onError: (String, Throwable?) -> Unit,
	private val onStop: () -> Unit
) : FlowCollector<SmartBleScanner.ScanOutcome> {

	override suspend fun emit(value: SmartBleScanner.ScanOutcome) {
		when (value) {
			is SmartBleScanner.ScanOutcome.Success -> {
				Logger.info(TAG, "识别扫描收到结果批次: address=${device.address}, count=${value.results.size}")
				val scanResults = value.results
				// An empty batch or an unmatched one returns without stopping, so the scan keeps
				// running and waits for the next batch.
				if (scanResults.isEmpty()) return
				val selection = coordinator.scanResultResolver.resolve(device, scanResults) ?: run {
					Logger.info(TAG, "识别扫描未命中结果: address=${device.address}")
					return
				}
				Logger.info(TAG, "识别扫描命中结果: address=${device.address}, best=${selection.bestDevice.describe()}, main=${selection.mainDevice.describe()}")
				onResult(selection.bestDevice, selection.mainDevice)
				// Called only after onResult, so the result is delivered before the scan is torn
				// down.
				coordinator.stopRecognition(reason = "识别完成", emitStoppedEvent = true)
			}
			is SmartBleScanner.ScanOutcome.Error -> {
				Logger.warn(TAG, "识别扫描失败: ${value.message}")
				// A blank or empty message is replaced by a default retry prompt before it reaches
				// onError.
				val message = value.message.takeUnless(String::isBlank) ?: "识别失败，请重试"
				onError(message, value.throwable)
			}
			is SmartBleScanner.ScanOutcome.Stopped -> {
				Logger.info(TAG, "识别扫描收到停止事件: address=${device.address}, reason=${value.reason}")
				onStop()
			}
		}
	}
}
