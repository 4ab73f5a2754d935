/*
 * Maps each home state from the HomeStateStore into a ConnectionState3 and publishes it two ways:
 * as a hot SharedFlow and as a StateFlow holding the latest value. The mapping goes from HomeState
 * to DeviceUiState through HomeStateMapper, then to ConnectionState3. The three connected variants
 * become Connected, and HistoryDisconnected and Idle become NoDevice.
 */
package com.ap.common.bluetooth.recognition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import logging.Logger

class OutputPresentationStore(
    homeStateStore: HomeStateStore,
    private val appScope: CoroutineScope
) {
    private val traceTag = "HOME_SYNC_TRACE"
    /**
     * Holds NoDevice until the first mapped home state arrives, and only the onEach below writes
     * to it.
     */
    private val presentationState = MutableStateFlow<ConnectionState3>(ConnectionState3.NoDevice)
    val presentation: StateFlow<ConnectionState3> = presentationState.asStateFlow()

    /**
     * Eager sharing starts collecting as soon as the store is built, so the presentation value
     * keeps updating even with no subscriber. With the default replay of zero, late subscribers
     * get only the states that follow.
     */
    val outputPresentation: SharedFlow<ConnectionState3> =
        HomeStateFlow(homeStateStore.homeState)
            .onEach { state ->
                Logger.e(traceTag, "shared_output_presentation state=${state::class.java.simpleName}")
                // The StateFlow skips a value equal to its current one, so a repeated state still
                // reaches outputPresentation but not presentation collectors.
                presentationState.value = state
            }
            .shareIn(
                scope = appScope,
                started = SharingStarted.Eagerly
            )

    /**
     * A hand-written map step: each collector gets its own HomeStateCollector that converts and
     * forwards every home state.
     */
    private class HomeStateFlow(
        private val upstream: SharedFlow<HomeState>
    ) : Flow<ConnectionState3> {
        override suspend fun collect(collector: FlowCollector<ConnectionState3>) {
            upstream.collect(HomeStateCollector(collector))
        }

        private class HomeStateCollector(
            private val downstream: FlowCollector<ConnectionState3>
        ) : FlowCollector<HomeState> {
            override suspend fun emit(value: HomeState) {
                val uiState = HomeStateMapper.toUiState(value)
                // ConnectedStored takes its pod from livePod. ConnectedUnidentified gets a null
                // pod and DeviceContent.Empty instead of info built by the factory.
                val mapped = when (uiState) {
                    is DeviceUiState.Connected -> ConnectionState3.Connected(
                        uiState.device,
                        uiState.podDevice,
                        Pair(uiState.device, uiState.podDevice),
                        DeviceInfoFactory.createDeviceInfo(uiState.device, uiState.podDevice)
                    )

                    is DeviceUiState.ConnectedStored -> ConnectionState3.Connected(
                        uiState.device,
                        uiState.livePod,
                        Pair(uiState.device, uiState.livePod),
                        DeviceInfoFactory.createDeviceInfo(uiState.device, uiState.livePod)
                    )

                    is DeviceUiState.ConnectedUnidentified -> ConnectionState3.Connected(
                        uiState.device,
                        null,
                        Pair(uiState.device, null),
                        DeviceContent.Empty
                    )

                    is DeviceUiState.HistoryDisconnected,
                    is DeviceUiState.Idle -> ConnectionState3.NoDevice
                }
                // Emits exactly one mapped value per home state, with nothing dropped or merged
                // here.
                downstream.emit(mapped)
            }
        }
    }
}
