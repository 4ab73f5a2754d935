/*
 * Wraps the Android Bluetooth adapter so callers get shared flows and Result values instead of raw
 * broadcasts and exceptions. A broadcast receiver registered at construction turns adapter-state,
 * device-found and ACL broadcasts into flows. LE scan methods keep their bookkeeping under lock.
 * Connected devices come from HEADSET and A2DP profile proxies: fetchConnectedDevices requests and
 * caches them on demand, and getConnectedDevices reads the cache and evicts a proxy that throws.
 * On each ACL change the receiver re-queries the proxies and hands the result to
 * DeviceConnectedUpdater or DeviceDisconnectedUpdater, which publish into connectedDeviceEvents.
 * Turning Bluetooth off clears the proxy cache and publishes an empty device set.
 */
package com.ap.common.bluetooth.v2.platform

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import bluetooth.BluetoothState

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import logging.Logger

/**
 * Construction registers a broadcast receiver on context and emits the current adapter state, so
 * the state flow has a value as soon as the object exists.
 */
class AndroidBluetoothPlatform(val context: Context) {

    /**
     * Monitor held by startScan, stopScan and stopScanWithIntent while they call the scanner and
     * update the active-scan sets, so startScan's check-then-start cannot interleave with a stop
     * of the same callback.
     */
    val lock = Any()
    /**
     * Callbacks that startScan has started and stopScan has not yet removed; startScan uses
     * membership to stop a callback before starting it again.
     */
    val activeScanCallbacks = mutableSetOf<ScanCallback>()
    val activeScanIntents = mutableSetOf<PendingIntent>()

    /**
     * 蓝牙开关状态事件流，重放最近一次状态。
     */
    val bluetoothStateEvents = MutableSharedFlow<BluetoothState>(replay = 1)
    /**
     * Read-only view; with replay 1 a new collector first receives the latest state, which init
     * seeds from the adapter.
     */
    val bluetoothState: SharedFlow<BluetoothState> = bluetoothStateEvents.asSharedFlow()

    /**
     * 蓝牙设备发现事件流。
     */
    val foundDeviceEvents = MutableSharedFlow<BluetoothDevice>(extraBufferCapacity = Channel.UNLIMITED)

    /**
     * 蓝牙ACL连接状态变化事件流。
     */
    val aclConnectionEvents = MutableSharedFlow<ConnectionStateChange>(extraBufferCapacity = Channel.UNLIMITED)

    /**
     * Latest connected-device set; replay 1 keeps the newest set for late collectors, and the
     * Bluetooth-off branch resets it to empty.
     */
    val connectedDeviceEvents = MutableSharedFlow<Set<BluetoothDevice>>(replay = 1)
    val connectedDeviceSet: SharedFlow<Set<BluetoothDevice>> = connectedDeviceEvents.asSharedFlow()

    /**
     * Proxies keyed by profile constant, filled by the fetchConnectedDevices listener, read by
     * getConnectedDevices, and cleared when Bluetooth turns off or when a proxy fails or its
     * service disconnects.
     */
    val profileProxies = mutableMapOf<Int, BluetoothProfile>()
    /**
     * Profiles queried by fetchConnectedDevices; the array size sets how many completions must
     * arrive before its callback fires, so each added profile adds one more wait.
     */
    val profileTypes = intArrayOf(
        BluetoothProfile.HEADSET,
        BluetoothProfile.A2DP
    )

    /**
     * Resolved on first use, which is the initial-state read at the end of init.
     */
    val bluetoothManager by lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    init {
        // 注册全局广播接收器，转发所有关键事件
        val globalReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    // Each state broadcast is forwarded to bluetoothStateEvents before the
                    // off-state cleanup below runs.
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        val state = intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            -1
                        )
                        val bt = state.toBluetoothState()
                        bluetoothStateEvents.tryEmit(bt)
                        Logger.info(
                            tag = "AndroidBluetoothPlatform",
                            message = "蓝牙状态变化: $bt"
                        )

