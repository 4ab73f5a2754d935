/*
 * Builds the current headset state from four inputs: the home-sync monitor state, the connection
 * state, a pending recognition commit and refresh signals. CurrentHeadsetStateCombiner merges
 * them, and StateLogger logs each result. The result is shared in appScope, starting on first
 * collection with a null initial value.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import app.bluetooth.model.DeviceModelManager
import app.earbud.PodDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * 功能：汇总连接状态、设备监控、待提交识别结果与刷新信号，生成当前耳机状态流。
 */
class HeadsetRuntimeStore(
	val connectionStateManager: BluetoothConnectionStateManager,
	val deviceMonitorOrchestrator: HomeSyncCoordinator,
	val bleDeviceModelManager: DeviceModelManager,
	val deviceStateRefreshBus: RefreshSignalBus,
	val appScope: CoroutineScope
) {

	/**
	 * updatedAt defaults to creation time, and isStale measures the commit's age from it.
	 */
	data class RecognitionCommit(val device: BluetoothDevice, val podDevice: PodDevice, val updatedAt: Long = System.currentTimeMillis())

	val traceTag = "HOME_SYNC_TRACE"

	val stateFlow = MutableStateFlow<ConnectionState>(
		ConnectionState.Disconnected(history = emptyMap())
	)

	val state = stateFlow.asStateFlow()

	val pendingCommit = MutableStateFlow<RecognitionCommit?>(null)

	/**
	 * Lazy, so deviceMonitorOrchestrator.stateLazy is read only on first access; a new
	 * RefreshSignal re-runs the combiner even when other inputs are unchanged.
	 */
	val combinedState = lazy {
		combine(
			deviceMonitorOrchestrator.stateLazy.value,
			connectionStateManager.state,
			pendingCommit,
			deviceStateRefreshBus.refreshSignals,
			CurrentHeadsetStateCombiner(runtimeStore = this)::combine
		).onEach(action = StateLogger(store = this)::log).stateIn(scope = appScope, started = SharingStarted.Lazily, initialValue = null)
	}

	companion object {
		private const val REMEMBER_HEADSET_DEVICE = 30_000L

		/**
		 * The test is strictly greater: a commit 30,001 ms old is stale, but one exactly 30,000 ms
		 * old is not.
		 */
		internal fun isStale(commit: RecognitionCommit): Boolean =
			System.currentTimeMillis() - commit.updatedAt > REMEMBER_HEADSET_DEVICE
	}
}
