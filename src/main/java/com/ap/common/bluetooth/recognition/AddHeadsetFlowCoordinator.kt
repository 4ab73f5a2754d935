/*
 * Drives the add-headset flow as a state machine that it publishes as DetectionState values. It
 * starts either by searching for candidates or by recognising the connected headset at once. It
 * then moves through candidate detection, recognition, pairing and completion. The
 * BleDeviceListener callbacks carry the user's actions: confirm a scan, confirm a result, retry or
 * search again. Each callback checks the current state or its target device before acting. All
 * work runs in a main-thread scope that is created lazily, so
 * confirmDeviceConnectedAndStartIdentifyFlow must run first, and release cancels everything.
 * targetAddress and the active connection decide whether a device is new and which BluetoothDevice
 * object pairing uses.
 */
package com.ap.common.bluetooth.recognition

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.internal.StabilityInferred
import app.bluetooth.model.DeviceModelManager
import app.earbud.PodCategories
import app.earbud.PodDevice
import com.ap.common.bluetooth.AppleDeviceClassifier
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * bluetoothManager2V2, smartBleScanner and appleDeviceClassifier are only handed to the helpers
 * built below. deviceRecognitionCommitter is reached only through recognitionCommitter.
 */
@StabilityInferred(parameters = 0)
class AddHeadsetFlowCoordinator(bluetoothManager2V2: BluetoothV2Controller, val connectionStateManager: BluetoothConnectionStateManager, smartBleScanner: SmartBleScanner, private val scanResultResolver: ScanResultResolver, val deviceMonitorOrchestrator: HomeSyncCoordinator, val headsetRuntimeStore: HeadsetRuntimeStore, deviceRecognitionCommitter: HeadsetCoordinatorDependencies, val bleDeviceModelManager: DeviceModelManager, appleDeviceClassifier: AppleDeviceClassifier) : BleDeviceListener {

    /**
     * Created by the first start call and set back to null by release, so a later start builds a
     * fresh scope. restartRecognition and onDeviceRemoved check it for null before launching.
     */
    private var scope: CoroutineScope? = null
    /**
     * The pairing-state collector from the latest start call. release cancels it.
     */
    private var flowJob: Job? = null
    /**
     * Written by every transition in this class and starts in Searching. Observers read it through
     * stateFlow.
     */
    val state: MutableStateFlow<DetectionState> = MutableStateFlow(DetectionState.Searching())
    @kotlin.jvm.JvmField
    val stateFlow: StateFlow<DetectionState> = state.asStateFlow()
    internal val candidateTracker: ScanCandidateResolver = ScanCandidateResolver(bluetoothManager2V2, appleDeviceClassifier, smartBleScanner, bleDeviceModelManager)
    val scanNotifier: AddHeadsetRecognitionCoordinator = AddHeadsetRecognitionCoordinator(smartBleScanner, scanResultResolver)
    private val recognitionCommitter: RecognitionState = RecognitionState(deviceRecognitionCommitter)
    /**
     * scanJob and recognitionJob are cancelled and cleared together by cancelPendingJobs, and
     * cancelled by onDeviceRemoved.
     */
    var scanJob: Job? = null
    var recognitionJob: Job? = null
    private var confirmed: Boolean = false
    /**
     * Null means any headset. A device with this address is never treated as new.
     */
    var targetAddress: String? = null
    /**
     * Set just before startPairingCheck asks the connection manager to pair.
     */
    var pairingInProgress: Boolean = false
    var recognitionActive: Boolean = false
    /**
     * Gates clearNotification, so the recognition notifier is stopped only while this is set.
     */
    var notificationPending: Boolean = false

    /** Stops the flow's scans and jobs; the ViewModel calls it when it is cleared. */
    fun release() {
        // Stops the tracker's scan and jobs, then this class's own jobs. Cancelling the scope last
        // also ends anything else launched in it.
        candidateTracker.stopScan()
        candidateTracker.scanJob?.cancel()
        candidateTracker.monitorJob?.cancel()
        scanJob?.cancel()
        recognitionJob?.cancel()
        flowJob?.cancel()
        scope?.cancel()
        scope = null
    }

