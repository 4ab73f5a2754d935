/*
 * Chooses a pod seed for a device under recognition and, while the coordinator is still in
 * Recognizing state, publishes a confirmation from it. If no seed is found, it resolves the
 * supplied scan results instead. If that also yields nothing, it starts racing background jobs: a
 * 4-second wait for a runtime seed, an 8-second timeout that marks recognition failed and, for
 * devices other than the target, a scan resolution job. Every publish or failure is guarded by a
 * Recognizing check, so a job that finishes after another outcome has been set does nothing.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import com.ap.common.bluetooth.BleScanResult
import app.earbud.PodCategories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

/**
 * Returns as soon as the jobs are launched without waiting for them, so their lifetime belongs to
 * scope; each call replaces coordinator.scanJob and recognitionJob, cancelling the previous ones
 * first.
 */
internal suspend fun runRecognitionScan(
    coordinator: AddHeadsetFlowCoordinator,
    device: BluetoothDevice,
    scanResults: List<BleScanResult>,
    scope: CoroutineScope
) {
    // The run block yields the first acceptable pod, or null, trying the runtime store, then the
    // orchestrator's fresh pod, then its last emitted pair.
    val liveSeed = run {
        // Only the coordinator's explicit target can get a live seed; any other device goes
        // straight to scan resolution.
        if (coordinator.targetAddress != device.address) {
            Logger.error("HOME_SYNC_TRACE", "live_seed_skip reason=explicit_target_mismatch target=${coordinator.targetAddress} device=${device.address}")
            return@run null
        }
        // When this is false, the runtime stable pod and the fresh cached pod are skipped, but the
        // runtime live pod and the last emitted pair are still considered.
        val allowNewRuntimeSeed = coordinator.bleDeviceModelManager.shouldReuseStoredSeed(device.address)
        if (!allowNewRuntimeSeed) {
            Logger.error("HOME_SYNC_TRACE", "live_seed_policy address=${device.address} reuseStoredSeed=false reason=auto_recognized_history")
        }
        val runtimeState = coordinator.headsetRuntimeStore.stateFlow.value
        val runtimeConnected = runtimeState as? ConnectionState.Connected
        // Runtime state counts only when it is connected to this exact address.
        if (runtimeConnected != null && runtimeConnected.device.address == device.address) {
            val runtimeStablePod = runtimeConnected.stablePod
            if (allowNewRuntimeSeed && runtimeStablePod != null) {
                Logger.error("HOME_SYNC_TRACE", "live_seed_check_runtime_stable address=${device.address} model=${runtimeStablePod.model} podAddress=${runtimeStablePod.address}")
                return@run runtimeStablePod
            }
            if (!allowNewRuntimeSeed && runtimeStablePod != null) {
                Logger.error("HOME_SYNC_TRACE", "live_seed_skip reason=runtime_stable_blocked_by_policy device=${device.address} model=${runtimeStablePod.model}")
            }
            runtimeConnected.livePod?.let { livePod ->
                Logger.error("HOME_SYNC_TRACE", "live_seed_check_runtime_live address=${device.address} model=${livePod.model} podAddress=${livePod.address}")
                // A live pod needs a rememberable model plus either a matching address or a
                // recognized model; otherwise the search falls through to the orchestrator.
                if (PodCategories.isRememberable(livePod.model) && (livePod.address == device.address || AddHeadsetFlowCoordinator.isRecognizedModel(livePod))) {
                    return@run livePod
                }
            }
        }
        val stablePod = if (allowNewRuntimeSeed) {
            coordinator.deviceMonitorOrchestrator.getFreshPod(device.address)
        } else {
            // The cached pod is only reported, never used as a seed, when the policy blocks reuse
            coordinator.deviceMonitorOrchestrator.getFreshPod(device.address)?.also {
                Logger.error("HOME_SYNC_TRACE", "live_seed_skip reason=stable_cache_blocked_by_policy device=${device.address} model=${it.model}")
            }
            null
        }
        if (stablePod != null) {
            Logger.error("HOME_SYNC_TRACE", "live_seed_check_stable address=${device.address} model=${stablePod.model} podAddress=${stablePod.address}")
            return@run stablePod
        }
        // Either element of the pair may be null; a null pod ends the search with null.
        val latestPair = coordinator.deviceMonitorOrchestrator.lastEmitted
        if (latestPair == null) {
            return@run null
        }
        val (liveDevice, livePod) = latestPair
        Logger.error("HOME_SYNC_TRACE", "live_seed_check device=${device.address} liveDevice=${liveDevice?.address} livePod=${livePod?.model} livePodAddress=${livePod?.address}")
        livePod?.let { pod ->
            when {
                // This check comes first, so a pod whose address matches but whose model is not
                // rememberable is still rejected.
                !PodCategories.isRememberable(pod.model) -> {
                    Logger.error("HOME_SYNC_TRACE", "live_seed_skip reason=unstable_model device=${device.address} model=${pod.model}")
                    null
                }
                pod.address == device.address -> pod
                // A recognized model is accepted even when its address differs from the device's.
                AddHeadsetFlowCoordinator.isRecognizedModel(pod) -> {
                    Logger.error("HOME_SYNC_TRACE", "use_live_pod_seed_mismatch address=${device.address} podAddress=${pod.address} model=${pod.model} family=${PodCategories.categoryOf(pod.model)}")
                    pod
                }
                else -> {
                    Logger.error("HOME_SYNC_TRACE", "live_seed_skip reason=address_mismatch device=${device.address} podAddress=${pod.address} model=${pod.model}")
                    null
                }
            }
        }
    }
    if (liveSeed != null && coordinator.state.value is DetectionState.Recognizing) {
        Logger.error("HOME_SYNC_TRACE", "use_live_pod_seed address=${device.address} model=${liveSeed.model}")
        // The single seed is passed as both the best and the main device.
        coordinator.publishConfirmation(device, liveSeed, liveSeed)
        return
    }
    // The scan results passed in by the caller are used here, before any new jobs start.
    val scanResolution = coordinator.resolveScanResult(device, scanResults)
    if (scanResolution != null && coordinator.state.value is DetectionState.Recognizing) {
        coordinator.publishConfirmation(device, scanResolution.bestDevice, scanResolution.mainDevice)
    } else {
        // Cancelling before reassigning keeps an older runtime wait from publishing for a stale
        // device.
        coordinator.scanJob?.cancel()
        coordinator.scanJob = scope.launch {
            // A null here means either that the 4000 ms elapsed or that awaitRuntimeSeed itself
            // returned null.
            val runtimePod = withTimeoutOrNull(4000L) {
                coordinator.awaitRuntimeSeed(device)
            }
            if (runtimePod != null && coordinator.state.value is DetectionState.Recognizing) {
                Logger.error("HOME_SYNC_TRACE", "use_runtime_observed_seed address=${device.address} model=${runtimePod.model}")
                // Cancelling the timeout job stops it from overwriting the confirmation with a
                // failure later.
                coordinator.recognitionJob?.cancel()
                coordinator.clearNotification("runtime 识别结果已就绪")
                coordinator.publishConfirmation(device, runtimePod, runtimePod)
            }
        }
        coordinator.recognitionJob?.cancel()
        coordinator.recognitionJob = scope.launch {
            // This runs in parallel with the 4000 ms wait, so the longer timeout mainly bounds the
            // scan resolution job; it also cancels scanJob when it fires.
            kotlinx.coroutines.delay(8000L)
            if (coordinator.state.value is DetectionState.Recognizing) {
                Logger.error("HOME_SYNC_TRACE", "recognition_scan_timeout address=${device.address}")
                coordinator.scanJob?.cancel()
                coordinator.clearNotification("识别超时")
                coordinator.state.value = DetectionState.RecognitionFailed("未识别到耳机信号，请重试", device)
            }
        }
        // The target device relies on the runtime store alone, so only the two jobs above decide
        // its outcome.
        if (device.address == coordinator.targetAddress) {
            Logger.error("HOME_SYNC_TRACE", "recognition_runtime_only address=${device.address} source=runtime_store")
        } else {
            // Each of the three callbacks below resets this flag before it calls cancelPendingJobs
            // and sets the outcome.
            coordinator.notificationPending = true
            // This job is stored on scanNotifier rather than on the coordinator, so the
            // cancellations above do not reach it.
            coordinator.scanNotifier.recognitionJob = scope.launch {
                device.scanResolutionJob(
                    coordinator = coordinator.scanNotifier,
                    onError = { message, throwable ->
                        if (coordinator.state.value is DetectionState.Recognizing) {
                            coordinator.notificationPending = false
                            coordinator.cancelPendingJobs()
                            coordinator.state.value = DetectionState.RecognitionFailed(message, device)
                        }
                    },
                    onResult = { bestDevice, mainDevice ->
                        Logger.error("HOME_SYNC_TRACE", "recognition_scan_resolved address=${device.address} best=${bestDevice?.model} main=${mainDevice?.model}")
                        if (coordinator.state.value is DetectionState.Recognizing) {
                            coordinator.notificationPending = false
                            coordinator.cancelPendingJobs()
                            coordinator.publishConfirmation(device, bestDevice, mainDevice)
                        }
                    },
                    onStop = {
                        if (coordinator.state.value is DetectionState.Recognizing) {
                            coordinator.notificationPending = false
                            coordinator.cancelPendingJobs()
                            // A stop with no result is treated as a failure and uses the same
                            // message as the timeout.
                            coordinator.state.value = DetectionState.RecognitionFailed("未识别到耳机信号，请重试", device)
                        }
                    }
                )
            }
        }
    }
}
