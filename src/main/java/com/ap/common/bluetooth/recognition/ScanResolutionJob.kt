/*
 * Scans for the receiver device, passes the outcomes through throttleLatest with 500 ms, and lets
 * a ScanEventCollector handle them.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.earbud.PodDevice
import flows.throttleLatest
import logging.Logger
import java.util.concurrent.CancellationException

private const val TAG = "AddHeadsetRecognition"

suspend fun BluetoothDevice.scanResolutionJob(
	coordinator: AddHeadsetRecognitionCoordinator,
	onResult: (PodDevice, PodDevice) -> Unit,
	onError: (String, Throwable?) -> Unit,
	onStop: () -> Unit
) = try {
	val results = coordinator.smartBleScanner.scanDevice(device = this)
	val debounced = results.throttleLatest(500L)
	debounced.collect(
		ScanEventCollector(
			device = this,
			coordinator = coordinator,
			onResult = onResult,
			onError = onError,
			onStop = onStop
		)
	)
} catch (e: CancellationException) {
	Logger.info(TAG, "识别扫描协程已取消: ${e.message}")
	// Rethrown so that a cancelled job still ends as cancelled rather than being swallowed like an
	// error.
	throw e
} catch (e: Exception) {
	Logger.error(TAG, "识别扫描异常", e)
	// Other failures reach onError with the exception message, or a default text when it has none.
	onError("识别失败: ${e.message ?: "未知错误"}", e)
}
