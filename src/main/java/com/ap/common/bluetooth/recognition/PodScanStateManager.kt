/*
 * Keeps one scan of the selected headset running while the scan conditions allow it, and publishes
 * its progress as a BluetoothState flow. init collects the combined permission, Bluetooth and
 * connected-device conditions and calls either startScan or forceStopScanning. Both serialise on
 * scanMutex, cancel any previous job and, for a start, launch runPodScan in the main-dispatcher
 * scope. Each start takes a new token from scanToken, and that token is handed to PodScanCollector
 * together with this manager. The lateinit collaborators must be assigned before init, scanNow or
 * any scan is used.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import flows.throttleLatest
import com.ap.common.bluetooth.AppleDeviceClassifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.bluetooth.model.SelectedDevice
import com.ap.common.bluetooth.recognition.BluetoothState.Idle
import logging.Logger
import app.permission.Permission as PermissionItem
import app.privacy.PermissionTool

/**
 * 蓝牙扫描状态管理器
 * 负责扫描状态流和扫描任务管理
 */
class PodScanStateManager {

    companion object {
        private const val TAG = "PodScanStateManager"
        private const val SCAN_LOG_TAG = "HOME_SYNC_TRACE"
        private const val SCAN_EMISSION_DELAY_MS = 500L
    }

    /**
     * One combined emission. init starts a scan only when missingPermissions is empty, Bluetooth
     * is on, connectedDevices is non-empty and isTryingConnectDevice is false.
     */
    data class ScanConditions(
        val missingPermissions: Set<PermissionItem>,
        val isBluetoothEnabled: Boolean,
        val connectedDevices: List<BluetoothDevice>,
        val isTryingConnectDevice: Boolean,
    )

