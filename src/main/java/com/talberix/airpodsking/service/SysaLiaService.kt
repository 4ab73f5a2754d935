/*
 * Runs an unbound Android service that follows Bluetooth state and device connections and drives
 * BLE scanning and a media session from them. Bluetooth broadcasts reach bluetoothListener through
 * a BluetoothStateReceiver, while ConnectionMessage and ScanStateMessage events arrive from
 * LiveEventBus through connectionObserver and scanStateObserver. All of these paths end in
 * startBleScan, stopBleScan, startMediaSession and stopMediaSession, or in the companion connect
 * and disconnect handlers that call them. The shared flag appleDeviceConnected, together with
 * PodsStatus.connectedPods, decides whether a stop request is ignored. initService runs from
 * onCreate and must precede any scan call, because btManager is lateinit; onDestroy undoes its
 * registrations and stops the helper threads.
 */
package com.talberix.airpodsking.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanSettings
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.session.MediaSessionManager
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.support.v4.media.session.MediaSessionCompat

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.talberix.airpodsking.R
import com.talberix.airpodsking.pods.ui.EarPodsBottomSheetActivity
import com.talberix.airpodsking.receiver.ButtonReceiver

import btstate.BluetoothStateListener
import btstate.BluetoothStateReceiver

import app.storage.AppContext

import logging.Logger

import media.SilencePlayer

import message.ConnectionMessage
import message.ScanStateMessage
import message.ServiceMessage
import message.ServiceMessageType
import message.ThreadMessage

import notification.EarNotificationThread
import notification.NotificationMessage

import permission.PermissionUtil

import proxy.ProfileServiceListener

import scan.BleScanner

import status.BaseStatus
import status.PodsStatus

import uuid.AppleUuidUtil

import widget.WidgetMessage
import widget.WidgetThread

class SysaLiaService : Service() {
    private var lowLatencySettings: ScanSettings? = null
    private var delayedScanSettings: ScanSettings? = null

    private lateinit var btManager: BluetoothManager
    /**
     * Set true only by the companion connect handler for a device that AppleUuidUtil.isAppleUuid
     * accepts. It is cleared on disconnect and when Bluetooth stops. While it is true and
     * PodsStatus.connectedPods is non-null, stopBleScan and stopMediaSession keep running instead
     * of stopping.
     */
    private var appleDeviceConnected = false

    private var mediaSession: MediaSessionCompat? = null
    private var buttonReceiver: ButtonReceiver? = null
    private var silencePlayer: SilencePlayer? = null
    /**
     * onCreate sets this and calls initService itself, so the first onStartCommand only clears the
     * flag. Each later onStartCommand runs initService again.
     */
    private var skipFirstStart = true
    private var bluetoothStateReceiver: BluetoothStateReceiver? = null

    private val bleScanner: BleScanner = BleScanner()
    private var notifyState = StateTracker()
    private var scanState = StateTracker()

    private inner class StateTracker : BaseStatus()

    /**
     * Inside this SAM lambda, `this` is the enclosing SysaLiaService, which is what the companion
     * handlers receive.
     */
    private val connectionObserver = Observer<ConnectionMessage> {
        val hash = System.currentTimeMillis() % 1000
        Logger.info("connectionObserver oldIndex : ${it.listSize.first} , newIndex : ${it.listSize.second},hash:$hash ")
        // Messages whose two indices agree carry no change and are ignored; only a message whose
        // old and new index differ is acted on.
        if (it.listSize.first == it.listSize.second) {
            return@Observer
        }
        val newIndex = it.listSize.second
        val device = it.device
        // Only the new index picks the action. For example, a message whose second index is
        // CONNECTED and whose first index is anything else calls the connect handler. Any other
        // new index is dropped.
        when (newIndex) {
            ConnectionMessage.DISCONNECTED -> onAppleDeviceDisconnected(this, device)
            ConnectionMessage.CONNECTED -> onAppleDeviceConnected(this, device)
            else -> return@Observer
        }
    }

