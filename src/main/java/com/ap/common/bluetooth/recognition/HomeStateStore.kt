package com.ap.common.bluetooth.recognition

import flows.asReadOnly
import flows.share
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach

internal class HomeStateStore(
    headsetRuntimeStore: HeadsetRuntimeStore,
    private val homeStateCoordinator: HomeStateCoordinator,
    private val appScope: CoroutineScope
) {
    /**
     * Mirrors the latest mapped state; it starts as Idle before the first upstream value arrives.
     */
    private val _homeState = MutableStateFlow<HomeState>(HomeState.Idle)
    /**
     * Eager sharing in appScope starts mapping at construction and keeps it running for the life
     * of the scope.
     */
    val homeState: StateFlow<HomeState> = _homeState.asReadOnly()
        .run {
            // Each RuntimeStoreState is turned into one HomeState through homeStateCoordinator,
            // and the result is also written into _homeState.
            HomeStateFlow(
                upstream = headsetRuntimeStore.combinedState,
                store = this@HomeStateStore
            ).onEach { state ->
                _homeState.value = state
            }.share(appScope, SharingStarted.Eagerly)
        }

    private class HomeStateFlow(
        private val upstream: Flow<RuntimeStoreState>,
        private val store: HomeStateStore
    ) : Flow<HomeState> {
        override suspend fun collect(collector: FlowCollector<HomeState>) {
            upstream.collect(HomeStateMappingCollector(collector, store))
        }

        private class HomeStateMappingCollector(
            private val collector: FlowCollector<HomeState>,
            private val store: HomeStateStore
        ) : FlowCollector<RuntimeStoreState> {
            override suspend fun emit(value: RuntimeStoreState) {
                collector.emit(store.homeStateCoordinator.mapToHomeState(value))
            }
        }
    }
}