    fun observeScanConditions(): Flow<ScanConditions> {
        /**
         * combine emits nothing until all four sources have emitted once, and after that it emits
         * on every change of any source. flowOn moves the upstream work to IO, while collection
         * stays in the caller's context.
         */
        return combine(
            permissionTool.missingPermissions,
            ConnectionStateFlow(bluetoothManager2V2.platform.bluetoothState),
            bluetoothManager2V2.scanFlow(),
            // No connection attempt of the app's own holds the scan back here.
            flowOf(false)
        ) { permissions, isBluetoothEnabled, connectedDevices, isTryingConnectDevice ->
            ScanConditions(permissions, isBluetoothEnabled, connectedDevices, isTryingConnectDevice)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var smartBleScanner: SmartBleScanner
    lateinit var bluetoothManager2V2: BluetoothV2Controller
    lateinit var permissionTool: PermissionTool
    lateinit var scanSession: ScanResultResolver
    lateinit var deviceClassifier: AppleDeviceClassifier

    // 协程作用域
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    // 扫描状态
    internal val _scanState = MutableStateFlow<BluetoothState>(Idle)
    val scanStateFlow: StateFlow<BluetoothState> = _scanState.asStateFlow()
    /**
     * The job running runPodScan. Within this class it is replaced or cleared only under
     * scanMutex, in startScan and cancelCurrentScanLocked.
     */
    internal var scanJob: Job? = null

    // 当前扫描设备
    internal var scanningDevice: BluetoothDevice? = null

    // 扫描请求令牌
    private var scanToken = 0L
    /**
     * The token of the current scan, reset to 0 on cancel. scanToken only increases (1, 2, 3, …),
     * so no two starts share a token.
     */
    internal var lastScanToken = 0L

    // 扫描互斥锁
    private val scanMutex = Mutex()

    // 配置监听任务
    private var configJob: Job? = null

    // 标记是否有待处理的扫描
    internal var isScanPending = false

    val LOG_TAG = SCAN_LOG_TAG


    /**
     * 执行扫描会话
     */
     internal suspend fun runPodScan(device: BluetoothDevice, token: Long) {
        // A CancellationException is rethrown so that cancelAndJoin and the scope see a normal
        // cancellation. Any other failure stops the scanner first and then publishes Error.
        try {
            // Only the newest outcome of each 500 ms window is published.
            smartBleScanner.scanDevice(device).throttleLatest(SCAN_EMISSION_DELAY_MS)
                .collect(PodScanCollector(token, this, device))
        } catch (e: Exception) {
            if (e is CancellationException) {
                Logger.e(TAG, "扫描任务已取消: ${device.address}, reason=${e.message}")
                Logger.e(SCAN_LOG_TAG, "pod_scan_cancelled address=${device.address} reason=${e.message}")
                throw e
            }
            Logger.d(TAG, "扫描过程中出错", e)
            Logger.e(SCAN_LOG_TAG, "pod_scan_exception address=${device.address} message=${e.message}")
            // This does not take scanMutex or clear scanJob and scanningDevice. The failed job
            // still completes, so a later startScan for the same address is not skipped as already
            // scanning.
            scanStateManagerStop( "主监控扫描异常收尾")
            _scanState.value = BluetoothState.Error(device, "扫描失败: ${e.message}", e)
        }
    }



    /**
     * 开始扫描当前选中的设备
     */
    internal suspend fun startScan(
        trigger: String,
    ) {
        // Starts and stops from init, scanNow and forceStopScanning all go through this mutex, so
        // their field updates never interleave.
        scanMutex.withLock {
             val device = SelectedDevice.selectedDevice ?:run{
                 Logger.trace("pod_scan_start_skip trigger=$trigger reason=no_current_device")
                 // This return leaves startScan from inside the inline withLock lambda, and the
                 // lock is released.
                 return
             }
            // An active scan of the same address is kept. For example, the conditions emitting
            // again while headset A is being scanned leave A's job running, while a different
            // address or a finished job falls through to a restart.
            if (scanJob?.isActive == true && scanningDevice?.address == device.address) {
                Logger.e(
                    SCAN_LOG_TAG,
                    "pod_scan_start_skip trigger=$trigger reason=already_scanning address=${device.address}"
                )
                return
            }

            if (scanJob != null || scanningDevice != null) {
                // emitStopped is false because Scanning is published just below. keepScanner =
                // true passes false as stopScanInternal's second argument.
                cancelCurrentScanLocked("切换到新设备", keepScanner = true, emitStopped = false)
            }
            scanToken += 1
            val token = scanToken
            lastScanToken = token
            scanningDevice = device
            // Scanning is published under the lock before the job exists, so observers see the new
            // device at once.
            _scanState.value= BluetoothState.Scanning(device)
            Logger.e(
                SCAN_LOG_TAG,
                "pod_scan_start address=${device.address} trigger=$trigger token=$token"
            )
            // The coroutine is dispatched on Main and runs runPodScan only after the caller gives
            // the main thread back.
            scanJob = scope.launch {
                runPodScan(device, token)
            }
        }
    }

    /**
     * The caller must hold scanMutex. The fields are cleared first, and then the old job is
     * awaited before the scanner is stopped. Stopped carries the device captured before clearing,
     * which is null if nothing was being scanned.
     */
    private suspend fun cancelCurrentScanLocked(
        reason: String,
        keepScanner: Boolean,
        emitStopped: Boolean,
    ) {
        val jobToCancel = scanJob
        val device = scanningDevice
        scanJob = null
        scanningDevice = null
        lastScanToken = 0L
        jobToCancel?.cancelAndJoin()
        smartBleScanner.stopScanInternal(reason, !keepScanner)
        if (emitStopped) {
            _scanState.value= BluetoothState.Stopped(device, reason)
        }
    }

    /**
     * Follows the scan conditions: the selected headset is scanned while permissions are granted,
     * Bluetooth is on and a headset is connected, and its scan stops otherwise; a scan that another
     * flow started, such as the add sheet's search, is left running.
     */
    fun init() {
        // A second call does nothing while the first collection job is stored.
        if (configJob != null) return
        configJob = scope.launch {
            observeScanConditions().collect { conditions ->
                isScanPending = conditions.missingPermissions.isEmpty() && conditions.isBluetoothEnabled &&
                    conditions.connectedDevices.isNotEmpty() && !conditions.isTryingConnectDevice
                // A stop is issued only when this manager tracks a device. For example, with
                // Bluetooth off and no tracked scan, nothing is stopped.
                if (isScanPending) startScan("conditions") else if (scanningDevice != null) forceStopScanning("扫描条件不满足", true)
            }
        }
    }

    /** Scans the selected headset now, e.g. after the user switched to it. */
    fun scanNow(trigger: String) {
        // This returns at once; the scan starts later, in the scope, under the mutex.
        scope.launch { startScan(trigger) }
    }

    /** Moves a pending scan to the headset that is selected now. */
    fun requestResyncContinuation(trigger: String) = ScanResyncContinuation(this, trigger).resync()

    /**
     * 强制停止扫描
     */
    fun forceStopScanning( reason: String, keepScanner: Boolean) {
        // The stop runs asynchronously. A failure is logged and published as Error instead of
        // escaping the launched coroutine.
        scope.launch {
            scanMutex.withLock {
                try {
                    cancelCurrentScanLocked(reason, keepScanner, emitStopped = true)
                } catch (e: Exception) {
                    Logger.logError(TAG, "停止扫描出错", e)
                    _scanState.value = BluetoothState.Error(scanningDevice, "停止扫描失败: ${e.message}", e)
                }
            }
        }
    }

    private fun scanStateManagerStop(reason: String) {
        // This leaves scanJob, scanningDevice and the tokens unchanged.
        smartBleScanner.stopScanAsync( reason)
    }


}
