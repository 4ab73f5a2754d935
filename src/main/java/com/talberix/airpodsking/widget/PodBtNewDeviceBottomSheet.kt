/*
 * A bottom-sheet dialog that walks the user through adding a Bluetooth earphone: scan, found,
 * pair, connecting, then connected. transitionTo is the single state machine, and it only ever
 * moves forward. The scan step schedules the found step after 3000 ms. Buttons and startPairing
 * drive the next steps, and a broadcast receiver for bond and ACL events drives connecting and
 * connected. lastAddress and recognizeModel, set by saveLastAddress and cleared on BOND_NONE,
 * decide whether a connected event belongs to the device being paired. A shared MediaPlayer and
 * four rotation animators are torn down on every state change and when the view detaches.
 */
package com.talberix.airpodsking.widget

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import app.storage.AppContext

import com.ap.common.bluetooth.BleManagerViewModel
import com.bumptech.glide.Glide
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.BtNewDeviceBottomSheetBinding
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

import config.AppConfig
import density.DensityUtil
import log.LogUtil
import logtag.TagNames
import model.RecognizeModel
import permission.PermissionUtil
import recognize.AutoRecognizeModel
import sheet.BottomSheetContentBase
import toast.ToastUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Requires a ViewModelStoreOwner so the BleManagerViewModel can be looked up lazily. The Bluetooth
 * receiver is registered as soon as an instance is constructed, before any view exists.
 */
