/*
 * Picks a target media session and sends it play, pause, skip or raw media-button commands for tap
 * gestures. dispatchKeyCode is the entry point: it lists active sessions through the notification
 * listener component, and selectController chooses and caches a controller. tryTransportControl
 * then handles the five playback keys through transport controls, and dispatchMediaKey sends any
 * other key as a down/up pair. After a transport command, a short-lived PlaybackStateOverride lets
 * getCurrentPlaybackState report the expected state before the player updates its own, while both
 * dispatch paths stamp lastDispatchTime.
 */
package app.tap

import android.content.ComponentName
import android.content.Context
import android.media.AudioManager
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import app.ads.TouchControlLogger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talberix.airpodsking.pods.media.MsMediaControllerNotificationService
import app.coroutine.CoroutineLaunchers
import app.sysalia.event.ConnectEvent
import logging.Logger
import app.storage.AppContext

/**
 * 媒体控制分发核心类，负责扫描活动会话、筛选控制器并发送媒体按键
 */
object TapDispatcher {
    /**
     * Uptime in milliseconds of the last dispatch through either path. It is volatile so readers
     * on other threads see the latest stamp without taking the object lock.
     */
    @Volatile
    var lastDispatchTime = 0L

    /**
     * Cached target that selectController reuses while its session token is still active; it is
     * set to null when no eligible session remains.
     */
    var currentController: MediaController? = null
    /**
     * Predicted state written by setPlaybackStateOverride. getCurrentPlaybackState reads it and
     * clears it once it has expired.
     */
    var playbackStateOverride: PlaybackStateOverride? = null

    val audioManager by lazy {
        AppContext.context().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    val mediaSessionManager by lazy {
        AppContext.context().getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
    }

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Synthetic key events sent by this object, capped at 12 entries and pruned of entries older
     * than 1500 ms on each insert; it is accessed through the synchronized methods.
     */
    val recentEvents: MutableList<SyntheticEvent> = mutableListOf()

    /**
     * 发送媒体按键事件核心方法
     * @param mediaController 目标媒体控制器
     * @param mediaKeyEvent 媒体按键码
     */
    fun dispatchMediaKey(mediaController: MediaController?, mediaKeyEvent: Int) {
        lastDispatchTime = SystemClock.uptimeMillis()

        val eventTime = SystemClock.uptimeMillis()
        // Down and up use one timestamp for both down time and event time, with repeat count 0, so
        // they form a zero-length press.
        val downEvent = KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, mediaKeyEvent, 0)
        val upEvent = KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, mediaKeyEvent, 0)

        // Each event is recorded just before it is sent. With a null controller, both events are
        // still recorded and logged but nothing is delivered.
        recordSyntheticEvent(downEvent)
        mediaController?.dispatchMediaButtonEvent(downEvent)
        recordSyntheticEvent(upEvent)
        mediaController?.dispatchMediaButtonEvent(upEvent)
        TouchControlLogger.logTouchControl(
            "touch_dispatch_done_${mediaKeyEvent}_${mediaController?.packageName}",
            "touch_dispatch_done keyCode=$mediaKeyEvent target=${mediaController?.packageName} mode=media_button"
        )

        // Both follow-up tasks are scheduled 900 ms after the press, whether or not a controller
        // received it.
        CoroutineLaunchers.launchDelayed(900L, ReprimeTask())
        CoroutineLaunchers.launchDelayed(900L, StartWatcherTask())

