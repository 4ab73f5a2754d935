package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import flowutil.throttleLatest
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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.bluetooth.model.SelectedDevice
import com.ap.common.bluetooth.recognition.BluetoothState.Idle
import bluetoothstate.BluetoothEnabledFlow
import logging.Logger
import permission.PermissionItem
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

    data class ScanConditions(
        val missingPermissions: Set<PermissionItem>,
        val isBluetoothEnabled: Boolean,
        val connectedDevices: List<BluetoothDevice>,
        val isTryingConnectDevice: Boolean,
    )

    fun observeScanConditions(): Flow<ScanConditions> {
        return combine(
            permissionTool.missingPermissions,
            ConnectionStateFlow(bluetoothManager2V2.scanner.bleScanner.connectionStates),
            bluetoothManager2V2.scanFlow(),
            BluetoothEnabledFlow.flow
        ) { permissions, connectedDevice, isTryingConnectDeviceState, isBluetoothEnabled ->
            ScanConditions(permissions, isBluetoothEnabled, connectedDevice,  isTryingConnectDeviceState.isTryingConnectDevice)
        }.flowOn(Dispatchers.IO)
    }

    lateinit var smartBleScanner: SmartBleScanner
    lateinit var bluetoothManager2V2: BluetoothV2Controller
    lateinit var permissionTool: PermissionTool
    lateinit var scanSession: ScanResultResolver
    lateinit var deviceClassifier: AppleDeviceClassifier

    // 协程作用域
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    // 扫描状态
    private val scanState = MutableStateFlow<BluetoothState>(Idle)
    val scanStateFlow: StateFlow<BluetoothState> = scanState.asStateFlow()
    private var scanJob: Job? = null

    // 当前扫描设备
    private var scanningDevice: BluetoothDevice? = null

    // 扫描请求令牌
    private var scanToken = 0L
    private var lastScanToken = 0L

    // 扫描互斥锁
    private val scanMutex = Mutex()

    // 配置监听任务
    private var configJob: Job? = null

    // 标记是否有待处理的扫描
    private var isScanPending = false


    /**
     * 执行扫描会话
     */
     private suspend fun runPodScan(device: BluetoothDevice, token: Long) {
        try {
            var lastScanTime: Long = -1
            // The collected timestamp is kept even when throttleLatest drops an emission, so
            // lastScanTime reflects the newest result, not the newest published state.
            smartBleScanner.scanResults.onEach { scanTime ->
                lastScanTime = scanTime.time
            }.throttleLatest(SCAN_EMISSION_DELAY_MS).collect { scanTime ->
                    scanState.value= scanTime.toState()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the launched job ends as cancelled; swallowing it would
            // let the error branch below publish Error after a deliberate stop.
            if (e is CancellationException) {
                Logger.e(TAG, "扫描任务已取消: ${device.address}, reason=${e.message}")
                Logger.e(SCAN_LOG_TAG, "pod_scan_cancelled address=${device.address} reason=${e.message}")
                throw e
            }
            Logger.d(TAG, "扫描过程中出错", e)
            Logger.e(SCAN_LOG_TAG, "pod_scan_exception address=${device.address} message=${e.message}")
            // The scanner is stopped before Error is published, so observers never see Error while
            // the scanner is still running.
            scanStateManagerStop( "主监控扫描异常收尾")
            scanState.value = BluetoothState.Error(device, "扫描失败: ${e.message}", e)
        }
    }



    /**
     * 开始扫描当前选中的设备
     */
    private suspend fun startScan(
        trigger: String,
    ) {
        scanMutex.withLock {
             // With no stored selection nothing is cancelled or changed; an existing scan keeps
             // running.
             val device = SelectedDevice.selectedDevice ?:run{
                 Logger.trace("pod_scan_start_skip trigger=$trigger reason=no_current_device")
                 return
             }
            // A repeat request for the device already being scanned is ignored, so it does not
            // restart the job or bump the token.
            if (scanJob?.isActive == true && scanningDevice?.address == device.address) {
                Logger.e(
                    SCAN_LOG_TAG,
                    "pod_scan_start_skip trigger=$trigger reason=already_scanning address=${device.address}"
                )
                return
            }

            // The previous job is cancelled and joined under the mutex before the new one starts,
            // so two runPodScan collectors never write scanState at once. The scanner is kept and
            // no Stopped state is emitted, so observers go straight to Scanning.
            if (scanJob != null || scanningDevice != null) {
                cancelCurrentScanLocked("切换到新设备", keepScanner = true, emitStopped = false)
            }
            // Each start gets a fresh, increasing token, e.g. 3 then 4 on a device switch;
            // cancelling resets lastScanToken to 0, which never matches an issued token.
            scanToken += 1
            val token = scanToken
            lastScanToken = token
            scanningDevice = device
            scanState.value= BluetoothState.Scanning(device)
            Logger.e(
                SCAN_LOG_TAG,
                "pod_scan_start address=${device.address} trigger=$trigger token=$token"
            )
            scanJob = scope.launch {
                runPodScan(device, token)
            }
        }
    }

    /**
     * Must be called while holding scanMutex. Fields are cleared before the join, so the cancelled
     * job's own failure path cannot see itself as current.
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
            scanState.value= BluetoothState.Stopped(device, reason)
        }
    }

    /**
     * 强制停止扫描
     */
    fun forceStopScanning( reason: String, keepScanner: Boolean) {
        // Runs asynchronously on the main scope; callers return before the scan has actually
        // stopped.
        scope.launch {
            scanMutex.withLock {
                try {
                    cancelCurrentScanLocked(reason, keepScanner, emitStopped = true)
                } catch (e: Exception) {
                    Logger.logError(TAG, "停止扫描出错", e)
                    // scanningDevice was already cleared by the cancel call, so this Error usually
                    // carries a null device.
                    scanState.value = BluetoothState.Error(scanningDevice, "停止扫描失败: ${e.message}", e)
                }
            }
        }
    }

    private fun scanStateManagerStop(reason: String) {
        smartBleScanner.stopScanAsync( reason)
    }


}
