package com.ap.common.service

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import android.graphics.drawable.Icon
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import base.BaseTileService
import app.notification.PodMonitorCollector
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModel
import com.ap.common.bluetooth.recognition.EventConnectDeviceViewModelFactory
import com.ap.common.bluetooth.recognition.OutputPresentationStore
import com.talberix.airpodsking.ui.MainActivity
import com.talberix.airpodsking.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import scope.AppScope
import logging.Logger

/**
 * Quick Settings tile service that opens the main app and shows the
 * connection label. Only available on Android N (API 24) and above.
 *
 * Architecture:
 * Implements lifecycle management by providing ViewModelStoreOwner to ensure
 * EventConnectDeviceViewModel lifecycle is properly managed for tile background operations.
 */
@RequiresApi(Build.VERSION_CODES.N)
class NotificationTileService : BaseTileService() {

    @Inject
    lateinit var eventConnectDeviceViewModelFactory: EventConnectDeviceViewModelFactory
    
    // ViewModel store for tile lifecycle management
    private val viewModelStore = ViewModelStore()
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var eventConnectDeviceViewModel: EventConnectDeviceViewModel
    
    @Inject
    lateinit var outputPresentationStore: OutputPresentationStore

    @Inject
    lateinit var appScope: AppScope

    private var monitorJob: Job? = null

    companion object {
        /**
         * Tracks whether the tile is in Quick Settings; cleared both on removal and on destroy.
         */
        var tileAdded = false

        /**
         * Maps null and -1 to 0; any other value, including other negatives, passes through
         * unchanged.
         */
        fun Int?.valueOrZero(): Int {
            return if (this == null || this == -1) 0 else this
        }

    }

    // Implement ViewModelStoreOwner for tile lifecycle management
    private val tileViewModelStoreOwner = object : ViewModelStoreOwner {
        // Exposes the service's store without the service itself implementing ViewModelStoreOwner.
        override val viewModelStore: ViewModelStore
            get() = this@NotificationTileService.viewModelStore
    }

    override fun onCreate() {
        super.onCreate()
        Logger.e("NotificationTileService", "onCreate")
        
        // Initialize ViewModel with lifecycle management
        eventConnectDeviceViewModel = ViewModelProvider(
            tileViewModelStoreOwner, 
            factory = eventConnectDeviceViewModelFactory
        ).get(EventConnectDeviceViewModel::class.java)
        
        Logger.e("NotificationTileService", "EventConnectDeviceViewModel initialized with lifecycle management")

        // Start device monitoring
        eventConnectDeviceViewModel.startDeviceMonitoring()
        
        // Collects in appScope; the job is cancelled in onDestroy.
        val monitorCollector = PodMonitorCollector(this)
        monitorJob = outputPresentationStore.outputPresentation.onEach { monitorCollector(it) }.launchIn(appScope)
    }

    /**
     * Updates the tile label based on connection status.
     * Shows the app name when disconnected, the given label otherwise.
     */
    fun updateTileLabel(label: String, isEarbudsIcon: Boolean) {
        // qsTile is null when the tile is not bound, so updates before then are dropped.
        val tile = qsTile ?: return
        
        if (!isEarbudsIcon) {
            // Without battery figures the label argument is ignored and the app name is shown.
            tile.label = getString(R.string.app_name)
            tile.icon = Icon.createWithResource(this, R.drawable.ic_launcher)
        } else {
            tile.label = label
            tile.icon = Icon.createWithResource(this, R.drawable.flaticon_earbud)
        }
        // Changes to the tile are not shown until updateTile is called.
        tile.updateTile()
    }

    /**
     * Handles tile click - opens the main app activity.
     */
    @SuppressLint("StartActivityAndCollapseDeprecated")
    override fun onClick() {
        super.onClick()
        Logger.e("NotificationTileService", "onClick")

        Intent(this, MainActivity::class.java).apply {
            // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also { startActivityAndCollapse(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.e("NotificationTileService", "onDestroy")
        tileAdded = false
        monitorJob?.cancel()
        monitorJob = null

        // Clear ViewModelStore to properly dispose of ViewModels
        viewModelStore.clear()
        Logger.e("NotificationTileService", "ViewModelStore cleared")
    }

    override fun onStartListening() {
        super.onStartListening()
        Logger.e("NotificationTileService", "onStartListening")
    }

    override fun onStopListening() {
        super.onStopListening()
        Logger.e("NotificationTileService", "onStopListening")
    }

    override fun onTileAdded() {
        super.onTileAdded()
        Logger.e("NotificationTileService", "onTileAdded")
        tileAdded = true
    }

    override fun onTileRemoved() {
        super.onTileRemoved()
        Logger.e("NotificationTileService", "onTileRemoved")
        tileAdded = false
    }
}
