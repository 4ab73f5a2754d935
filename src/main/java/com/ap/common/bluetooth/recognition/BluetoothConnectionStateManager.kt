/*
 * Tracks Bluetooth pairing and the user's current headset choice, and publishes the outcome as a
 * ConnectionState2 through a state flow that starts at Idle. startPairing records the address
 * being paired, registers a bond broadcast receiver and calls createBond. The receiver then turns
 * bond broadcasts for that address into Bond, Connected or Error states, clears the pairing fields
 * and unregisters itself. switchCurrentDevice persists a manual choice, publishes it as Connected
 * and asks the scan state manager for an immediate scan. The lateinit collaborators must be
 * assigned before the methods that read them, and init starts the monitor coroutine at most once.
 */
package com.ap.common.bluetooth.recognition

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.bluetooth.model.SelectedDevice
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger

class BluetoothConnectionStateManager(
    // 用于注册系统广播，接收系统蓝牙事件
    private val context: Context,
) {
    /**
     * Tag for the log line written when a manual switch succeeds.
     */
    internal val traceTag = "HOME_SYNC_TRACE"
    /**
     * The SupervisorJob keeps a failed child coroutine from cancelling the scope or its sibling
     * coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * 蓝牙模块的总调度
     */
    lateinit var bluetoothManager: BluetoothV2Controller
    /**
     * 连接状态
     */
    internal val state = MutableStateFlow<ConnectionState2>(ConnectionState2.Idle)

    /**
     * 设备信号扫描状态管理器
     */
    lateinit var podScanStateManager: Provider<PodScanStateManager>

    /**
     * 记录已注册的蓝牙配对广播接收器
     */
    private var bondReceiver: BroadcastReceiver? = null
    private var bondFlowActive: Boolean = false

    /**
     * 是否已注册配对广播接收器
     */
    private var receiverRegistered = false

    /**
     * 监听任务
     */
    private var monitorJob: Job? = null

    /**
     * 最近一次手动切换时的已连接设备列表快照
     */
    internal var connectedDevices: List<BluetoothDevice>? = null
    /**
     * Built by switchCurrentDevice from the sorted addresses and the stored selection, for example
     * "AA:01,BB:02|selected=BB:02".
     */
    internal var lastSelectionSummary: String? = null

    /**
     * 正在配对的设备地址（用于区分是否为当前配对设备）
     */
    private var pairingAddress: String? = null

    /**
     * 配对开始时间戳，用于判断配对是否超时
     */
    private var pairingStartMillis: Long = 0L

    /**
     * 系统发出配对请求的设备地址
     */
    private var pendingPairingAddress: String? = null

    /**
     * 对外暴露的只读连接状态
     */
    val stateFlow = state.asSharedFlow()
    /**
     * switchCurrentDevice reads this without a check, so calling it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentDeviceSelector: SelectedDevicePersister

    /** Follows the connected headsets: the selection, the state and the scan move with them. */
    fun init() {
        // A second call while monitorJob is set launches nothing, so only one monitor coroutine
        // runs.
        if (monitorJob != null) return
        monitorJob = scope.launch { monitorConnectionState() }
    }

    /** A headset is connected without a pairing of ours: it is published as connected. */
    fun onDeviceConnected(device: BluetoothDevice) {
        // Only the published state changes here; the pairing fields and the bond receiver are left
        // as they are.
        state.value = ConnectionState2.Connected(device)
    }

    /**
     * 配对系统设备
     */
    @SuppressLint("MissingPermission")
    fun startPairing(device: BluetoothDevice) {
        // A device that is already bonded skips createBond and is published as Bond at once,
        // without recording a pairing address.
        val bondState = device.bondState
        // 如果已经有绑定状态，直接连接到 Bond 状态
        if (bondState == BluetoothDevice.BOND_BONDED) {
            state.value = ConnectionState2.Bond(device)
        } else {
            try {
                // 记录当前正在配对的设备地址
                pairingAddress = device.address
                // The receiver later compares against this start time to tell a quick failure from
                // one that lasted 4000 ms or more.
                pairingStartMillis = System.currentTimeMillis()
                // Any pairing request address left from an earlier attempt is cleared, so the
                // receiver's choice of message reflects only this attempt.
                pendingPairingAddress = null
                // 检查当前配对状态
                when (device.bondState) {
                    BluetoothDevice.BOND_BONDING -> {
                        // 已经在配对中，不需要再次调用 createBond()
                        registerBondReceiver()
                        // When bonding is already under way, only the receiver is registered, so
                        // the broadcasts of the running bond are still caught without starting a
                        // second one.
                        return
                    }
                    BluetoothDevice.BOND_BONDED -> {
                        // 已经配对完成，切换到 Bond 状态
                        state.value = ConnectionState2.Bond(device)
                        // 清除配对状态
                        pairingAddress = null
                        pairingStartMillis = 0L
                        pendingPairingAddress = null
                    }
                    else -> {
                        // 设备未配对，可以开始配对
                        registerBondReceiver()
                        Logger.info("BluetoothConnectionStateManager", "开始配对设备: ${device.address}")
                        val success = device.createBond()
                        // When createBond returns false, the code expects no bond broadcast to
                        // follow, so the error state, the cleared fields and the removed receiver
                        // are set up here instead.
                        if (!success) {
                            Logger.warn("BluetoothConnectionStateManager", "配对请求失败: ${device.address}")
                            state.value = ConnectionState2.Error("配对请求失败", null)
                            // 清除配对状态
                            pairingAddress = null
                            pairingStartMillis = 0L
                            pendingPairingAddress = null
                            unregisterBondReceiver()
                        }
                        // 配对成功后会通过广播接收器更新状态，这里不需要立即更新
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown here, such as a SecurityException when the Bluetooth
                // permission is missing, ends the attempt the same way a false createBond does.
                Logger.error("BluetoothConnectionStateManager", "配对过程出错: ${device.address}", e)
                state.value = ConnectionState2.Error("配对失败: ${e.message}", e)
                // 清除配对状态
                pairingAddress = null
                pairingStartMillis = 0L
                pendingPairingAddress = null
                unregisterBondReceiver()
            }
        }
    }

    /**
     * 手动切换当前设备。
     * 成功后会发布新的设备快照。
     */
    fun switchCurrentDevice(
        targetDevice: BluetoothDevice,
        connectedDevices: List<BluetoothDevice>,
    ): Boolean {
        // Devices are deduplicated by address and sorted, so the membership check and the stored
        // snapshot do not depend on the caller's order or on repeated entries.
        val uniqueConnected = uniqueDevicesSorted(connectedDevices)
        val selector = currentDeviceSelector
        // The target is matched by address rather than by object identity. A target missing from
        // the list is not saved, and the method returns false with the state unchanged.
        val available = uniqueConnected.any { it.address == targetDevice.address }
        val selectedDevice =
            if (available) {
                // The choice is persisted before anything is published or any scan is triggered.
                selector.saveSelectedDevice(targetDevice, null)
                targetDevice
            } else {
                null
            }
        if (selectedDevice == null) return false
        
        this.connectedDevices = uniqueConnected
        Logger.info(traceTag, "current_device_switched address=${selectedDevice.address} connectedSize=${uniqueConnected.size}")
        // 已选定设备，再进行状态发布、持久化与联动动作
        val newState = ConnectionState2.Connected(selectedDevice)
        state.value = newState
        SelectedDevice.setSelectedDevice(selectedDevice)
        // 通知扫描状态管理器：手动切换
        val podScanState = podScanStateManager.get()
        // The Provider resolves the scan manager at each switch, and the scan is tagged with the
        // reason "manual_switch".
        podScanState.scanNow("manual_switch")
        // A null stored value becomes an empty string in the summary.
        val selectedAddress = SelectedDevice.storedValue.orEmpty()
        lastSelectionSummary =
            "${uniqueConnected.joinToString(",") { it.address }}|selected=$selectedAddress"
        return true
    }

    /**
     * Duplicates keep their first position in the map, but the later device replaces the earlier
     * one. For example, [B, A, B2], where B2 shares B's address, gives {B: B2, A: A}, which sorts
     * by address to [A, B2].
     */
    internal fun uniqueDevicesSorted(list: List<BluetoothDevice>): List<BluetoothDevice> {
        if (list.isEmpty()) return emptyList()
        val map = LinkedHashMap<String, BluetoothDevice>()
        list.forEach { device -> map[device.address] = device }
        return map.values.sortedBy { it.address }
    }

    private fun registerBondReceiver() {
        // The guard keeps the registration to a single receiver. Calling startPairing again while
        // one is registered reuses it.
        if (receiverRegistered) return

        try {
            // The receiver reads pairingAddress, pendingPairingAddress and pairingStartMillis when
            // broadcasts arrive, so startPairing sets them before registering it.
            bondReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context?,
                        intent: Intent?,
                    ) {
                        if (intent == null) return
                        when (intent.action) {
                            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                                val device =
                                    intent.getParcelableExtra<BluetoothDevice>(
                                        BluetoothDevice.EXTRA_DEVICE,
                                    )
                                val bondState =
                                    intent.getIntExtra(
                                        BluetoothDevice.EXTRA_BOND_STATE,
                                        BluetoothDevice.BOND_NONE,
                                    )
                                val previousBondState =
                                    intent.getIntExtra(
                                        BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                                        BluetoothDevice.BOND_NONE,
                                    )
                                // Bond events without a device, or for a device other than the one
                                // being paired, are ignored and leave the pairing state untouched.
                                if (device == null || device.address != pairingAddress) return

                                // BOND_BONDING and any unknown state return early without clearing
                                // anything, so the receiver stays registered until the bond
                                // reaches NONE or BONDED.
                                when (bondState) {
                                    BluetoothDevice.BOND_NONE -> {
                                        // BOND_NONE that follows BOND_BONDING means the bond
                                        // attempt failed. BOND_NONE that follows any other
                                        // previous state is published as Connected.
                                        if (previousBondState == BluetoothDevice.BOND_BONDING) {
                                            val address = device.address
                                            val isRecentSystemCreate =
                                                pendingPairingAddress == address
                                            val pairingMatchesCurrent =
                                                pairingAddress == address
                                            // The value -1 marks that no start time was recorded,
                                            // and it never meets the 4000 ms threshold.
                                            val elapsedMillis =
                                                if (pairingMatchesCurrent && pairingStartMillis > 0L) {
                                                    System.currentTimeMillis() - pairingStartMillis
                                                } else {
                                                    -1L
                                                }
                                            // A pairing request seen for this address wins first.
                                            // Otherwise, a failure after at least 4000 ms gets the
                                            // message about putting the headset into pairing mode.
                                            // For example, with no request seen, a failure 5000 ms
                                            // after the start gives that message, while one at
                                            // 1500 ms gives the general message.
                                            val errorMessage =
                                                when {
                                                    isRecentSystemCreate ->
                                                        "系统配对未完成，请在系统弹窗中点击“配对”后重试"
                                                    pairingMatchesCurrent && elapsedMillis >= 4000L ->
                                                        "耳机可能未进入配对状态，请打开耳机盒并按住按钮直到指示灯闪烁后重试"
                                                    else ->
                                                        "蓝牙配对未完成，请确认耳机已进入配对状态后重试"
                                                }
                                            state.value =
                                                ConnectionState2.Error(errorMessage, null)
                                        } else {
                                            state.value = ConnectionState2.Connected(device)
                                        }
                                        
                                    }
                                    BluetoothDevice.BOND_BONDING -> {
                                        // Trạng thái: ĐANG PAIR
                                        return
                                    }

                                    BluetoothDevice.BOND_BONDED -> {
                                        state.value = ConnectionState2.Bond(device)
                                    }

                                    else -> return
                                }

                                // This point is reached only after BOND_NONE or BOND_BONDED. The
                                // attempt is over, so the pairing fields are reset and the
                                // receiver is removed.
                                pairingAddress = null
                                pairingStartMillis = 0L
                                pendingPairingAddress = null
                                unregisterBondReceiver()
                            }

                            BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                                val device =
                                    intent.getParcelableExtra<BluetoothDevice>(
                                        BluetoothDevice.EXTRA_DEVICE,
                                    )
                                if (device != null) {
                                    // The address recorded here makes a later failure for the same
                                    // address show the message asking the user to confirm pairing
                                    // in the system dialog.
                                    pendingPairingAddress = device.address
                                }
                            }
                        }
                    }
                }

            // Đăng ký nhận:
            // - ACTION_BOND_STATE_CHANGED: trạng thái pair thay đổi
            // - ACTION_PAIRING_REQUEST: hệ thống yêu cầu pair
            val filter =
                IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED).apply {
                    addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
                }

            // If registration throws, receiverRegistered stays false, so a later call tries again.
            // startPairing still calls createBond in that case, but no bond broadcast will update
            // the state.
            context.registerReceiver(bondReceiver, filter)
            receiverRegistered = true
        } catch (e: Exception) {
            Logger.error("BluetoothConnectionStateManager", "注册配对状态监听器失败", e)
        }
    }

    private fun unregisterBondReceiver() {
        // The early return lets each cleanup path call this whether or not a receiver is
        // registered.
        if (!receiverRegistered) return

        try {
            // If unregisterReceiver throws, the reference and the flag keep their values, so later
            // registerBondReceiver calls return early.
            bondReceiver?.let {
                context.unregisterReceiver(it)
                bondReceiver = null
                receiverRegistered = false
            }
        } catch (e: Exception) {
            Logger.error("BluetoothConnectionStateManager", "注销配对状态监听器失败", e)
        }
    }

}