                        // Proxies obtained before the off transition are dropped so the next fetch
                        // requests fresh ones, and subscribers are told no device is connected.
                        if (bt == BluetoothState.OFF) {
                            // 清空已缓存的Profile代理
                            profileProxies.clear()
                            connectedDeviceEvents.tryEmit(emptySet())
                        }
                    }

                    // Bond changes are only logged; nothing is emitted.
                    BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                        val device = intent.getParcelableExtra<BluetoothDevice>(
                            BluetoothDevice.EXTRA_DEVICE
                        )
                        val bondState = intent.getIntExtra(
                            BluetoothDevice.EXTRA_BOND_STATE,
                            -1
                        )
                        device?.let {
                            Logger.info(
                                tag = "AndroidBluetoothPlatform",
                                message = "设备绑定状态变化: ${device.address}, " +
                                        "bondState=$bondState"
                            )
                        }
                    }

                    BluetoothDevice.ACTION_FOUND -> {
                        val device = intent.getParcelableExtra<BluetoothDevice>(
                            BluetoothDevice.EXTRA_DEVICE
                        )
                        device?.let {
                            // This flow has no replay, so a found device reaches only collectors
                            // subscribed at that moment; the unlimited extra buffer lets tryEmit
                            // queue it for slow collectors without suspending the receiver.
                            foundDeviceEvents.tryEmit(device)
                        }
                    }

                    BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    }

                    BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    }

                    // DISCONNECT_REQUESTED is handled exactly like a completed disconnect.
                    BluetoothDevice.ACTION_ACL_CONNECTED,
                    BluetoothDevice.ACTION_ACL_DISCONNECTED,
                    BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED -> {
                        val device = intent.getParcelableExtra<BluetoothDevice>(
                            BluetoothDevice.EXTRA_DEVICE
                        )
                        if (device != null) {
                            // The previous state is inferred as the opposite, not read from the
                            // intent: connect gives CONNECTED after DISCONNECTED, and both
                            // disconnect actions give DISCONNECTED after CONNECTED.
                            val state = if (intent.action
                                == BluetoothDevice.ACTION_ACL_CONNECTED
                            ) {
                                BluetoothProfile.STATE_CONNECTED
                            } else {
                                BluetoothProfile.STATE_DISCONNECTED
                            }
                            val previous = if (intent.action
                                == BluetoothDevice.ACTION_ACL_CONNECTED
                            ) {
                                BluetoothProfile.STATE_DISCONNECTED
                            } else {
                                BluetoothProfile.STATE_CONNECTED
                            }

                            aclConnectionEvents.tryEmit(
                                ConnectionStateChange(device, state, previous)
                            )
                            // The proxies are re-queried, then the updater adds or removes this
                            // device from the result, so the published set reflects the ACL change
                            // even when neither queried profile lists the device.
                            fetchConnectedDevices(
                                if (intent.action
                                    == BluetoothDevice.ACTION_ACL_CONNECTED
                                ) {
                                    DeviceConnectedUpdater(device, this@AndroidBluetoothPlatform)
                                } else {
                                    DeviceDisconnectedUpdater(device, this@AndroidBluetoothPlatform)
                                }
                            )
                        }
                    }
                }
            }
        }

        // A registration failure is logged and construction continues; no broadcast events will
        // then arrive, but the initial state below is still emitted.
        try {
            val filter = IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(BluetoothDevice.ACTION_FOUND)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
                addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            }
            context.registerReceiver(globalReceiver, filter)
        } catch (e: Exception) {
            Logger.error(
                tag = "AndroidBluetoothPlatform",
                message = "注册全局蓝牙广播接收器失败",
                throwable = e
            )
        }

        // 立即获取初始蓝牙状态，无适配器时视为关闭
        bluetoothStateEvents.tryEmit(
            (getBluetoothAdapter()?.state ?: BluetoothAdapter.STATE_OFF).toBluetoothState()
        )
    }

    /**
     * Null on hardware without Bluetooth; each accessor below passes that null on.
     */
    fun getBluetoothAdapter(): BluetoothAdapter? = bluetoothManager.adapter

    fun getBluetoothLeScanner(): BluetoothLeScanner? = getBluetoothAdapter()?.bluetoothLeScanner

    /**
     * False both when the adapter is disabled and when there is no adapter.
     */
    fun isBluetoothEnabled(): Boolean = getBluetoothAdapter()?.isEnabled == true

    @SuppressLint("MissingPermission")
    fun startScan(
        filters: List<ScanFilter>,
        settings: ScanSettings,
        callback: ScanCallback
    ): Result<Unit> {
        // The enabled and scanner checks return a failure without logging; only exceptions thrown
        // inside the block reach the catch and are logged.
        return try {
            if (!isBluetoothEnabled()) {
                return Result.failure(IllegalStateException("Bluetooth is not enabled"))
            }

            val scanner = getBluetoothLeScanner()
                ?: return Result.failure(IllegalStateException("BluetoothLeScanner is not available"))

            // A callback that is already running is stopped first, so the platform sees a fresh
            // start rather than a second start of the same callback; a failed stop is only logged,
            // and the start still proceeds.
            synchronized(lock) {
                if (callback in activeScanCallbacks) {
                    runCatching { scanner.stopScan(callback) }
                        .onFailure { error ->
                            Logger.warn(
                                tag = "AndroidBluetoothPlatform",
                                message = "Restarting existing callback scan failed to stop previous run",
                                throwable = error
                            )
                        }
                }
                scanner.startScan(filters, settings, callback)
                // Recorded only after startScan returns, so a start that throws leaves the set
                // unchanged.
                activeScanCallbacks += callback
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Logger.error(
                tag = "AndroidBluetoothPlatform",
                message = "Failed to start scan",
                throwable = e
            )
            Result.failure(e)
        }
    }

    @SuppressLint("MissingPermission")
    fun stopScan(callback: ScanCallback): Result<Unit> {
        return try {
            // The callback leaves the set even when there is no scanner, which is the case while
            // Bluetooth is off, so the set keeps no stale entries.
            synchronized(lock) {
                getBluetoothLeScanner()?.stopScan(callback)
                activeScanCallbacks -= callback
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Logger.error(
                tag = "AndroidBluetoothPlatform",
                message = "Failed to stop scan",
                throwable = e
            )
            Result.failure(e)
        }
    }

    @SuppressLint("MissingPermission")
    fun flushScanResults(callback: ScanCallback): Result<Unit> {
        return try {
            // With no scanner this does nothing and still reports success.
            getBluetoothLeScanner()?.flushPendingScanResults(callback)
            Result.success(Unit)
        } catch (e: Exception) {
            Logger.error(
                tag = "AndroidBluetoothPlatform",
                message = "Failed to flush pending scan results",
                throwable = e
            )
            Result.failure(e)
        }
    }

    @SuppressLint("MissingPermission")
    fun stopScanWithIntent(callbackIntent: PendingIntent): Result<Unit> {
        return try {
            // stopScan(PendingIntent) exists only from API 26; older versions get a failure
            // without a scanner call or a log entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                synchronized(lock) {
                    val scanner = getBluetoothLeScanner()

                    // A null scanner skips the stop, but the intent is still dropped from
                    // activeScanIntents.
                    scanner?.stopScan(callbackIntent)
                    activeScanIntents -= callbackIntent
                }
                Result.success(Unit)
            } else {
                Result.failure(
                    UnsupportedOperationException(
                        "Intent-based scanning requires API 26+"
                    )
                )
            }
        } catch (e: Exception) {
            Logger.error(
                tag = "AndroidBluetoothPlatform",
                message = "Failed to stop scan with Intent",
                throwable = e
            )
            Result.failure(e)
        }
    }

    /**
     * Passes the union of devices connected on every profile in profileTypes to callback, possibly
     * later from a profile-service callback rather than before returning. Disabled Bluetooth or a
     * missing adapter answers with an empty set right away.
     */
    @SuppressLint("MissingPermission")
    fun fetchConnectedDevices(
        callback: (Set<BluetoothDevice>) -> Unit
    ) {
        try {
            if (!isBluetoothEnabled()) {
                callback(emptySet())
                return
            }

            val adapter = getBluetoothAdapter()
            if (adapter == null) {
                callback(emptySet())
                return
            }

            val allDevices = mutableSetOf<BluetoothDevice>()
            // Profiles still outstanding; each cached read, proxy connection, service disconnect
            // or refused request lowers it by one.
            var remaining = profileTypes.size
            var callbackInvoked = false

            // 所有Profile都查询完成后只回调一次
            fun finishOneProfile() {
                remaining -= 1
                // With two profiles, a cached HEADSET proxy takes remaining from 2 to 1 and the
                // A2DP proxy connecting takes it to 0, firing the callback; a later
                // onServiceDisconnected takes it to -1, but callbackInvoked blocks a second call.
                if (!callbackInvoked && remaining <= 0) {
                    callbackInvoked = true
                    callback(allDevices)
                }
            }

            for (profileType in profileTypes) {
                // A non-null result, even an empty one, counts as done; null falls through to
                // requesting a new proxy.
                val cachedProxy = getConnectedDevices(profileType)
                if (cachedProxy != null) {
                    allDevices.addAll(cachedProxy)
                    finishOneProfile()
                    continue
                }

                val requested = adapter.getProfileProxy(
                    context,
                    object : BluetoothProfile.ServiceListener {
                        override fun onServiceConnected(
                            profile: Int,
                            proxy: BluetoothProfile
                        ) {
                            try {
                                // Caching the proxy lets the next fetch answer synchronously
                                // through getConnectedDevices.
                                profileProxies[profile] = proxy
                                allDevices.addAll(proxy.connectedDevices)
                            } catch (e: Exception) {
                                Logger.error(
                                    "AndroidBluetoothPlatform",
                                    "获取连接设备失败, profile=$profile",
                                    e
                                )
                            } finally {
                                // In finally so that a failed device read still counts the
                                // profile; without it remaining never reaches zero and the
                                // callback never fires.
                                finishOneProfile()
                            }
                        }

                        override fun onServiceDisconnected(profile: Int) {
                            profileProxies.remove(profile)
                            Logger.debug(
                                tag = "AndroidBluetoothPlatform",
                                message = "BluetoothProfile service disconnected: $profile"
                            )
                            // Also counts toward completion; once the callback has fired, the flag
                            // absorbs these extra counts.
                            finishOneProfile()
                        }
                    },
                    profileType
                )
                // A false return means no listener call will come, so the profile is counted here
                // to keep zero reachable.
                if (!requested) finishOneProfile()
            }
        } catch (e: Exception) {
            Logger.error(
                tag = "AndroidBluetoothPlatform",
                message = "获取系统连接设备异常",
                throwable = e
            )
            // Any exception during setup ends with an empty set, and devices already gathered are
            // discarded.
            callback(emptySet())
        }
    }

    @SuppressLint("MissingPermission")
    fun getConnectedDevices(type: Int): Set<BluetoothDevice>? {
        // Null stands both for no cached proxy and for a cached proxy that threw, which is then
        // evicted; in either case fetchConnectedDevices requests a new proxy instead of failing
        // again.
        val cachedProxy = profileProxies[type] ?: return null
        return try {
            cachedProxy.connectedDevices.toSet()
        } catch (e: Exception) {
            Logger.warn(
                tag = "AndroidBluetoothPlatform",
                message = "缓存的Profile已失效，重新获取: $type",
                throwable = e
            )
            profileProxies.remove(type)
            null
        }
    }

    companion object {
        /**
         * Maps BluetoothAdapter state ints; any other value, including the -1 default the receiver
         * uses for a missing extra, gives UNKNOWN.
         */
        fun Int.toBluetoothState(): BluetoothState = when (this) {
            BluetoothAdapter.STATE_ON -> BluetoothState.ON
            BluetoothAdapter.STATE_OFF -> BluetoothState.OFF
            BluetoothAdapter.STATE_TURNING_ON -> BluetoothState.TURNING_ON
            BluetoothAdapter.STATE_TURNING_OFF -> BluetoothState.TURNING_OFF
            else -> BluetoothState.UNKNOWN
        }
    }

}
