/*
 * Stops a running headset recognition scan: the job is cancelled and cleared first, then, only
 * while the scanner still reports Scanning, it either launches the scanner's internal stop with
 * notification or requests a quiet asynchronous stop under the given reason.
 */
package com.ap.common.bluetooth.recognition

import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "AddHeadsetRecognition"

/**
 * 用法：统筹识别扫描的生命周期管理。
 * 功能：封装扫描执行、停止和状态更新的协调逻辑。
 */
class AddHeadsetRecognitionCoordinator(
	val smartBleScanner: SmartBleScanner,
	val scanResultResolver: ScanResultResolver
) {

	var recognitionJob: Job? = null

	/**
	 * 用法：停止当前识别扫描任务。
	 * 功能：取消协程并令扫描状态回归空闲。
	 */
	fun stopRecognition(reason: String, emitStoppedEvent: Boolean) {
		recognitionJob?.cancel()
		// Cleared even when not scanning, so a repeated call has nothing left to cancel.
		recognitionJob = null
		val scanner = smartBleScanner
		val scanningState = scanner.stateFlow.value
		if (scanningState !is SmartBleScanner.ScanState.Scanning) {
			// 当前不在扫描状态，直接返回
			return
		}
		Logger.info(TAG, "停止识别扫描: $reason, emitStoppedEvent=$emitStoppedEvent")
		if (emitStoppedEvent) {
			// 按需发出停止事件，通知监听方执行后续逻辑
			scanner.scope.launch { scanner.stopScanInternal("手动停止", true) }
		} else {
			// 仅停止当前扫描流程，不向监听者发送额外通知
			scanner.stopScanAsync(reason = reason)
		}
	}
}