        Logger.d("MsTapDelegate", "Dispatch keyEvent, keycode: $mediaKeyEvent - ${mediaController?.packageName}")
    }

    @Synchronized
    fun getCurrentPlaybackState(): Int? {
        // Returns null when no controller is cached. An unexpired override wins only if its token
        // hash matches the cached controller. Example: an override set at uptime 10000 expires at
        // 12500, so a read at 11000 for that session returns the override, while a read at 12500
        // clears it and falls back to the reported playbackState.
        val controller = currentController ?: return null
        val override = playbackStateOverride
        val now = SystemClock.uptimeMillis()
        if (override != null) {
            if (override.expiresAt > now && override.tokenHash == controller.sessionToken.hashCode()) {
                TouchControlLogger.logTouchControl(
                    "touch_playback_state_override_use_${override.tokenHash}_${override.state}",
                    "touch_playback_state_override_use tokenHash=${override.tokenHash} state=${override.state}"
                )
                return override.state
            }
            // Only an expired override is cleared; an unexpired one for another session is left in
            // place and simply skipped.
            if (override.expiresAt <= now) {
                playbackStateOverride = null
            }
        }
        return controller.playbackState?.state
    }

    fun tryTransportControl(
        mediaController: MediaController?,
        mediaKeyEvent: Int
    ): Boolean {
        // Returns false, so the caller falls back to a media-button event, when the controller is
        // null or the key is not one of the five playback keys.
        val controller = mediaController ?: return false
        val beforeState = controller.playbackState?.state
        val action = when (mediaKeyEvent) {
            // The toggle is decided from the state read right now: playing or buffering pauses,
            // and any other state, including null, plays.
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (beforeState == PlaybackState.STATE_PLAYING || beforeState == PlaybackState.STATE_BUFFERING) "pause" else "play"
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> "play"
            KeyEvent.KEYCODE_MEDIA_PAUSE -> "pause"
            KeyEvent.KEYCODE_MEDIA_NEXT -> "next"
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> "previous"
            else -> null
        } ?: return false

        // Skips also predict PLAYING, so a toggle tap inside the override window after next or
        // previous resolves to pause.
        val shouldOverride = when (action) {
            "play", "next", "previous" -> PlaybackState.STATE_PLAYING
            "pause" -> PlaybackState.STATE_PAUSED
            else -> null
        }
        TouchControlLogger.logTouchControl(
            "touch_dispatch_transport_${mediaKeyEvent}_${controller.packageName}",
            "touch_dispatch_transport keyCode=$mediaKeyEvent target=${controller.packageName} action=$action beforeState=$beforeState"
        )

        lastDispatchTime = SystemClock.uptimeMillis()
        // The override is stored before the command is issued, so a tap that arrives immediately
        // afterwards already sees the predicted state.
        setPlaybackStateOverride(controller, shouldOverride)
        when (action) {
            "play" -> controller.transportControls.play()
            "pause" -> controller.transportControls.pause()
            "next" -> controller.transportControls.skipToNext()
            "previous" -> controller.transportControls.skipToPrevious()
            else -> return false
        }

        // Only logs the state 300 ms later next to beforeState; the outcome is not checked, and
        // true has already been decided.
        mainHandler.postDelayed({
            val currentControllerState = controller.playbackState?.state
            TouchControlLogger.logTouchControl(
                "touch_dispatch_transport_verify_${mediaKeyEvent}_${controller.packageName}",
                "touch_dispatch_transport_verify keyCode=$mediaKeyEvent target=${controller.packageName} action=$action beforeState=$beforeState afterState=$currentControllerState"
            )
        }, 300L)
        return true
    }

    /**
     * 按键分发方法
     * @param keyCode 要发送的媒体按键码
     */
    fun dispatchKeyCode(keyCode: Int) {
        try {
            // getActiveSessions needs this notification listener component, and a missing grant
            // surfaces as the SecurityException caught below.
            val notificationService = ComponentName(
                AppContext.context().packageName,
                MsMediaControllerNotificationService::class.java.name
            )
            // 当前活动的媒体会话列表
            val activeSessions = mediaSessionManager.getActiveSessions(notificationService)
            val targetController = selectController("dispatch", activeSessions)
            TouchControlLogger.logTouchControl(
                "touch_dispatch_target_${keyCode}_${targetController?.packageName}",
                "touch_dispatch_target keyCode=$keyCode target=${targetController?.packageName} activeSessions=${activeSessions.size}"
            )
            // Playback keys try transport controls first. Only when that returns false, or for any
            // other key, is a media-button pair sent to the same target, which may be null.
            if (
                (
                    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY ||
                        keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE ||
                        keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
                        keyCode == KeyEvent.KEYCODE_MEDIA_NEXT ||
                        keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS
                    ) &&
                tryTransportControl(targetController, keyCode)
            ) {
                return
            }
            dispatchMediaKey(targetController, keyCode)
        } catch (e: SecurityException) {
            // On SecurityException nothing is dispatched; a ConnectEvent is posted on the event
            // bus instead.
            Logger.e("MsTapDelegate", "e : ${e.message}")
            // 发送一个没有权限的事件
            LiveEventBus.get(ConnectEvent::class.java)
                .post(ConnectEvent("RUNNING_NO_ALLOW_PERMISSION"))
        }
    }

    @Synchronized
    fun pruneOldEvents() {
        val now = SystemClock.uptimeMillis()
        // Removes entries registered more than 1500 ms ago; an entry exactly 1500 ms old is kept.
        recentEvents.removeAll { now - it.registeredAt > 1_500L }
    }

    @Synchronized
    fun recordSyntheticEvent(event: KeyEvent) {
        pruneOldEvents()
        // After pruning, the oldest entry is dropped once 12 are held, so the list never exceeds
        // 12.
        if (recentEvents.size >= 12) {
            recentEvents.removeAt(0)
        }
        recentEvents.add(
            SyntheticEvent(
                keyCode = event.keyCode,
                action = event.action,
                eventTime = event.eventTime,
                registeredAt = SystemClock.uptimeMillis()
            )
        )
        TouchControlLogger.logTouchControl(
            "touch_dispatch_register_${event.keyCode}_${event.action}_${event.eventTime}_${recentEvents.size}",
            "touch_dispatch_register_synthetic action=${event.action} keyCode=${event.keyCode} eventTime=${event.eventTime} queue=${recentEvents.size}"
        )
    }

    @Synchronized
    fun selectController(
        source: String,
        activeSessions: List<MediaController>
    ): MediaController? {
        val currentPkg = AppContext.context().packageName
        // Sessions owned by this app and by one hardcoded package are never chosen as targets.
        val mediaControllerList = activeSessions.filter {
            it.packageName != currentPkg && it.packageName != "com.example.podcompanion"
        }

        if (mediaControllerList.isEmpty()) {
            currentController = null
            return null
        }

        mediaControllerList.forEachIndexed { index, it ->
            Logger.d("MsTapDelegate", "mediaControllerList[$index] : ${it.packageName}")
        }

        val existingController = currentController
        // The selection is sticky: a cached controller is kept while its session token is among
        // the eligible sessions, even if another session is now playing. The match is by token,
        // not by instance.
        if (existingController != null && mediaControllerList.any { it.sessionToken == existingController.sessionToken }) {
            TouchControlLogger.logTouchControl(
                "touch_dispatch_controller_keep_${existingController.packageName}_$source",
                "touch_dispatch_controller_keep target=${existingController.packageName} state=${existingController.playbackState?.state} source=$source"
            )
            return existingController
        }

        // 优先选择处于播放或缓冲状态的会话，没有则退化到第一个可用会话
        currentController = mediaControllerList.firstOrNull {
            // Ties follow the order of activeSessions, so the earliest playing or buffering
            // session wins.
            val state = it.playbackState?.state
            state == android.media.session.PlaybackState.STATE_PLAYING ||
                state == android.media.session.PlaybackState.STATE_BUFFERING
        } ?: mediaControllerList.firstOrNull()

        TouchControlLogger.logTouchControl(
            "touch_dispatch_controller_select_${currentController?.packageName}_${source}",
            "touch_dispatch_controller_select target=${currentController?.packageName} state=${currentController?.playbackState?.state} source=$source"
        )
        return currentController
    }

    @Synchronized
    fun setPlaybackStateOverride(
        controller: MediaController,
        state: Int?
    ) {
        // Null and 0 (PlaybackState.STATE_NONE) leave any existing override untouched rather than
        // clearing it. Example: a pause at uptime 5000 stores PAUSED with expiresAt 7500.
        if (state == null || state == 0) return
        playbackStateOverride = PlaybackStateOverride(
            tokenHash = controller.sessionToken.hashCode(),
            state = state,
            expiresAt = SystemClock.uptimeMillis() + 2_500L
        )
        TouchControlLogger.logTouchControl(
            "touch_playback_state_override_set_${controller.packageName}_$state",
            "touch_playback_state_override_set target=${controller.packageName} tokenHash=${controller.sessionToken.hashCode()} state=$state"
        )
    }

    /**
     * registeredAt is the uptime at which the event was recorded and is the value pruning
     * compares. eventTime is copied from the KeyEvent.
     */
    data class SyntheticEvent(
        val keyCode: Int,
        val action: Int,
        val eventTime: Long,
        val registeredAt: Long
    )

    /**
     * tokenHash is the hashCode of the controller's session token, and expiresAt is an uptime that
     * a read must be strictly below for the override to apply.
     */
    data class PlaybackStateOverride(
        val tokenHash: Int,
        val state: Int,
        val expiresAt: Long
    )

}
