/*
 * Wraps a lower-level BleScanner in a session-based controller that turns app settings or a target
 * device into a ScanConfiguration, derives filters and scan parameters from it, and relays result
 * batches as ScanOutcome events. Every startScan first stops the previous session, assigns a
 * session id, publishes Scanning on stateFlow, and launches a coroutine on the Main-dispatched
 * scope that collects bleScanner.scan and emits Success events into eventFlow. Failures while
 * starting, or inside the scan job, become Error state and Error events. stopScanInternal cancels
 * the job, stops the scanner and records Stopped with the configuration that was active.
 * startMonitoring restarts scanning whenever the combined settings change, while scanDevice starts
 * a device-specific scan when a collector subscribes.
 */
package com.ap.common.bluetooth.recognition

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import beacon.AppleBeacon
import com.ap.common.bluetooth.BleScanResult
import debug.DebugSettings
import app.earbud.PodCategories
import app.earbud.PodDevice.AirPodsModel
import flows.throttleLatest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import app.bluetooth.model.DeviceModelManager
import app.bluetooth.model.ScanMode
import settings.GeneralSettings
import app.ads.BluetoothUtils
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

// 苹果的蓝牙厂商 ID
private const val APPLE_COMPANY_ID = 76

/**
 * 智能蓝牙扫描器
 */