class PodBtNewDeviceBottomSheet(
    private val viewModelOwner: ViewModelStoreOwner
) : BottomSheetContentBase(){

    companion object {
        private val TAG = TagNames.of("NewDevice", "PodConnectDialog")
    }

    /**
     * The model saved together with lastAddress. It is read when the connected state is applied,
     * and nulled again by a BOND_NONE broadcast.
     */
    var recognizeModel: RecognizeModel? = null
    /**
     * True between saveLastAddress and the next BOND_NONE broadcast. This class never reads it.
     */
    var hasSavedAddress: Boolean = false

    /**
     * Bound to the main looper, so the delayed scan-to-found and connected updates run on the UI
     * thread.
     */
    private val handler = Handler(AppContext.get().mainLooper)
    /**
     * Kept so the attach listener can register the receiver again after a detach has unregistered
     * it.
     */
    private var bondFilter: IntentFilter? = null
    /**
     * Tracks registration so that register and unregister are each called at most once per cycle.
     * Unregistering an unregistered receiver would throw.
     */
    private var receiverRegistered = false
    private val bondReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            // The device may be null. Every branch below passes it on with null-safe access.
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            val action = intent.action ?: return

            when (action) {
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    // Defaults to BluetoothDevice.ERROR when the extra is missing. That value
                    // matches none of the three cases, so nothing happens.
                    val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                    LogUtil.d(TAG, "ACTION_BOND_STATE_CHANGED: device : $device, bondState : $bondState")
                    when (bondState) {
                        BluetoothDevice.BOND_NONE -> {
                            LogUtil.d(TAG, "BOND_NONE")
                            applyBondState(BluetoothDevice.BOND_NONE, device)
                        }
                        BluetoothDevice.BOND_BONDING -> {
                            LogUtil.d(TAG, "BOND_BONDING")
                            applyBondState(BluetoothDevice.BOND_BONDING, device)
                        }
                        BluetoothDevice.BOND_BONDED -> {
                            LogUtil.d(TAG, "BOND_BONDED")
                            applyBondState(BluetoothDevice.BOND_BONDED, device)
                        }
                    }
                }
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    // Without BLUETOOTH_CONNECT, reading device.bondState below could fail. The
                    // event is dropped after a toast.
                    if (!PermissionUtil.has(Manifest.permission.BLUETOOTH_CONNECT)) {
                        LogUtil.e(TAG, "BluetoothDevice.ACTION_ACL_CONNECTED : no BLUETOOTH_CONNECT permission")
                        ToastUtil.show("没有授权蓝牙连接权限")
                        return
                    }

                    LogUtil.d(TAG, "ACTION_ACL_CONNECTED : ${device?.address}, BondState : ${device?.bondState}")
                    // Only a bonded device can complete the flow from an ACL connect. An ACL link
                    // from an unbonded device is logged and ignored.
                    if (device?.bondState == BluetoothDevice.BOND_BONDED) {
                        dispatchAclEvent(BluetoothDevice.ACTION_ACL_CONNECTED, device)
                    }
                }
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    LogUtil.d(TAG, "ACTION_ACL_DISCONNECTED : ${device?.address}, BondState : ${device?.bondState}")
                    // Forwarded regardless of bond state.
                    dispatchAclEvent(BluetoothDevice.ACTION_ACL_DISCONNECTED, device)
                }
            }
        }
    }

    /**
     * Minimum time the connecting state stays on screen before the connected state is shown,
     * measured from stateStartTime.
     */
    private val connectTimeoutMs = 3000L
    private lateinit var uiViewBinding: BtNewDeviceBottomSheetBinding
    private lateinit var btManager: BluetoothManager

    /**
     * Each state owns one infinite rotation spinner. cancelAnimators ends them all on every
     * transition and on detach.
     */
    private var scanAnimator: ObjectAnimator? = null
    private var pairAnimator: ObjectAnimator? = null
    private var connectAnimator: ObjectAnimator? = null
    private var obtainAnimator: ObjectAnimator? = null

    /**
     * Created per found or connecting state, released by releasePlayer before a new one is made
     * and on detach.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Compared in startPairing: a bonded device whose address equals this one goes straight to the
     * connected state instead of reconnecting.
     */
    var connectedDevice: BluetoothDevice? = null

    /**
     * Source for the found, pair and connecting screens. Those states refuse to enter while it is
     * null.
     */
    var targetDevice: RecognizeModel? = null

    /**
     * Address of the device being paired or connected. The connected state is only applied for a
     * device with this same address.
     */
    private var lastAddress : String? = null
    /**
     * Reset on entering the connecting state. Before that it holds the construction time, so an
     * early connected event is measured from there.
     */
    private var stateStartTime = System.currentTimeMillis()

    /**
     * Deferred so construction does not touch ViewModelProvider. The owner's store is queried on
     * first use of bleViewModel.
     */
    private val bleViewModelLazy = lazy { ViewModelProvider(viewModelOwner)[BleManagerViewModel::class.java] }
    private val bleViewModel: BleManagerViewModel get() = bleViewModelLazy.value

    /**
     * States are ordered integers, and the scan state is the literal 0. transitionTo relies on
     * this order to refuse any backward or repeated move.
     */
    private val STATE_FOUND = 1
    private val STATE_PAIR = 2
    private val STATE_CONNECTING = 3
    private val STATE_CONNECTED = 4
    /**
     * -1 means no state has been entered yet, so transitionTo(0) is allowed once.
     */
    private var currentState = -1

    /**
     * When false, onCreateView replaces the title text with a fixed string.
     */
    var showTitle = true

    /**
     * Besides bond changes, the filter also lists pairing requests. onReceive has no branch for
     * those, so they are ignored.
     */
    init {
        val application = AppContext.get()
        val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED).apply {
            addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            // 添加更高的优先级
            priority = 1000
        }
        // Registered on the application context at construction, so broadcasts arrive even before
        // onCreateView has set uiViewBinding. A bond event that arrives before the view exists
        // is ignored by applyBondState.
        application.registerReceiver(bondReceiver, filter)
        bondFilter = filter
        receiverRegistered = true
        // Content padding of 16 dp on the sides and none at the bottom. The bottom spacing of 32
        // dp is applied as a content margin instead.
        val horizontalMargin = DensityUtil.dp2px(16f)
        val verticalMargin = DensityUtil.dp2px(0f)
        val bottomMargin = DensityUtil.dp2px(32f)
        contentMarginTop = 0
        contentMarginBottom = bottomMargin
        setPadding(horizontalMargin, 0, horizontalMargin, verticalMargin)
    }

    /**
     * Inflates and binds the layout, wires the close button, and obtains the BluetoothManager. It
     * then enters the scan state, which requires uiViewBinding to already be set.
     */
    override fun onCreateView(context: Context, dialog: QMUIBottomSheet, parent: ViewGroup): View {
        val btDeviceLayout = LayoutInflater.from(context).inflate(R.layout.bt_new_device_bottom_sheet, parent, false)
        uiViewBinding = BtNewDeviceBottomSheetBinding.bind(btDeviceLayout)
        uiViewBinding.ivClose.setOnClickListener { dialog.dismiss() }
        // Ties receiver and media lifetime to the window. Detach unregisters the receiver,
        // releases the player and stops spinners. A later attach registers the receiver again with
        // the saved filter.
        uiViewBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val filter = bondFilter
                // Skipped on the first attach, because init has already registered the receiver
                // and set the flag.
                if (!receiverRegistered && filter != null) {
                    AppContext.get().registerReceiver(bondReceiver, filter)
                    receiverRegistered = true
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (receiverRegistered) {
                    AppContext.get().unregisterReceiver(bondReceiver)
                    receiverRegistered = false
                }
                releasePlayer()
                cancelAnimators()
            }
        })
        if (!showTitle) {
            uiViewBinding.tvTitle.text = "连接耳机设备"
        }
        btManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // With currentState at -1 this always enters the scan state and arms the 3-second timer to
        // the found state.
        transitionTo(0)
        LogUtil.logE("New Device Bottom Sheet created")
        return uiViewBinding.root
    }

    /**
     * Starts or resumes connecting to targetDevice. An already-bonded device is connected through
     * the view model, or shown as connected if it is connectedDevice. An unbonded device is bonded
     * only when it passes the match rules below; the bond broadcasts then continue the flow via
     * applyBondState.
     */
    @SuppressLint("MissingPermission")
    fun startPairing() {
        // Without a target there is nothing to pair, so the call does nothing.
        val recognizeModel = targetDevice ?: return
        // getRemoteDevice throws on a malformed address. The exception is logged and pairing is
        // abandoned.
        val device = try {
            btManager.adapter.getRemoteDevice(recognizeModel.deviceInfo().address)
        } catch (e: Exception) {
            LogUtil.e(TAG, "getRemoteDevice error: ${e.message}")
            return
        }
        val bondState = device.bondState
        // The alias getter exists only from API 30, so older systems use an empty alias. An empty
        // alias makes matchRuleBase false on those versions.
        val bt_device_alias = if (Build.VERSION.SDK_INT >= 30 && device.alias != null) device.alias else ""
        uiViewBinding.tvPairDeviceTitle.text = "耳机配对连接"
        val bt_device_name = device.name.orEmpty()
        LogUtil.i(TAG, "address : ${device.address}, bond state: ${bondState}, name: ${bt_device_name}, alias: ${bt_device_alias}, type: ${device.type}, class: ${device.bluetoothClass}, uuids : ${device.uuids?.contentToString()}, bond device list: ${btManager.adapter.bondedDevices}")
        // Every path that may later reach the connected state first calls saveLastAddress, so the
        // address check in transitionTo can match.
        if (bondState == BluetoothDevice.BOND_BONDED) {
            LogUtil.d(TAG, "device already paired")
            // A bonded device that is not the currently connected one is reconnected. The connect
            // call runs on Dispatchers.Default while the UI moves to the connecting state.
            if (connectedDevice?.address != device.address) {
                saveLastAddress(device.address, recognizeModel)
                // A new scope is created for each call and is never cancelled here, so the connect
                // call is not tied to the sheet's lifetime.
                CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
                    bleViewModel.connectDevice(device, recognizeModel)
                }
                transitionTo(STATE_CONNECTING)
            } else {
                LogUtil.d(TAG, "device already connected")
                ToastUtil.show("设备已连接")
                saveLastAddress(device.address, recognizeModel)
                transitionTo(STATE_CONNECTED, device)
            }
        } else {
            // Only auto-recognized models carry signal info. A missing level, or any other model
            // type, counts as 0.
            val rssi = if (recognizeModel is AutoRecognizeModel) recognizeModel.signalInfo()?.level ?: 0 else 0

            // Example: a classic-type device named "X" with no alias gives typeIsNoUnknown = true
            // and nameIsNoEmpty = true.
            val typeIsNoUnknown = device.type != BluetoothDevice.DEVICE_TYPE_UNKNOWN
            val nameIsNoEmpty = bt_device_name.isNotEmpty() || bt_device_alias.isNotEmpty()
            // Only a signal level of exactly 15 counts. For example, 14 gives false.
            val signal = rssi == 15
            // Needs both a name and an alias, so it can only hold on API 30 and above.
            val matchRuleBase = bt_device_name.isNotEmpty() && bt_device_alias.isNotEmpty()
            // A device with no BluetoothClass gets -1. That never equals UNCATEGORIZED, so the
            // classic rule may match and the no-signal rule cannot.
            val deviceClass = device.bluetoothClass?.deviceClass ?: -1
            // Example: name "X", known type, class not uncategorized gives true. Signal level 15
            // alone also gives true, as long as the class is not uncategorized.
            val matchRuleClassicAirPods = ((typeIsNoUnknown && nameIsNoEmpty) || signal) && deviceClass != BluetoothClass.Device.Major.UNCATEGORIZED
            // Covers uncategorized devices. It needs all three signals: known type, a name or
            // alias, and level 15.
            val matchRuleNoSignal = typeIsNoUnknown && nameIsNoEmpty && signal && deviceClass == BluetoothClass.Device.Major.UNCATEGORIZED

            // Any one of the three rules is enough. Bonding is still attempted only for
            // AutoRecognizeModel targets.
            val matchNeedBondRule = matchRuleBase || matchRuleClassicAirPods || matchRuleNoSignal
            LogUtil.d(TAG, "matchNeedBondRule : $matchNeedBondRule($matchRuleBase, $matchRuleClassicAirPods, $matchRuleNoSignal), " +
                    "[address: ${recognizeModel.addressText()}, typeIsNoUnknown: ${typeIsNoUnknown}, nameIsNoEmpty: ${nameIsNoEmpty}, " +
                    "signal: ${signal}, bluetoothClass: ${device.bluetoothClass},deviceClass: ${device.bluetoothClass?.deviceClass}]")
            if (matchNeedBondRule && recognizeModel is AutoRecognizeModel) {
                LogUtil.d(TAG, "device(${device.address}) not paired, do pair")
                try {
                    // Without the permission, only a toast is shown and no bond is started.
                    if (!PermissionUtil.has(Manifest.permission.BLUETOOTH_CONNECT)) {
                        ToastUtil.show("请授权允许蓝牙连接配对权限")
                    } else {
                        // The address is saved before createBond, so the BOND_BONDED broadcast
                        // that follows passes the address check in the connected state.
                        saveLastAddress(device.address, recognizeModel)
                        device.createBond()
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "Pair exception : " + e)
                }
            } else {
                LogUtil.d(TAG, "device(${device.address}) not paired, because of not match need bond rule")
            }
        }
    }

    /**
     * Starts playback once the player reports that it is prepared.
     */
    class PreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(player: MediaPlayer) {
            player.start()
        }
    }

    /**
     * Plays a raw video resource into the given TextureView through the current mediaPlayer. The
     * caller must create and assign mediaPlayer first, because every call on it is null-safe and
     * does nothing when it is null.
     */
    fun playRawVideo(textureView: TextureView, rawPodId: Int) {
        // An android.resource URI built from the package name and the raw resource id, which
        // setDataSource resolves.
        val videoUri = Uri.parse("android.resource://${AppContext.get().packageName}/${rawPodId}")
        // If the texture is not ready yet, the surface is attached later, when it becomes
        // available.
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                val surface = Surface(surface)
                mediaPlayer?.setSurface(surface)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        // If the texture already exists, the surface is attached at once. Errors from setting the
        // data source or preparing are logged and playback is skipped.
        try {
            val surfaceTexture = textureView.surfaceTexture
            surfaceTexture?.let {
                val surface = Surface(it)
                mediaPlayer?.setSurface(surface)
            }
            // The listener is set before prepare so the start call is in place when preparation
            // completes.
            mediaPlayer?.setOnPreparedListener(PreparedListener())
            mediaPlayer?.setDataSource(textureView.context, videoUri)
            mediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(TAG, "mediaPlayer error: $e")
        }
    }

    /**
     * Moves the sheet to a later state and updates the visible layout, spinners and media. success
     * only feeds the final log line. A state that refuses to enter leaves currentState unchanged,
     * so the same step can be tried again later.
     */
    fun transitionTo(state: Int, newDevice: BluetoothDevice? = null) {
        var success = true
        // Forward-only guard. Example: with currentState 3 (connecting), transitionTo(2) or
        // transitionTo(3) returns immediately. The connected state sets currentState only when its
        // delayed update runs, so until then further connected calls are not blocked by this
        // check.
        if (currentState >= state) return
        when (state) {
            // Scan state: shows the spinner and scan layout and hides the manual-pair entry.
            0 -> { // 扫描状态
                LogUtil.i(TAG, "Enter ScanState")
                currentState = state
                hideAllStates()
                cancelAnimators()
                // The scan animator is built once and reused on later entries.
                scanAnimator = (scanAnimator ?: ObjectAnimator.ofFloat(uiViewBinding.ivPairLoading, "rotation", 360f).apply {
                    duration = 1500
                    repeatCount = ObjectAnimator.INFINITE
                }).also { it.start() }
                uiViewBinding.llScanState.visibility = View.VISIBLE
                uiViewBinding.tvManualPair.visibility = View.GONE
                // Clears every pending runnable on this handler before arming the timer, including
                // any delayed connected update.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    transitionTo(STATE_FOUND)
                }, 3000) // 3 秒后进入发现状态

            }
            // Found state: needs targetDevice. Without one, the sheet stays in the scan state and
            // no new timer is set.
            STATE_FOUND -> { // 找到状态
                LogUtil.i(TAG, "Enter FoundState")
                val newDevice = targetDevice
                if (newDevice != null) {
                    currentState = state
                    hideAllStates()
                    cancelAnimators()
                    val res = newDevice.resourceSet()
                    // darkModeSetting 2 follows the system night mode, 1 forces the dark asset,
                    // and anything else uses the light asset.
                    val videoResId = when (AppConfig.darkModeSetting()) {
                        2 -> {
                            if (AppContext.isNightMode()) {
                                res.darkFoundResId()
                            } else {
                                res.foundResId()
                            }
                        }
                        1 -> {
                            res.darkFoundResId()
                        }
                        else -> {
                            res.foundResId()
                        }
                    }
                    uiViewBinding.llFoundState.visibility = View.VISIBLE
                    uiViewBinding.tvFoundDevice.text = "发现 ${res.displayName()} 耳机"
                    uiViewBinding.tvFoundDeviceState.text = "${res.displayName()} 耳机未连接此手机"

                    // -1 means the resource set has no video. A looping video replaces the static
                    // image only when an id exists.
                    if (videoResId != -1) {
                        releasePlayer()
                        val mediaPlayer = MediaPlayer().apply {
                            isLooping = true
                            setOnCompletionListener {}
                        }
                        this.mediaPlayer = mediaPlayer
                        playRawVideo(uiViewBinding.videoModel, videoResId)
                        uiViewBinding.videoModel.visibility = View.VISIBLE
                        uiViewBinding.ivFoundModel.visibility = View.GONE
                    } else {
                        // The static fallback picks between the new and the classic icon, as the
                        // model chooses.
                        val newIcon = newDevice.useNewIcon()
                        val itemIconResId = if (newIcon) {
                            res.newIconResId()
                        } else {
                            res.iconResId()
                        }

                        uiViewBinding.videoModel.visibility = View.GONE
                        uiViewBinding.ivFoundModel.visibility = View.VISIBLE
                        uiViewBinding.ivFoundModel.setImageResource(itemIconResId)
                    }

                    // The next button is the only way to move from found to pair.
                    uiViewBinding.btnNext.setOnClickListener {
                        transitionTo(STATE_PAIR)
                    }
                } else {
                    success = false
                }
            }
            // Pair state: needs a target and a pair image. If either is missing, the sheet stays
            // in the found state.
            STATE_PAIR -> { // 配对状态
                LogUtil.i(TAG, "Enter PairState")
                val newDevice = targetDevice
                if (newDevice != null) {
                    val imgResId = newDevice.resourceSet().pairImageResId()
                    // Checked before currentState changes, so a missing image leaves the found
                    // screen fully intact.
                    if (imgResId == -1) {
                        LogUtil.w(TAG, "pair state ImgResId is -1")
                        success = false
                    } else {
                        currentState = state
                        hideAllStates()
                        cancelAnimators()
                        // Loaded with the application context, so the request is not bound to the
                        // dialog's lifecycle.
                        Glide.with(AppContext.get())
                            .load(imgResId)
                            .into(uiViewBinding.ivModel)

                        uiViewBinding.llPairState.visibility = View.VISIBLE
                        uiViewBinding.tvPairTip.visibility = View.VISIBLE
                        uiViewBinding.ivModel.visibility = View.VISIBLE
                        uiViewBinding.tvPairDeviceTitle.text = "按住按钮"
                        pairAnimator = (pairAnimator ?: ObjectAnimator.ofFloat(uiViewBinding.ivBondLoading, "rotation", 360f).apply {
                            duration = 1500
                            repeatCount = ObjectAnimator.INFINITE
                        }).also { it.start() }
                    }
                } else {
                    success = false
                }
            }

            // Connecting state: reuses the pair layout but hides its pairing-only parts and shows
            // the connect video or icon. Entering it starts the timer for the minimum display
            // time.
            STATE_CONNECTING -> { // 连接中状态
                LogUtil.i(TAG, "Enter ConnectingState")
                val newDevice = targetDevice
                if (newDevice != null) {
                    currentState = state
                    hideAllStates()
                    cancelAnimators()

                    // These children belong to the pair layout and may have been shown by the pair
                    // state or by BOND_BONDING.
                    uiViewBinding.ivModel.visibility = View.GONE
                    uiViewBinding.tvBondTip.visibility = View.GONE
                    uiViewBinding.llPair.visibility = View.GONE
                    uiViewBinding.tvPairTip.visibility = View.GONE
                    uiViewBinding.tvRetryConnect.visibility = View.GONE

                    uiViewBinding.llPairState.visibility = View.VISIBLE
                    uiViewBinding.videoModelConnect.visibility = View.VISIBLE
                    uiViewBinding.llConnect.visibility = View.VISIBLE
                    // Retry starts the whole pairing logic again for the same target.
                    uiViewBinding.tvRetryConnect.setOnClickListener {
                        startPairing()
                    }

                    val res = newDevice.resourceSet()
                    // Same dark-mode rule as the found state: 2 follows the system, 1 forces dark,
                    // otherwise light.
                    val connectedVideoResId = if (AppConfig.darkModeSetting() == 2) {
                        if (AppContext.isNightMode()) {
                            res.darkConnectVideoResId()
                        } else {
                            res.connectVideoResId()
                        }
                    } else if (AppConfig.darkModeSetting() == 1) {
                        res.darkConnectVideoResId()
                    } else {
                        res.connectVideoResId()
                    }

                    // The image shown after the connect video ends reuses the found-state assets.
                    val connectedIconResId = if (AppConfig.darkModeSetting() == 2) {
                        if (AppContext.isNightMode()) {
                            res.darkFoundResId()
                        } else {
                            res.foundResId()
                        }
                    } else if (AppConfig.darkModeSetting() == 1) {
                        res.darkFoundResId()
                    } else {
                        res.foundResId()
                    }
                    // The video plays once. When it completes, it is swapped for the static found
                    // image.
                    if (connectedVideoResId != -1) {
                        releasePlayer()
                        val mediaPlayer = MediaPlayer().apply {
                            isLooping = false
                            // Runs on completion of this player only. A player released before
                            // completion never triggers it.
                            setOnCompletionListener {
                                uiViewBinding.ivConnectModel.setImageResource(connectedIconResId)
                                uiViewBinding.videoModelConnect.visibility = View.GONE
                                uiViewBinding.ivConnectModel.visibility = View.VISIBLE
                            }
                        }
                        this.mediaPlayer = mediaPlayer
                        playRawVideo(uiViewBinding.videoModelConnect, connectedVideoResId)
                        uiViewBinding.videoModelConnect.visibility = View.VISIBLE
                        uiViewBinding.ivConnectModel.visibility = View.GONE
                    } else {
                        val newIcon = newDevice.useNewIcon()
                        val itemIconResId = if (newIcon) {
                            res.newIconResId()
                        } else {
                            res.iconResId()
                        }
                        uiViewBinding.ivConnectModel.setImageResource(itemIconResId)
                        uiViewBinding.videoModelConnect.visibility = View.GONE
                        uiViewBinding.ivConnectModel.visibility = View.VISIBLE
                    }
                    //记录进入连接中状态的时间
                    stateStartTime = System.currentTimeMillis()
                    // Unlike the scan and pair spinners, a new connect animator is created on
                    // every entry.
                    connectAnimator = ObjectAnimator.ofFloat(uiViewBinding.ivConnectLoading, "rotation", 360f).apply{
                        duration = 1500
                        repeatCount = ObjectAnimator.INFINITE
                    }.also { it.start() }
                } else {
                    success = false
                }
            }
            // Connected state: the device's address must equal lastAddress, so a late event from
            // an earlier earphone cannot complete this flow.
            STATE_CONNECTED -> { // 连接状态
                //防止之前的耳机连接成功更新状态
                if (lastAddress != newDevice?.address) {
                    LogUtil.w(TAG, "Enter ConnectedState failed, target: $lastAddress, current: ${newDevice?.address}")
                    success = false
                }
                // The update is delayed so that connecting stays visible for connectTimeoutMs.
                // Example: connected 1200 ms after entering connecting waits 1800 ms more.
                // Connected after 4000 ms gives -1000, so it runs at once.
                if (success) {
                    val updateConnectedState = {
                        LogUtil.i(TAG, "Enter ConnectedState")
                        currentState = state
                        hideAllStates()
                        cancelAnimators()

                        val deviceName =
                            if (PermissionUtil.has(Manifest.permission.BLUETOOTH_CONNECT)) {
                                // Reading the device name needs BLUETOOTH_CONNECT. Without it, the
                                // title falls back to the fixed success text.
                                newDevice?.name.orEmpty()
                            } else {
                                ""
                            }
                        val savedModel = recognizeModel
                        LogUtil.d(TAG, "Try storeAutoRecognizeDeviceModel: $newDevice, $savedModel")
                        bleViewModel.bleDeviceModelManager
                            .storeAutoRecognizeDeviceModel(
                                newDevice to savedModel
                            )
                        uiViewBinding.newDeviceLayout.bindDevice(newDevice to recognizeModel)
                        uiViewBinding.tvConnectedDeviceTitle.text =
                            if (deviceName.isEmpty()) "耳机连接成功" else deviceName
                        uiViewBinding.llConnectedState.visibility = View.VISIBLE

                        uiViewBinding.btnDone.setOnClickListener {
                            // Closes the sheet. Detaching the view then unregisters the receiver
                            // and releases the player.
                            dismiss()
                        }
                        if (recognizeModel != null) {
                            // Read when the delayed update runs, not when it is posted. A
                            // BOND_NONE broadcast in between leaves it null and shows the signal
                            // spinner instead.
                            uiViewBinding.llObtainSignal.visibility = View.GONE
                        } else {
                            uiViewBinding.llObtainSignal.visibility =
                                View.VISIBLE

                            obtainAnimator = ObjectAnimator.ofFloat(
                                uiViewBinding.ivObtainLoading,
                                "rotation",
                                360f
                            ).apply {
                                duration = 1500L
                                repeatCount = ObjectAnimator.INFINITE
                            }.also { it.start() }
                        }
                    }

                    // stateStartTime was set when connecting was entered. Otherwise it still holds
                    // the construction time.
                    val currentTime = System.currentTimeMillis()
                    val delayMills = connectTimeoutMs - (currentTime - stateStartTime)
                    handler.postDelayed({
                        updateConnectedState()
                    }, if (delayMills > 0) delayMills else 0)
                }
            }
            else -> {
                success = false
            }
        }
        LogUtil.i(TAG, "updateState: $state, success: $success")
    }

    /**
     * Uses INVISIBLE rather than GONE, so the four state layouts keep their space and the sheet
     * height stays stable between states.
     */
    fun hideAllStates() {
        uiViewBinding.llScanState.visibility = View.INVISIBLE
        uiViewBinding.llFoundState.visibility = View.INVISIBLE
        uiViewBinding.llPairState.visibility = View.INVISIBLE
        uiViewBinding.llConnectedState.visibility = View.INVISIBLE
    }

    /**
     * Called on every state change and on detach. Null animators, from states never entered, are
     * skipped.
     */
    fun cancelAnimators() {
        scanAnimator?.end()
        connectAnimator?.end()
        pairAnimator?.end()
        obtainAnimator?.end()
    }

    /**
     * Nulls the field after release, so a second call, for example on detach, does nothing.
     */
    fun releasePlayer() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Marks the device whose bond or connect events may complete the flow. It must run before
     * createBond or connect, or the connected state rejects the device.
     */
    fun saveLastAddress(address: String, recognizeModel: RecognizeModel) {
        LogUtil.d(TAG, "saveLastPairOrConnectAddressInfo: $address")
        lastAddress = address
        this.recognizeModel = recognizeModel
        hasSavedAddress = true
    }

    /**
     * Maps bond broadcasts onto the pair screen and the state machine.
     */
    private fun applyBondState(bondState: Int, device: BluetoothDevice?) {
        // Broadcasts can arrive from the constructor onward. Without a binding there is no view to
        // update.
        if (!::uiViewBinding.isInitialized) return
        when (bondState) {
            // Shows the pairing progress row and tip while the system bonds.
            BluetoothDevice.BOND_BONDING -> {
                uiViewBinding.llPair.visibility = View.VISIBLE
                uiViewBinding.tvBondTip.visibility = View.VISIBLE
            }

            // The connecting step comes first so stateStartTime is reset and the connected view
            // waits the full 3000 ms. If connecting was already entered, that call is ignored and
            // the earlier start time is kept.
            BluetoothDevice.BOND_BONDED -> {
                uiViewBinding.llPair.visibility = View.GONE
                uiViewBinding.tvBondTip.visibility = View.GONE
                LogUtil.d(TAG, "[BOND_BONDED]Device bond success")
                transitionTo(STATE_CONNECTING)
                transitionTo(STATE_CONNECTED, device)
            }

            // A failed or removed bond forgets the saved address and model, so any later connected
            // event fails the address check.
            BluetoothDevice.BOND_NONE -> {
                uiViewBinding.llPair.visibility = View.GONE
                uiViewBinding.tvBondTip.visibility = View.GONE
                LogUtil.d(TAG, "Enter resetLastPairOrConnectAddressInfo")
                lastAddress = null
                recognizeModel = null
                hasSavedAddress = false
            }
        }
    }

    /**
     * Turns ACL events into state changes. A connect event attempts the connected state, which
     * applies only if the address matches lastAddress.
     */
    private fun dispatchAclEvent(action: String, device: BluetoothDevice?) {
        if (action == BluetoothDevice.ACTION_ACL_CONNECTED) {
            // A connect event without a device extra cannot be matched against lastAddress, so it
            // is dropped.
            if (device == null) {
                LogUtil.w(TAG, "ACTION_ACL_CONNECTED device is null")
                return
            }
            transitionTo(STATE_CONNECTED, device)
        } else if (action == BluetoothDevice.ACTION_ACL_DISCONNECTED) {
        }
    }
}
