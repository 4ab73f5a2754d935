/*
 * Logs each ConnectionState to the trace tags and then publishes it to store.stateFlow. A
 * connected state always gets one summary line. Only when stored device info exists does it get a
 * second manual-model line, which also records whether the address is stored by the model manager.
 */
package com.ap.common.bluetooth.recognition

import logging.Logger

internal class StateLogger(
    private val store: HeadsetRuntimeStore,
) {
    fun log(state: ConnectionState) {
        when (state) {
            is ConnectionState.Connected -> {
                Logger.e(
                    store.traceTag,
                    buildString {
                        append("runtime_state connected address=")
                        append(state.device.address)
                        append(" livePod=")
                        append(state.livePod?.modelName())
                        append(" stablePod=")
                        append(state.stablePod?.modelName())
                        append(" storedModel=")
                        append(state.storedDeviceInfo?.model)
                        append(" committed=")
                        append(state.hasCommittedModel)
                    },
                )
                // userSelected is looked up from bleDeviceModelManager at log time; it is not part
                // of ConnectionState.
                state.storedDeviceInfo?.let { stored ->
                    val userSelected = store.bleDeviceModelManager.isStored(state.device.address)
                    Logger.e(
                        "MANUAL_MODEL_TRACE",
                        buildString {
                            append("runtime_state address=")
                            append(state.device.address)
                            append(" storedModel=")
                            append(stored.model)
                            append(" userSelected=")
                            append(userSelected)
                            append(" livePod=")
                            append(state.livePod?.modelName())
                            append(" stablePod=")
                            append(state.stablePod?.modelName())
                            append(" committed=")
                            append(state.hasCommittedModel)
                        },
                    )
                }
            }
            is ConnectionState.Disconnected -> {
                Logger.e(store.traceTag, "runtime_state disconnected historySize=${state.history.size}")
            }
        }
        // Publishing comes after logging for every state, so the trace lines are written before
        // the new value reaches the flow.
        store.stateFlow.value = state
    }
}
