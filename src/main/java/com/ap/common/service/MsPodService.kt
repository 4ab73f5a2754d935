package com.ap.common.service

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import base.BaseNotificationService
import app.notification.PodMonitorCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import scope.AppScope
import app.notification.NotificationUpdater
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModel
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModelFactory
import com.ap.common.bluetooth.recognition.OutputPresentationStore
import com.jeremyliao.liveeventbus.LiveEventBus
import app.ads.AppConstants
import app.bluetooth.model.SelectedDevice
import app.sysalia.event.ConnectEvent
import javax.inject.Inject
import logging.Logger
import app.tap.MsMediaController
import app.privacy.NotificationUtil

/**
 * Long-running service that keeps device monitoring, the output flow and the
 * permission observer alive while the app is in the background.
 *
 * Runs in the foreground when the strong background service option is on and
 * hosts its own ViewModelStore for ViewModels used outside an Activity.
 */

class MsPodService :
    BaseNotificationService(),
    ViewModelStoreOwner {

    // Injected dependencies for background operation support
    @Inject
    lateinit var eventConnectDeviceViewModelFactory: EventConnectDeviceViewModelFactory
    @Inject
    lateinit var outputPresentationStore: OutputPresentationStore
    @Inject
    lateinit var appScope: AppScope

    @Inject
    lateinit var serviceState: NotificationUpdater

    /** Set once the popup was shown for the current connection; cleared when the headset goes. */
    var viewModelReady = false

    /** Set once the low-battery tip was spoken for the current connection. */
    var started = false

    // Foreground start & job guards to avoid duplicate work
    private var foregroundStarted = false
    private var flowStarted = false
    private var monitorJob: Job? = null

    // Starts or releases the media controller when the permission state changes
    private val permissionObserver = Observer<ConnectEvent> { event ->
        when (event.commandType) {
            "HAVE_PERMISSION" -> {
                Logger.e("MsPodService", "startMediaController")
                if (SelectedDevice.selectedDevice != null) {
                    MsMediaController.startController()
                }
            }
            "NO_HAVE_PERMISSION" -> {
                Logger.e("MsPodService", "releaseMediaSession")
                MsMediaController.releaseWatcher()
            }
        }
    }
    /**
     * Set once the observer is registered, so repeated starts add it only once; reset in
     * onDestroy.
     */
    private var observing = false

    companion object {
        /**
         * Set in onStartCommand and cleared in onDestroy; a service that is created but never
         * started leaves it false.
         */
        var isRunning = false
    }

    override fun onBind(intent: Intent?): IBinder? = null

    // ViewModel store for managing ViewModels outside Activity context
    override val viewModelStore = ViewModelStore()

    /**
     * Runs from both onCreate and onStartCommand, so each step is guarded by a flag to make
     * repeated calls do nothing new.
     */
    fun startBackgroundWork() {
        val strongBackgroundService = AppConstants.isStrongBackgroundService()
        if (strongBackgroundService) {
            if (!foregroundStarted) {
                val notification = NotificationUtil.buildDisconnectedNotification()
                Logger.e("MsPodService", "startForeground")
                // Promotes to foreground only when the strong background option is on; with it off
                // the service stays a plain background service.
                startForeground(113, notification)
                foregroundStarted = true
            }
        }
        if (!flowStarted) {
            // The flag is set before collecting so a second call cannot start a duplicate
            // collector on appScope.
            flowStarted = true

            val monitorCollector = PodMonitorCoroutine(this)
            val monitorFlow = outputPresentationStore.outputPresentation.onEach { monitorCollector.onConnectionState(it) }
            // The collection runs in appScope, not a service scope, so onDestroy cancels its job
            // before clearing flowStarted.
            monitorJob = monitorFlow.launchIn(appScope)
        }
        if (!observing) {
            observing = true
            LiveEventBus.get(ConnectEvent::class.java).observeForever(permissionObserver)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val strongBackgroundService = AppConstants.isStrongBackgroundService()
        Logger.e("MsPodService", "onCreate strongBackgroundService: $strongBackgroundService")
        // Pass injected dependencies to ViewModel with lifecycle management
        val viewModel = ViewModelProvider(this, factory = eventConnectDeviceViewModelFactory).get(EventConnectDeviceViewModel::class.java)

        // Start monitoring devices
        viewModel.startDeviceMonitoring()
        Logger.e("MsPodService", "EventConnectDeviceViewModel initialized with lifecycle management")

        startBackgroundWork()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.e("MsPodService", "onDestroy")
        // The flags are reset so that a later onCreate on a fresh instance redoes foreground, flow
        // and observer setup.
        isRunning = false
        foregroundStarted = false
        monitorJob?.cancel()
        monitorJob = null
        flowStarted = false
        observing = false
        // Clear ViewModelStore to properly dispose of ViewModels
        viewModelStore.clear()
        Logger.e("MsPodService", "ViewModelStore cleared")
        // Without removal the observeForever registration would outlive the service.
        LiveEventBus.get(ConnectEvent::class.java).removeObserver(permissionObserver)
        MsMediaController.releaseWatcher()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        isRunning = true
        Logger.e("MsPodService", "onStartCommand")

        startBackgroundWork()

        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again with a null intent.
        return START_STICKY
    }
}