class SmartBleScanner(
    private val bleScanner: BleScanner,
    val generalSettings: GeneralSettings,
    val debugSettings: DebugSettings,
    private val bleDeviceModelManager: DeviceModelManager,
) {

    // 统一的状态类型
    sealed class ScanState {
        /**
         * Idle is only the initial value of stateFlow; later transitions go to Scanning, Stopped
         * or Error.
         */
        object Idle : ScanState()
        /**
         * startTime is taken when startScan builds this state, which is after the previous session
         * has already been stopped.
         */
        data class Scanning(
            val configuration: ScanConfiguration,
            val startTime: Long = System.currentTimeMillis(),
        ) : ScanState()
        /**
         * lastConfiguration is whatever currentConfig held when stopScanInternal ran, so it is
         * null if nothing was scanning.
         */
        data class Stopped(val reason: String, val lastConfiguration: ScanConfiguration?) : ScanState()
        /**
         * The configuration is the session copy when the scan job fails, but the caller's original
         * config (sessionId possibly 0) when startScan itself throws.
         */
        data class Error(
            val message: String,
            val throwable: Throwable?,
            val configuration: ScanConfiguration?,
        ) : ScanState()
    }

    // 统一的配置类型
    data class ScanConfiguration(
        val scannerMode: ScanMode = ScanMode.BALANCED,
        val useUnfilteredScan: Boolean = false,
        val disableOffloadFiltering: Boolean = false,
        val disableOffloadBatching: Boolean = false,
        val disableDirectScanCallback: Boolean = false,
        val useAndposOptimizedProfile: Boolean = false,
        val useBroadCompatibilityProfile: Boolean = false,
        val preferTargetAddress: Boolean = false,
        val strictTargetAddressGate: Boolean = false,
        val preferredTargetHotPathBypassFamily: Int = 1,
        val enableGlobalSoftAddressGateWithoutTarget: Boolean = false,
        val customFilters: Set<ScanFilter>? = null,
        val deviceContext: BluetoothDevice? = null,
        val sessionId: Long = 0L,
        val lockConfigurationDuringSession: Boolean = false,
    )

    // 统一的扫描结果类型
    sealed class ScanOutcome {
        /**
         * Each Success carries one batch from bleScanner.scan plus the session config, so
         * collectors can tell batches of different sessions apart by sessionId.
         */
        data class Success(
            val results: Collection<BleScanResult>,
            val configuration: ScanConfiguration,
        ) : ScanOutcome()

        data class Error(
            val message: String,
            val throwable: Throwable?,
            val configuration: ScanConfiguration,
        ) : ScanOutcome()

        /**
         * Emitted only when stopScanInternal is called with emitStoppedEvent = true; neither
         * startScan nor stopScanAsync does that.
         */
        data class Stopped(val reason: String) : ScanOutcome()
    }

    /**
     * SupervisorJob keeps one failing scan job from cancelling the scope and with it monitorJob;
     * launched work runs on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val stateFlow = MutableStateFlow<ScanState>(ScanState.Idle).apply { asStateFlow() }
    /**
     * With replay 0, late subscribers see only newer events. The extra buffer of 100 lets tryEmit
     * succeed without suspending; once it is full, tryEmit returns false and the event is lost.
     */
    val eventFlow = MutableSharedFlow<ScanOutcome>(replay = 0, extraBufferCapacity = 100)
    val sharedEvents = eventFlow.asSharedFlow()

    /**
     * Set by startScan and cleared by stopScanInternal; observeSettings reads its deviceContext so
     * a settings change keeps the current device.
     */
    var currentConfig: ScanConfiguration? = null
    /**
     * Makes startMonitoring effective once; nothing in this class sets it back to false.
     */
    @Volatile
    private var started = false
    private var scanJob: Job? = null
    private var monitorJob: Job? = null
    /**
     * incrementAndGet makes the first assigned id 1, so a sessionId of 0 means "not yet assigned".
     */
    private val sessionIdCounter = AtomicLong(0L)

    /**
     * 监听设置变更 - 统一的配置观察者
     */
    fun observeSettings(): Flow<ScanConfiguration> = combine(
        generalSettings.scanMode.flow,
        debugSettings.unfilteredScan.flow,
        generalSettings.offloadBatching.flow,
        generalSettings.offloadFiltering.flow,
        generalSettings.directCallback.flow,
    ) { scanMode, unfilteredScan, offloadBatching, offloadFiltering, directCallback ->
        ScanConfiguration(
            scannerMode = scanMode,
            useUnfilteredScan = unfilteredScan,
            disableOffloadFiltering = offloadFiltering,
            disableOffloadBatching = offloadBatching,
            disableDirectScanCallback = directCallback,
            deviceContext = currentConfig?.deviceContext,
        )
    }.throttleLatest(1000).distinctUntilChanged()

    /**
     * 构建扫描过滤器
     */
    private fun buildScanFilters(config: ScanConfiguration): Set<ScanFilter> {
        // 如果有自定义过滤器,直接使用
        config.customFilters?.let { return it }

        // 构建默认过滤器
        return if (config.useUnfilteredScan) {
            // A builder with no criteria matches every advertisement.
            setOf(ScanFilter.Builder().build())
        } else if (config.useBroadCompatibilityProfile) {
            // 宽兼容模式：只使用一个不带条件的过滤器
            setOf(
                ScanFilter.Builder().build(),
            )
        } else {
            // Both run blocks reassign these vars, but each ScanFilter is built before the next
            // reassignment, so each filter gets its own arrays.
            var companyBytes: ByteArray
            var companyMask: ByteArray
            val appleType = AppleBeacon.beaconType

            // All-zero masks mean no payload bits are compared; a match only needs the
            // manufacturer id, or the service UUID with at least 11 bytes of service data.
            val andPosFilters = setOf(
                ScanFilter.Builder().setManufacturerData(APPLE_COMPANY_ID, ByteArray(0), ByteArray(0)).build(),
                ScanFilter.Builder().setManufacturerData(APPLE_COMPANY_ID, ByteArray(0), ByteArray(0)).build(),
                ScanFilter.Builder().setServiceData(
                    ParcelUuid(UUID.fromString("0000fe2c-0000-1000-8000-00805f9b34fb")),
                    byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                    byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
                ).build()
            )

            // The platform compares data & mask, so mask bytes of 1 check only the lowest bit of
            // bytes 0 and 1. The 27-byte length means shorter manufacturer payloads cannot match.
            val longFilter = run {
                companyBytes = ByteArray(27)
                companyBytes[0] = appleType
                companyBytes[1] = 0x19
                companyMask = ByteArray(27)
                companyMask[0] = 1
                companyMask[1] = 1
                ScanFilter.Builder().setManufacturerData(APPLE_COMPANY_ID, companyBytes, companyMask).build()
            }
            // Same scheme as longFilter but with 17 bytes, so payloads of 17 to 26 bytes can match
            // this one and not longFilter.
            val shortFilter = run {
                companyBytes = ByteArray(17)
                companyBytes[0] = appleType
                companyBytes[1] = 0x0F
                companyMask = ByteArray(17)
                companyMask[0] = 1
                companyMask[1] = 1
                ScanFilter.Builder().setManufacturerData(APPLE_COMPANY_ID, companyBytes, companyMask).build()
            }

            val compatibilityFilters = arrayOf(
                longFilter,
                shortFilter
            )

            // The result is a mutable HashSet holding both length filters plus the andPosFilters
            // entries.
            hashSetOf(*compatibilityFilters).apply {
                addAll(andPosFilters)
            }
        }
    }

    /**
     * 构建扫描配置 - 根据设备类型和设置生成最优配置
     */
    fun buildConfiguration(device: BluetoothDevice): ScanConfiguration {
        // A null device name becomes "" and matches no keyword.
        val name = BluetoothUtils.getDeviceName(device).orEmpty().lowercase()
        val model = bleDeviceModelManager.findModel(device.address)
        val keywords = listOf("beats", "apple", "earpods", "powerbeats", "studio buds")
        // name is already lowercase and every keyword is lowercase, so the comparison is
        // effectively case-insensitive.
        val matchesLocal = keywords.any { name.contains(it, ignoreCase = false) }
        // This relies on enum order: ordinals 0 to 2 count as the family, so reordering
        // PodCategories changes which devices match.
        val category = PodCategories.getPodCategory(model).ordinal
        val isAirPodsFamily = category == 0 || category == 1 || category == 2
        val unfilteredEnabled = debugSettings.unfilteredScan.value
        // With the debug flag on, both flags are false, filters are null and the mode comes from
        // settings. With it off, a family or keyword match picks the narrow filters and anything
        // else picks the catch-all filter.
        val useMatched = !unfilteredEnabled && (isAirPodsFamily || matchesLocal)
        val unfiltered = !unfilteredEnabled && !useMatched
        val filters = when {
            useMatched -> {
                val longFilter = run {
                    val mfg = ByteArray(27)
                    mfg[0] = AppleBeacon.beaconType
                    val mask = ByteArray(27)
                    // Using beaconType as the mask compares only the bits set in beaconType, and
                    // with the data byte equal to beaconType those bits must all be set.
                    mask[0] = AppleBeacon.beaconType
                    ScanFilter.Builder().setManufacturerData(APPLE_COMPANY_ID, mfg, mask).build()
                }
                val shortFilter = run {
                    val mfg = ByteArray(17)
                    mfg[0] = AppleBeacon.beaconType
                    val mask = ByteArray(17)
                    mask[0] = AppleBeacon.beaconType
                    ScanFilter.Builder().setManufacturerData(APPLE_COMPANY_ID, mfg, mask).build()
                }
                // Zero-filled 11-byte data and mask require the service UUID with at least 11
                // bytes of service data, without checking their content.
                val airBeatsFilter = ScanFilter.Builder().setServiceData(
                    ParcelUuid(UUID.fromString("0000fe2c-0000-1000-8000-00805f9b34fb")),
                    ByteArray(11),
                    ByteArray(11)
                ).build()
                hashSetOf(longFilter, shortFilter, airBeatsFilter)
            }
            unfiltered -> setOf(ScanFilter.Builder().build())
            else -> null
        }
        // Both non-debug branches force LOW_LATENCY, so the user's scan mode applies only when the
        // debug flag is on.
        val mode = if (useMatched || unfiltered) ScanMode.LOW_LATENCY else generalSettings.scanMode.value
        // The flag only selects the value 1 or 2 passed through as
        // preferredTargetHotPathBypassFamily.
        val preferAdv = when (model) {
            AirPodsModel.BEATS_STUDIO_BUDS, AirPodsModel.BEATS_STUDIO_BUDS_PLUS -> true
            else -> false
        }

        // preferTargetAddress stays false, so startScan will not pass the device address. With
        // null filters, buildScanFilters falls through to the useUnfilteredScan branch and returns
        // one empty filter.
        return ScanConfiguration(
            scannerMode = mode,
            useUnfilteredScan = unfilteredEnabled,
            disableOffloadFiltering = generalSettings.offloadFiltering.value,
            disableOffloadBatching = generalSettings.offloadBatching.value,
            disableDirectScanCallback = generalSettings.directCallback.value,
            useAndposOptimizedProfile = useMatched,
            useBroadCompatibilityProfile = unfiltered,
            preferredTargetHotPathBypassFamily = if (preferAdv) 2 else 1,
            enableGlobalSoftAddressGateWithoutTarget = false,
            customFilters = filters,
            deviceContext = device
        )
    }

    /**
     * onStart calls startScan before the collector subscribes to sharedEvents, so an Error emitted
     * synchronously by that call is missed (replay 0). The stream also carries events from any
     * later session, not only this device's.
     */
    fun scanDevice(device: BluetoothDevice): Flow<ScanOutcome> = sharedEvents.onStart {
        startScan(buildConfiguration(device))
    }

    /**
     * 开始监听
     */
    fun startMonitoring() {
        if (started) return
        started = true

        // Cancels a leftover collector before replacing it, so two settings observers never run at
        // once.
        monitorJob?.cancel()
        monitorJob = scope.launch {
            // Each distinct, throttled settings combination restarts scanning, which also resets
            // the session to a new id.
            observeSettings().collect { config -> startScan(config) }
        }
    }

    /**
     * 开始扫描 - 统一的启动逻辑
     */
    fun startScan(config: ScanConfiguration) {
        try {
            // The old job is stopped first, with no Stopped event, so it cannot emit into the new
            // session, and stateFlow passes through Stopped before Scanning.
            stopScanInternal("", false)

            // A positive caller-supplied id is kept; 0 gets the next counter value, for example 1
            // for the first session.
            val sessionConfig = if (config.sessionId > 0L) {
                config
            } else {
                config.copy(sessionId = sessionIdCounter.incrementAndGet())
            }

            currentConfig = sessionConfig
            stateFlow.value = ScanState.Scanning(sessionConfig)

            val filters = buildScanFilters(sessionConfig)
            // For a matched device from buildConfiguration, useAndposOptimizedProfile is true and
            // this is true. Configs from observeSettings leave both profile flags false, so
            // usesNarrowMatch is false and the settings mode is used.
            val hasActiveCompatWindow = sessionConfig.useAndposOptimizedProfile && !sessionConfig.useUnfilteredScan
            val isBroadCompat = sessionConfig.useBroadCompatibilityProfile && !sessionConfig.useUnfilteredScan
            val usesNarrowMatch = hasActiveCompatWindow || isBroadCompat
            val requestedMode = if (usesNarrowMatch) ScanMode.LOW_LATENCY else sessionConfig.scannerMode
            // The address is passed only when preferTargetAddress is set; otherwise addressMode
            // stays 1.
            val targetAddress = if (sessionConfig.preferTargetAddress) sessionConfig.deviceContext?.address else null
            val addressMode = when {
                targetAddress == null -> 1
                sessionConfig.strictTargetAddressGate -> 2
                else -> 1
            }

            // The job is launched on the Main scope, so bleScanner.scan starts only after
            // startScan has returned.
            scanJob = scope.launch {
                Logger.debug("HOME_SYNC_TRACE", "scanner_job_start session=${sessionConfig.sessionId} address=${sessionConfig.deviceContext?.address} andpos=$hasActiveCompatWindow broad=$isBroadCompat mode=$requestedMode")

                bleScanner.scan(
                    filters = filters,
                    mode = requestedMode,
                    disableOffloadFiltering = sessionConfig.disableOffloadFiltering,
                    disableOffloadBatching = sessionConfig.disableOffloadBatching,
                    disableDirectScanCallback = if (usesNarrowMatch) false else sessionConfig.disableDirectScanCallback,
                    reportDelayMs = if (usesNarrowMatch) 0L else null,
                    callbackType = 1,
                    matchMode = if (usesNarrowMatch) 3 else 1,
                    numOfMatches = 1,
                    onlyLegacy = hasActiveCompatWindow,
                    force = hasActiveCompatWindow,
                    address = targetAddress,
                    addressMode = addressMode,
                    preferredTargetHotPathBypassFamily = sessionConfig.preferredTargetHotPathBypassFamily,
                    enableGlobalSoftAddressGateWithoutTarget = sessionConfig.enableGlobalSoftAddressGateWithoutTarget
                ).collect { scanResults ->
                    Logger.debug("HOME_SYNC_TRACE", "scanner_job_batch session=${sessionConfig.sessionId} address=${sessionConfig.deviceContext?.address} count=${scanResults.size}")
                    // tryEmit never suspends the scan collector; if the buffer is full, the batch
                    // is dropped.
                    eventFlow.tryEmit(ScanOutcome.Success(scanResults, sessionConfig))
                }
            }

            // CancellationException is excluded so a normal stop through stopScanInternal does not
            // report an Error.
            scanJob?.invokeOnCompletion { cause ->
                if (cause != null && cause !is CancellationException) {
                    Logger.warn("SmartBleScanner", "扫描任务异常完成", cause)
                    Logger.debug("HOME_SYNC_TRACE", "scanner_job_error session=${sessionConfig.sessionId} address=${sessionConfig.deviceContext?.address} message=${cause.message}")
                    stateFlow.value = ScanState.Error("${cause.message}", cause, sessionConfig)
                    eventFlow.tryEmit(ScanOutcome.Error("${cause.message}", cause, sessionConfig))
                }
            }

        } catch (e: Exception) {
            // This catch covers only the synchronous setup; failures inside the launched job
            // arrive through invokeOnCompletion instead.
            Logger.warn("SmartBleScanner", "启动扫描失败", e)
            stateFlow.value = ScanState.Error("启动扫描失败: ${e.message}", e, config)
            eventFlow.tryEmit(ScanOutcome.Error("启动扫描失败: ${e.message}", e, config))
        }
    }

    /**
     * 停止扫描 - 统一的停止逻辑
     */
    fun stopScanInternal(reason: String, emitStoppedEvent: Boolean) {
        try {
            val caller = currentConfig?.deviceContext?.address
            Logger.debug("SmartBleScanner", "stopScanInternal reason=$reason emitStoppedEvent=$emitStoppedEvent currentConfig=$caller session=${currentConfig?.sessionId}")
            // Cancelling the job triggers its invokeOnCompletion with a CancellationException,
            // which is ignored.
            scanJob?.cancel()
            scanJob = null

            // The platform scanner is stopped even when no job was running, for example on the
            // first startScan.
            bleScanner.stopScan()

            // The old config is captured before clearing, so the Stopped state can report what was
            // running.
            val oldConfig = currentConfig
            currentConfig = null
            stateFlow.value = ScanState.Stopped(reason, oldConfig)

            if (emitStoppedEvent) {
                eventFlow.tryEmit(ScanOutcome.Stopped(reason))
            }

        } catch (e: Exception) {
            // Errors are only logged, so startScan goes on to start the new session even if
            // stopping the old one failed.
            Logger.error("SmartBleScanner", "停止扫描时出错", e)
        }
    }

    /**
     * 异步停止扫描
     */
    fun stopScanAsync(reason: String) {
        // Runs the stop on the Main scope, so it happens after any work already queued there, and
        // it never emits a Stopped event.
        scope.launch {
            stopScanInternal(reason, emitStoppedEvent = false)
        }
    }

}