    companion object {
        @JvmStatic
        fun isRecognizedModel(model: PodDevice): Boolean {
            // Ordinals 0, 1 and 2 are always accepted. Ordinal 3 is accepted only if
            // PodCategories.isSupported agrees. Any other ordinal, for example 4, gives false.
            val category: Int = PodCategories.categoryOf(model.model).ordinal
            if (category != 0 && category != 1 && category != 2) {
                return category == 3 && PodCategories.isSupported(model.model)
            }
            return true
        }
    }

    /**
     * A null or empty collection returns null without calling the resolver.
     */
    suspend fun resolveScanResult(device: BluetoothDevice, scanResults: Collection<Any?>?): ScanResultResolver.Selection? {
        if (scanResults == null || scanResults.isEmpty()) {
            return null
        }
        // Any failure while resolving is treated as "no result"
        return runCatching { scanResultResolver.resolve(device, scanResults) }.getOrNull()
    }

    /**
     * Starts the add flow for [targetAddress] (null: any headset). With [autoIdentify] the
     * connected headset is recognised at once; otherwise the search for candidates starts.
     */
    fun confirmDeviceConnectedAndStartIdentifyFlow(targetAddress: String?, autoIdentify: Boolean) {
        // Stored first so that isNewDevice and canonicalDevice see the new target.
        this.targetAddress = targetAddress
        if (scope == null) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }
        // The pairing collector runs for the whole flow; its branches act only while pairing.
        flowJob = scope!!.launch { ObservePairingStateCoroutine(this@AddHeadsetFlowCoordinator)() }
        val activeDevice: BluetoothDevice? = getActiveDevice()
        // Auto-identify needs a connected or bonding device that matches the target. For example,
        // with target "B" while "A" is connected, the flow falls back to searching.
        if (autoIdentify && activeDevice != null && (targetAddress == null || activeDevice.address == targetAddress)) {
            restartRecognition(activeDevice)
        } else {
            // The scan's best sighting and the connected headsets become candidates.
            val flowScope = scope!!
            // The scan job and the target monitor share the same update handler. Only the monitor
            // gets the reset-to-search action.
            candidateTracker.scanJob = flowScope.launch { candidateTracker.discoveryStartContinuation(CandidateUpdateHandler(this@AddHeadsetFlowCoordinator)) }
            candidateTracker.monitorJob = flowScope.launch {
                candidateTracker.discoveryTargetContinuation(targetAddress, CandidateUpdateHandler(this@AddHeadsetFlowCoordinator), ResetToSearchAction(this@AddHeadsetFlowCoordinator))
            }
            // The scan starts after both jobs are launched. Searching is published last.
            candidateTracker.startScan()
            state.value = DetectionState.Searching()
        }
    }

    /** Waits until the connected headset [device] reports a pod, stable or live, and returns it. */
    suspend fun awaitRuntimeSeed(device: BluetoothDevice): PodDevice =
        headsetRuntimeStore.state.mapNotNull { runtimeState ->
            (runtimeState as? ConnectionState.Connected)?.takeIf { it.device.address == device.address }?.let { it.stablePod ?: it.livePod }
        }.first()

    /**
     * The only producer of RecognitionSucceeded shown here, and onDeviceStateChanged requires that
     * state.
     */
    fun publishConfirmation(device: BluetoothDevice, model: PodDevice, candidateModel: PodDevice?) {
        state.value = DetectionState.RecognitionSucceeded(device, model, candidateModel)
    }

    override fun onDeviceStateChanged(device: BluetoothDevice, podDevice: PodDevice) {
        val currentState: DetectionState = state.value
        // Confirming is only valid after a successful recognition. Any other state is logged and
        // ignored.
        if (currentState !is DetectionState.RecognitionSucceeded) {
            Logger.warn("AddHeadsetFlowCoordinator", "无法确认结果，当前状态: " + currentState)
            return
        }
        Logger.info("AddHeadsetFlowCoordinator", "[用户操作] 确认扫描结果: " + podDevice.model)
        // A known confirmed device is mapped to the active connected or bonding device, so pairing
        // works on the same object the connection manager reports; a new one stays as it is.
        val targetDevice: BluetoothDevice = if (isNewDevice(device)) device else canonicalDevice(device)
        // PairingRequired is replaced at once by startPairingCheck's PairingInProgress. Because
        // the pod is passed as the model, a bonded device goes straight to finishPairingCheck.
        state.value = DetectionState.PairingRequired(targetDevice, podDevice)
        startPairingCheck(targetDevice, podDevice, null)
    }

    override fun onDeviceConnected(device: BluetoothDevice?) {
        // With no device given, the tracker's current candidate is retried.
        val targetDevice: BluetoothDevice? = device ?: candidateTracker.device
        if (targetDevice == null) {
            Logger.warn("AddHeadsetFlowCoordinator", "无法重新识别，当前没有目标设备")
            return
        }
        Logger.info("AddHeadsetFlowCoordinator", "[用户操作] 重新识别耳机: " + targetDevice.address)
        // A device that is neither the flow target nor the active device, and is not yet bonded,
        // must pair before recognition can run.
        if (isNewDevice(targetDevice) && targetDevice.bondState != BluetoothDevice.BOND_BONDED) {
            Logger.info("HOME_SYNC_TRACE", "retry_recognition_pairing_first address=" + targetDevice.address)
            startPairingCheck(targetDevice, null, null)
        } else {
            restartRecognition(targetDevice)
        }
    }

    override fun onDeviceDisconnected(device: BluetoothDevice) {
        val currentValue: DetectionState = state.value
        // Confirming a scan is only valid while a candidate is shown.
        if (currentValue !is DetectionState.CandidateDetected) {
            Logger.warn("AddHeadsetFlowCoordinator", "无法开始扫描，当前状态: " + currentValue)
            return
        }
        if (isNewDevice(device)) {
            Logger.info("HOME_SYNC_TRACE", "confirm_scan_pairing_first address=" + device.address)
            // The candidate's model becomes the pairing hint. model is null, so once bonded,
            // recognition restarts instead of completing.
            startPairingCheck(device, null, currentValue.candidateModel)
        } else {
            restartRecognition(device)
        }
    }

    override fun onDeviceRemoved(device: BluetoothDevice?) {
        val targetDevice: BluetoothDevice? = device ?: candidateTracker.device
        if (targetDevice == null) {
            Logger.warn("AddHeadsetFlowCoordinator", "无法重新搜索，当前没有候选设备")
            // With nothing to search for, the flow resets fully and scans again. This branch
            // launches nothing, so it does not need the scope.
            cancelPendingJobs()
            clearNotification("没有候选设备")
            candidateTracker.device = null
            candidateTracker.signalLevel = 0
            candidateTracker.candidate = null
            candidateTracker.startScan()
            state.value = DetectionState.Searching()
            return
        }
        val flowScope: CoroutineScope? = scope
        // Without a scope, the method returns before touching any state or jobs.
        if (flowScope == null) {
            Logger.warn("AddHeadsetFlowCoordinator", "无法重新搜索，流程作用域尚未初始化")
            return
        }
        Logger.info("AddHeadsetFlowCoordinator", "[用户操作] 重新搜索候选耳机: " + targetDevice.address)
        scanJob?.cancel()
        recognitionJob?.cancel()
        // Calls the notifier directly, whether or not notificationPending is set.
        scanNotifier.stopRecognition("用户重新搜索候选耳机", false)
        candidateTracker.device = null
        candidateTracker.signalLevel = 0
        candidateTracker.candidate = null
        candidateTracker.startScan()
        state.value = DetectionState.Searching()
        flowScope.launch {
            // Waits 300 ms after restarting the scan, then resolves the target's model without
            // hints and publishes the resulting candidate.
            delay(300L)
            val scanningState: DetectionState.CandidateDetected = candidateTracker.resolveDeviceModel(targetDevice, null, null, null)
            // The scan keeps running only when the resolved device is the flow target.
            if (targetAddress != scanningState.device.address) {
                candidateTracker.stopScan()
            }
            state.value = scanningState
        }
    }

    /**
     * Clearing the references makes later cancel calls no-ops.
     */
    fun cancelPendingJobs() {
        scanJob?.cancel()
        scanJob = null
        recognitionJob?.cancel()
        recognitionJob = null
    }

    /**
     * Both Connected and Bond count as active. Any other connection state gives null.
     */
    fun getActiveDevice(): BluetoothDevice? {
        val currentValue: ConnectionState2 = connectionStateManager.state.value
        if (currentValue is ConnectionState2.Connected) {
            return currentValue.device
        }
        if (currentValue is ConnectionState2.Bond) {
            return currentValue.device
        }
        return null
    }

    /**
     * Example: with targetAddress null and "A" connected, "A" is not new but "B" is. With nothing
     * connected, every non-target device is new.
     */
    fun isNewDevice(device: BluetoothDevice): Boolean {
        if (targetAddress == device.address) {
            return false
        }
        val activeDevice: BluetoothDevice? = getActiveDevice()
        return activeDevice == null || activeDevice.address != device.address
    }

    @SuppressLint("MissingPermission")
    fun finishPairingCheck(device: BluetoothDevice, model: PodDevice?) {
        // Canonicalised so that the bond state is read from the object the connection manager
        // reports.
        val targetDevice: BluetoothDevice = canonicalDevice(device)
        val isBonded: Boolean = targetDevice.bondState == BluetoothDevice.BOND_BONDED
        Logger.info("AddHeadsetFlowCoordinator", "[流转] PairingCheck → Completed: bonded=" + isBonded)
        Logger.info("HOME_SYNC_TRACE", "flow_completed address=" + targetDevice.address + " bonded=" + isBonded + " model=" + model?.model)
        // Recognition is committed only when bonded and a model is known. Completed is published
        // either way, for example Completed(device, null, false) after a failed bond.
        if (isBonded && model != null) {
            Logger.info("HOME_SYNC_TRACE", "recognition_commit_after_pair address=" + targetDevice.address + " model=" + model.model)
            recognitionCommitter.committer.commitRecognizedDevice(targetDevice, model)
        }
        state.value = DetectionState.Completed(targetDevice, model, isBonded)
    }

    fun restartRecognition(device: BluetoothDevice) {
        Logger.info("AddHeadsetFlowCoordinator", "[流转] ScanConfirmation → Scanning")
        // A scan for the flow target keeps running. Any other device stops it.
        if (targetAddress != device.address) {
            candidateTracker.stopScan()
        }
        // Earlier jobs and any pending notification are cleared before a new recognition starts.
        cancelPendingJobs()
        clearNotification("重新开始识别")
        val existingState: DetectionState = state.value
        val label: String?
        if (existingState is DetectionState.CandidateDetected && existingState.device.address == device.address) {
            label = existingState.familyLabel
        } else {
            val address: String = device.address
            // Prefer the label of the current scan candidate, then fall back to the connected headset's category
            val candidate: ProximityCandidate? = candidateTracker.candidate
            // This address comparison ignores case, unlike the exact comparisons used elsewhere in
            // this class.
            val candidateLabel: String? = if (candidate != null && candidate.result.address.equals(address, ignoreCase = true)) candidate.label else null
            label = if (candidateLabel == null) {
                val runtimeState: ConnectionState = headsetRuntimeStore.state.value
                val pairedPod: PodDevice? = if ((runtimeState is ConnectionState.Connected) && runtimeState.device.address == device.address) {
                    runtimeState.stablePod ?: runtimeState.livePod
                } else {
                    null
                }
                if (pairedPod != null) {
                    // Uses the same ordinals as isRecognizedModel. Category 3 is named per model,
                    // and other models or categories get a generic label.
                    when (PodCategories.categoryOf(pairedPod.model).ordinal) {
                        0 -> "Apple"
                        1 -> "仿 AirPods"
                        2 -> "Beats / MTK"
                        3 -> when (pairedPod.model) {
                            PodDevice.AirPodsModel.SAMSUNG_GALAXY_BUDS2 -> "Samsung"
                            PodDevice.AirPodsModel.HUAWEI_FREEBUDS_PRO -> "Huawei"
                            PodDevice.AirPodsModel.REDMI_BUDS4_QCB -> "小米 / Redmi"
                            PodDevice.AirPodsModel.VIVO_TWS2, PodDevice.AirPodsModel.VIVO_TWS3, PodDevice.AirPodsModel.IQOO_TWS1E -> "vivo / iQOO"
                            PodDevice.AirPodsModel.OPPO_ENCO_X2, PodDevice.AirPodsModel.ONEPLUS_BUDS_ACE -> "OPPO / OnePlus"
                            else -> "蓝牙耳机"
                        }
                        else -> "蓝牙耳机"
                    }
                } else {
                    null
                }
            } else {
                candidateLabel
            }
        }
        // Recognizing is published before the scope check, so a missing scope turns it straight
        // into RecognitionFailed.
        state.value = DetectionState.Recognizing(device, label)
        val flowScope: CoroutineScope? = scope
        if (flowScope == null) {
            Logger.warn("AddHeadsetFlowCoordinator", "无法开始识别扫描，流程作用域尚未初始化")
            state.value = DetectionState.RecognitionFailed("流程尚未准备完成，请稍后重试", null)
        } else {
            val result: ProximityCandidate? = candidateTracker.candidate
            // Only the current candidate's scan result is handed on. Without a candidate, the
            // recognition scan starts from an empty list.
            val currentScanResults = result?.let { listOf(it.result) }
            flowScope.launch { runRecognitionScan(this@AddHeadsetFlowCoordinator, device, currentScanResults.orEmpty(), flowScope) }
        }
    }

    fun clearNotification(reason: String) {
        // The flag is cleared first, so repeated calls stop the notifier only once.
        if (notificationPending) {
            notificationPending = false
            scanNotifier.stopRecognition(reason, false)
        }
    }

    // Maps the given device to the currently connected or bonding device of the flow, if any
    fun canonicalDevice(device: BluetoothDevice): BluetoothDevice {
        // With no connected or bonding device, the given device is used as it is.
        val activeDevice: BluetoothDevice = getActiveDevice() ?: return device
        if (targetAddress != null) {
            // Example: target "A" while "A" is active gives the active object. Target "A" while
            // "B" is active returns the given device.
            return if (activeDevice.address == targetAddress) activeDevice else device
        }
        // With no target, the active device always wins, even when its address differs. The swap
        // is logged.
        if (activeDevice.address != device.address) {
            Logger.info("HOME_SYNC_TRACE", "canonicalize_flow_device source=" + device.address + " target=" + activeDevice.address)
        }
        return activeDevice
    }

    @SuppressLint("MissingPermission")
    fun startPairingCheck(device: BluetoothDevice, model: PodDevice?, modelHint: PodDevice.AirPodsModel?) {
        // New devices pair as given. Known ones use the connection manager's object.
        val targetDevice: BluetoothDevice = if (isNewDevice(device)) device else canonicalDevice(device)
        if (targetDevice.address != device.address) {
            Logger.info("HOME_SYNC_TRACE", "pairing_use_canonical_device from=" + device.address + " to=" + targetDevice.address)
        }
        // Pairing is requested only when the device is neither bonded nor bonding.
        val bondState: Int = targetDevice.bondState
        val isBonded: Boolean = bondState == BluetoothDevice.BOND_BONDED
        val isBonding: Boolean = bondState == BluetoothDevice.BOND_BONDING
        Logger.info("AddHeadsetFlowCoordinator", "[流转] → PairingCheck: bonded=" + isBonded + ", bonding=" + isBonding)
        // Published before branching. The bonded paths replace it through restartRecognition or
        // finishPairingCheck.
        state.value = DetectionState.PairingInProgress(targetDevice, modelHint, null, model)
        if (isBonded) {
            // A bonded device with no model is recognised first. A bonded device with a known
            // model completes directly.
            if (model == null) {
                Logger.info("HOME_SYNC_TRACE", "pairing_success_start_recognition address=" + targetDevice.address)
                restartRecognition(targetDevice)
            } else {
                finishPairingCheck(targetDevice, model)
            }
        } else if (!isBonding) {
            // The flag is raised before the pairing request is sent.
            pairingInProgress = true
            connectionStateManager.startPairing(targetDevice)
        }
    }
}