    private val bluetoothListener = object : BluetoothStateListener {
        // Bluetooth turning on restarts scanning and tries to rebuild the media session.
        // startMediaSession still does nothing unless the notification-listener setting includes
        // this package.
        override fun onStart() {
            Logger.debug("Enter")
            Logger.debug("Enter")
            startBleScan()
            startMediaSession()
        }

        override fun onStop() {
            Logger.debug("Enter")
            // The flag is cleared before stopBleScan so that its keep-scanning guard cannot block
            // the stop once Bluetooth is going down.
            appleDeviceConnected = false
            stopBleScan()
        }

        override fun onAppleDeviceConnected(device: BluetoothDevice?) {
            Logger.info("Enter")
            Companion.onAppleDeviceConnected(this@SysaLiaService, device)
        }

        override fun onAppleDeviceDisconnected(device: BluetoothDevice?) {
            Logger.info("Enter")
            Companion.onAppleDeviceDisconnected(this@SysaLiaService, device)
        }
    }

    private val mediaSessionManager by lazy {
        AppContext.getContext().getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
    }

    private val scanStateObserver = Observer<ScanStateMessage> {
        // Scan states 1 and 2 both start the scan; every other value requests a stop, which
        // stopBleScan may still refuse while pods are connected.
        if ((it.btScanState == 1) || (it.btScanState == 2)) {
            startBleScan()
        } else {
            stopBleScan()
        }
    }


