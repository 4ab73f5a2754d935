/*
 * Holds the current HomeState as a StateFlow that starts at Idle. While the property initializes,
 * it launches a pipeline in appScope. The pipeline drops null connection states from the runtime
 * store, maps each one through the coordinator, and writes the result into the backing
 * MutableStateFlow.
 */
package com.ap.common.bluetooth.recognition

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

class HomeStateStore(
    headsetRuntimeStore: HeadsetRuntimeStore,
    private val homeStateCoordinator: HomeStateCoordinator,
    private val appScope: CoroutineScope
) {
    private val _homeState = MutableStateFlow<HomeState>(HomeState.Idle)
    val homeState: StateFlow<HomeState> = _homeState.asStateFlow()
        .also {
            // combinedState.value is read only once, at construction, so the pipeline keeps the
            // flow it held then.
            HomeStateFlow(
                upstream = headsetRuntimeStore.combinedState.value.filterNotNull(),
                store = this@HomeStateStore
            ).onEach { state ->
                _homeState.value = state
            }.launchIn(appScope)
        }

    /**
     * Each collect subscribes to the upstream again and wraps the downstream collector in the
     * mapping collector.
     */
    private class HomeStateFlow(
        private val upstream: Flow<ConnectionState>,
        private val store: HomeStateStore
    ) : Flow<HomeState> {
        override suspend fun collect(collector: FlowCollector<HomeState>) {
            upstream.collect(HomeStateMappingCollector(collector, store))
        }

        private class HomeStateMappingCollector(
            private val collector: FlowCollector<HomeState>,
            private val store: HomeStateStore
        ) : FlowCollector<ConnectionState> {
            override suspend fun emit(value: ConnectionState) {
                // Each upstream value is mapped and emitted in order before the next one is taken.
                collector.emit(store.homeStateCoordinator.mapToHomeState(value))
            }
        }
    }
}
