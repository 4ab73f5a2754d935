package com.ap.common.bluetooth.recognition

import logging.Logger

internal class ResetToSearchAction(
    private val coordinator: AddHeadsetFlowCoordinator,
) : () -> Unit {
    /**
     * Clears every trace of the old candidate before the tracker resets, so the next scan result
     * is taken as a new candidate.
     */
    override operator fun invoke() {
        Logger.e("AddHeadsetFlowCoordinator", "添加流程未发现候选连接设备，回到搜索状态")
        coordinator.cancelPendingJobs()
        coordinator.clearNotification("没有候选设备")
        val tracker = coordinator.candidateTracker
        tracker.candidate = null
        tracker.signalLevel = 0
        tracker.device = null
        tracker.startScan()
        coordinator.state.value = DetectionState.Searching()
    }
}
