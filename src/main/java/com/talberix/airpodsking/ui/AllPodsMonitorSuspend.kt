/*
 * Collects the orchestrator's device flow for as long as the calling coroutine lives, passing each
 * emitted value to handleDisconnected on the UI thread.
 */
package com.talberix.airpodsking.ui

private suspend fun allPodsMonitorSuspend(activity: DetectorHeadsetActivity) =
    activity.eventConnectDeviceViewModel.value.deviceMonitorOrchestrator.deviceFlow.value.collect {
        activity.runOnUiThread {
            activity.handleDisconnected(it)
        }
    }
