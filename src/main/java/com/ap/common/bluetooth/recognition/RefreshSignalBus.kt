/*
 * Publishes refresh requests as a StateFlow; each request carries a fresh random UUID token, so
 * repeating the same reason still gives an unequal value that StateFlow emits.
 */
package com.ap.common.bluetooth.recognition

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.UUID

/**
 * 功能：持有最新 RefreshSignal，HeadsetRuntimeStore 据此重新合并设备状态。
 */
class RefreshSignalBus {

	/**
	 * Starts with reason 1, so a new collector receives a signal at once.
	 */
	private val refreshSignal = MutableStateFlow(RefreshSignal())
	val refreshSignals: StateFlow<RefreshSignal> = refreshSignal.asStateFlow()

	/**
	 * 功能：推送一个带新 token 的刷新信号。
	 */
	fun requestRefresh(reason: Int) {
		val signal = RefreshSignal(reason = reason)
		refreshSignal.value = signal
	}

	/**
	 * 用法：作为刷新信号的载体。
	 * 功能：通过 token 唯一区分每次刷新请求。
	 */
	data class RefreshSignal(
		val token: UUID = UUID.randomUUID(),
		val reason: Int = 1
	)
}