    private val mediaButtonCallback = object : MediaSessionCompat.Callback() {
        // Returning true marks every media button event as handled by this session, even when
        // buttonReceiver is null and nothing receives it.
        override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
            // Dump the extras of the media button intent for logging
            val extras = mediaButtonEvent.extras
            val sb = StringBuffer()
            if (extras != null) {
                sb.append("Bundle: {")
                for (key in extras.keySet()) {
                    sb.append("[ key : " + key + " , value : " + extras.get(key) + " ]")
                }
                sb.append("}")
            }
            Logger.debug("Button : $mediaButtonEvent, $sb")

            buttonReceiver?.onReceive(this@SysaLiaService, mediaButtonEvent)
            return true
        }
    }

    /**
     * Safe to call more than once: the state receiver and connectionObserver are removed before
     * they are added again, and each helper thread is started only if it is not already alive.
     * When the adapter is null, the scan settings and the A2DP proxy are skipped, but the bus
     * messages, observers and threads are still set up.
     */
    private fun initService() {
        Logger.debug("Begin - initService")

        btManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        if (btManager.adapter == null) {
            Logger.error("Not BT")
        } else {
            // Both settings use low-latency mode and differ only in report delay: 0 delivers each
            // result at once, while 1 millisecond lets results be batched.
            lowLatencySettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(0).build()
            delayedScanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(1).build()

            // Request the Bluetooth profile proxy for A2DP devices
            btManager.adapter.getProfileProxy(applicationContext, ProfileServiceListener(this),
                BluetoothProfile.A2DP)

            if (btManager.adapter.isEnabled) {
                Logger.info("BT is Enabled")
            } else {
                Logger.info("Not BT Enabled")
            }
        }

        // Announces creation on the bus. onDestroy posts the matching MSG_SERVICE_DESTROY as its
        // last step.
        LiveEventBus.get(ServiceMessage::class.java).post(ServiceMessage(ServiceMessageType.MSG_SERVICE_CREATE))

        LiveEventBus.get(ScanStateMessage::class.java).observeForever(scanStateObserver)

        // Listen for Bluetooth state changes
        bluetoothStateReceiver?.let { AppContext.getContext().unregisterReceiver(it) }
        // A receiver left by an earlier initService is unregistered just above, so repeated runs
        // never keep two receivers calling bluetoothListener.
        val btReceiver = BluetoothStateReceiver()
        bluetoothStateReceiver = btReceiver
        Logger.debug("Enter -> register bt receiver")
        btReceiver.listener = bluetoothListener
        val filter = IntentFilter()
        for (action in BluetoothStateReceiver.ACTIONS) {
            filter.addAction(action)
        }
        AppContext.getContext().registerReceiver(btReceiver, filter)

        LiveEventBus.get(ConnectionMessage::class.java).removeObserver(connectionObserver)
        LiveEventBus.get(ConnectionMessage::class.java).observeForever(connectionObserver)

        // The threads come from singletons; onDestroy interrupts them and sets their instance to
        // null.
        startNotificationThread()
        startWidgetThread()
        Logger.debug("End - initService")
    }

    // Plays a silent track at zero volume
    private fun playSilence() {
        // Does nothing until startMediaSession has created silencePlayer. Each call creates a new
        // MediaPlayer for R.raw.silence at volume 0 and hands completion to the player's own
        // onCompletion listener. A failure to create or start the player is only logged.
        silencePlayer?.let {
            try {
                it.mediaPlayer = MediaPlayer.create(AppContext.getContext(), R.raw.silence)
                it.mediaPlayer.setVolume(0f, 0f)
                it.mediaPlayer.setOnCompletionListener(it.onCompletion)
                it.mediaPlayer.start()
            } catch (e: java.lang.Exception) {
                Logger.error("enter ,exception : ${e.message}")
            }
        }
    }

    /**
     * Builds a media session only when the enabled_notification_listeners secure setting contains
     * this package name; a failed read counts as not enabled. Any exception in the setup is
     * logged, and the service keeps running.
     */
    private fun startMediaSession() {
        Logger.info("Enter")

        try {
            val appContext = AppContext.getContext()
            var isUserServicePermission = false
            try {
                isUserServicePermission = Settings.Secure.getString(appContext.contentResolver,
                    "enabled_notification_listeners")?.contains(appContext.packageName) == true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (isUserServicePermission) {
                Logger.debug("====Start Media====")

                // We send media key events to ButtonReceiver to receive media button
                val mbrName = ComponentName(packageName, ButtonReceiver::class.java.name)

                // The previous silence player and session are released first, so rebuilding on
                // every connect or Bluetooth start does not leave an older session holding media
                // buttons.
                releaseMediaSession()

                buttonReceiver = ButtonReceiver()
                val mbIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
                // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // used there. Older versions use FLAG_UPDATE_CURRENT.
                val pMbIntent = PendingIntent.getBroadcast(
                    AppContext.getContext(), 0, mbIntent,
                    if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)

                mediaSession = MediaSessionCompat(this, "MSMediaSession", mbrName, pMbIntent).apply {
                    setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
                }

                mediaSession?.setCallback(mediaButtonCallback)
                mediaSession?.setMediaButtonReceiver(pMbIntent)
                // SilencePlayer and buttonReceiver get the session only after it has its callback
                // and receiver, and playSilence runs last because it needs silencePlayer.
                silencePlayer = SilencePlayer(mediaSession, mediaButtonCallback)

                buttonReceiver?.mediaSession = mediaSession
                // The session becomes active only when it is not active already.
                if (mediaSession?.isActive == false) {
                    mediaSession?.isActive = true
                }
                // The notification listener component is disabled and then enabled again.
                // DONT_KILL_APP keeps this process alive through both changes.
                val pm = packageManager
                pm.setComponentEnabledSetting(ComponentName(this, MsNotificationListenerService::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP)
                pm.setComponentEnabledSetting(ComponentName(this, MsNotificationListenerService::class.java),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP)

                playSilence()
            } else {
                Logger.debug("No Notification Service")
            }
        } catch (e: java.lang.Exception) {
            Logger.error("enter ,exception : ${e.message}")
        }
    }

    private fun startNotificationThread() {
        val thread: Thread? = EarNotificationThread.getInstance(this)
        thread?.let {
            try {
                Logger.debug("Start notification thread, isAlive: ${it.isAlive}")
                // Thread.start on a thread that is still alive or has already run throws. The
                // isAlive check covers the live case, and the catch only logs the rest.
                if (!it.isAlive) it.start()
            } catch (e: Exception) {
                Logger.debug("Stop ear notification thread : $e")
            }
        }
    }

    private fun startWidgetThread() {
        val thread: Thread? = WidgetThread.getInstance()
        thread?.let {
            try {
                Logger.debug("Start widget thread, isAlive: ${it.isAlive}")
                if (!it.isAlive) it.start()
            } catch (e: Exception) {
                Logger.debug("Stop widget thread : $e")
            }
        }
    }

    private fun stopMediaSession() {
        Logger.info("Enter")

        // While an Apple device is connected and PodsStatus reports connected pods, the session
        // and player are kept alive; onDestroy releases them whatever the pods' state.
        if (appleDeviceConnected && PodsStatus.connectedPods != null) {
            Logger.debug("=====Stop media callback, but still keep======")
        } else {
            Logger.info("Stop")
            releaseMediaSession()
        }
    }

    /**
     * Called both by startMediaSession before a rebuild and by the teardown paths. Player teardown
     * sits in its own try, so a failure there still lets the session lose its callback and be
     * released.
     */
    private fun releaseMediaSession() {
        silencePlayer?.let {
            try {
                it.countDownTimer?.cancel()
                it.mediaPlayer.stop()
                it.mediaPlayer.release()
            } catch (e: java.lang.Exception) {
                Logger.error("enter ,exception : ${e.message}")
            }
        }
        mediaSession?.setCallback(null)
        mediaSession?.release()
    }

    /**
     * Checks run in order: an adapter must exist, it must be enabled, and BLUETOOTH_SCAN must be
     * granted. Only then are both scan modes started. Because btManager is lateinit, calling this
     * before initService throws.
     */
    private fun startBleScan() {
        Logger.info("Enter")

        when {
            btManager.adapter == null -> {
                Logger.error("No BT Module In This Device")
            }

            !btManager.adapter.isEnabled -> {
                Logger.error("BT is turn off")
            }

            else -> {
                Logger.info("Enter")

                if (!PermissionUtil.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                    Logger.error("No Ble Scan Permission")
                    return
                }

                Logger.debug("=====Start scan======" + btManager.adapter.bluetoothLeScanner)
                // Two scans run side by side, one per ReportDelay value; stopBleScan stops the
                // same pair.
                bleScanner.start(BleScanner.ReportDelay.NONE)
                bleScanner.start(BleScanner.ReportDelay.ONE_SECOND)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        Logger.info("Enter")

        // Don't stop scan if earbud is connected.
        if (appleDeviceConnected && PodsStatus.connectedPods != null) {
            Logger.debug("Still scan")
            return
        } else if (btManager.adapter == null || btManager.adapter.bluetoothLeScanner == null) {
            Logger.error("adapter: ${btManager.adapter}, scanner: ${btManager.adapter?.bluetoothLeScanner}")
            return
        }

        // Reached only when no pods keep the scan alive and both the adapter and its LE scanner
        // exist.
        if (!PermissionUtil.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
            Logger.error("No Ble Scan Permission")
            return
        }

        bleScanner.stop(BleScanner.ReportDelay.NONE)
        bleScanner.stop(BleScanner.ReportDelay.ONE_SECOND)
    }

    /**
     * Cancels every notification of the app, releases the media session, and detaches the bus
     * observers and the state receiver before calling super. The helper threads are then
     * interrupted, and destruction is posted last.
     */
    override fun onDestroy() {
        Logger.warn("Service is onDestroy : ${this.hashCode()}")

        val mNotificationManager =
            AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            Logger.info("Enter")
            mNotificationManager.cancelAll()
            Logger.info("End")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        releaseMediaSession()
        LiveEventBus.get(ScanStateMessage::class.java).removeObserver(scanStateObserver)
        LiveEventBus.get(ConnectionMessage::class.java).removeObserver(connectionObserver)
        bluetoothStateReceiver?.let { AppContext.getContext().unregisterReceiver(it) }
        // Nulling the field keeps a later initService from unregistering this receiver a second
        // time.
        bluetoothStateReceiver = null

        super.onDestroy()

        EarNotificationThread.getInstance(this)?.let {
            try {
                Logger.debug("Stop notification thread")
                // Interrupts while holding the companion lock, so the interrupt is serialised with
                // any other code that synchronises on EarNotificationThread.Companion.
                synchronized(EarNotificationThread.Companion) {
                    it.interrupt()
                }
                LiveEventBus.get(ThreadMessage::class.java).removeObserver(Observer { msg ->
                    when (msg) {
                        ThreadMessage.MSG_EAR_THREAD_STOP, ThreadMessage.MSG_EAR_THREAD_AVOID_SLEEP -> {
                            it.interrupt()
                        }
                        else -> ""
                    }
                })
                LiveEventBus.get(NotificationMessage::class.java).removeObserver(Observer { msg ->
                    when (msg) {
                        NotificationMessage.MSG_ENABLE_HASH_CODE -> {
                            it.interrupt()
                        }
                        else -> ""
                    }
                })
                // The singleton reference is cleared so this stopped thread is not handed out
                // again.
                EarNotificationThread.instance = null
            } catch (e: Exception) {
                Logger.debug("Stop ear notification thread : $e")
            }
        }

        WidgetThread.getInstance()?.let {
            try {
                Logger.debug("Stop widget thread")
                synchronized(WidgetThread.Companion) {
                    it.interrupt()
                }
                LiveEventBus.get(ThreadMessage::class.java).removeObserver(Observer { msg ->
                    when (msg) {
                        ThreadMessage.MSG_EAR_THREAD_STOP, ThreadMessage.MSG_EAR_THREAD_AVOID_SLEEP -> {
                            it.interrupt()
                        }
                        else -> ""
                    }
                })
                LiveEventBus.get(WidgetMessage::class.java).removeObserver(Observer { msg ->
                    when (msg) {
                        WidgetMessage.MSG_ENABLE_HASH_CODE -> {
                            it.interrupt()
                        }
                        else -> ""
                    }
                })
                WidgetThread.instance = null
            } catch (e: Exception) {
                Logger.debug("Stop ear notification thread : $e")
            }
        }
        LiveEventBus.get(ServiceMessage::class.java).post(ServiceMessage(ServiceMessageType.MSG_SERVICE_DESTROY))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.warn("Notice: SysaLiaService is onStartCommand , isFromCreateService : $skipFirstStart")
        Logger.warn("Active: ${bleScanner.active}")
        // Because of skipFirstStart, a start that follows onCreate does not run initService twice.
        // A repeated start on a live service re-runs it.
        if (!skipFirstStart) {
            initService()
        } else {
            skipFirstStart = false
        }
        // The base class result is returned unchanged, so the service keeps the default restart
        // mode of Service.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Binding is not supported; callers can only start this service.
     */
    override fun onBind(intent: Intent?): IBinder? = null
    override fun onCreate() {
        super.onCreate()
        Logger.warn("Service is onCreate : ${this.hashCode()}")
        skipFirstStart = true
        initService()
    }

    companion object {
        /**
         * The UUID check is only logged. Every disconnect, whatever the device, clears the flag
         * and asks scanning and the media session to stop. Because the flag is false, the
         * PodsStatus keep-alive guard in both stop methods no longer holds.
         */
        private fun onAppleDeviceDisconnected(context: SysaLiaService, device: BluetoothDevice? = null) {
            val isAppleUuid = device?.let { AppleUuidUtil.isAppleUuid(it) }
            Logger.info("isAppleUuid : $isAppleUuid")

            context.appleDeviceConnected = false
            context.stopBleScan()
            context.stopMediaSession()

            // The disconnect message always carries a null device, even when one was passed in.
            LiveEventBus.get(ServiceMessage::class.java)
                .post(ServiceMessage(ServiceMessageType.MSG_DISCONNECT, device = null))
        }

        private fun onAppleDeviceConnected(context: SysaLiaService, device: BluetoothDevice? = null) {
            // A null device yields false, so nothing happens. A device that isAppleUuid rejects is
            // also ignored entirely.
            val isAppleUuid = device?.let { AppleUuidUtil.isAppleUuid(it) } == true
            Logger.info("isAppleUuid : $isAppleUuid")
            if (isAppleUuid) {
                context.appleDeviceConnected = true
                context.startBleScan()
                context.startMediaSession()

                LiveEventBus.get(ServiceMessage::class.java)
                    .post(ServiceMessage(ServiceMessageType.MSG_CONNECT, device = device))

                // The bottom sheet is opened with the source tag FROM_DEVICE_CONNECT, only after
                // the connect message has been posted.
                EarPodsBottomSheetActivity.show(
                    context,
                    false,
                    "FROM_DEVICE_CONNECT"
                )
            }
        }
    }
}
