/*
 * Keeps an app-owned MediaSession active so media-button taps reach this app, but only while tap
 * replacement is enabled and a device is selected. startController checks that flag and the
 * notification-listener permission, then hands off to startWatcher, which marks starting and
 * launches SessionStarter. startSession builds the session once, opens a 2.5 s callback bootstrap
 * window, registers an active-sessions listener once and plays a silent clip whose callbacks push
 * playback states. release unregisters the listener, frees the session and sound player, and
 * clears the dispatcher's controller. selectController and the currentController reset run under a
 * lock on TapDispatcher.
 */
package app.tap

import android.content.ComponentName
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.SystemClock
import android.provider.Settings
import app.ads.AppConstants
import app.ads.TouchControlLogger
import app.bluetooth.model.SelectedDevice
import com.talberix.airpodsking.pods.media.MsMediaButtonReceiver
import com.talberix.airpodsking.pods.media.MsMediaControllerNotificationService
import app.storage.AppContext
import core.NotificationListenerPermission
import app.coroutine.CoroutineLaunchers
import logging.Logger
import app.hearing.SilentSoundPlayer

object MsMediaController {
    private const val TAG = "MsMediaController"
    private const val TOUCH_CONTROL_TAG = "TOUCH_CONTROL_TRACE"
    /**
     * Added to SystemClock.uptimeMillis in startSession, so the window does not advance while the
     * device is in deep sleep.
     */
    private const val CALLBACK_BOOTSTRAP_MS = 2500L
    /**
     * Minimum wall-clock gap between two reprime runs; calls inside the gap are logged and
     * dropped.
     */
    private const val REPRIME_MIN_INTERVAL_MS = 800L

    /**
     * Resolved on first access, but buttonReceiverName and controllerServiceName below are built
     * at object initialization and read it at once, so AppContext must be ready before any member
     * of this object is first used.
     */
    val appContext: Context by lazy {
        AppContext.get()
    }
    val buttonReceiverName =
        ComponentName(
            appContext,
            MsMediaButtonReceiver::class.java,
        )
    /**
     * Scopes the active-session query and the listener registration to this notification-listener
     * component.
     */
    val controllerServiceName =
        ComponentName(
            appContext,
            MsMediaControllerNotificationService::class.java,
        )
    /**
     * Null when the service is unavailable; every use goes through a safe call, so registering,
     * querying and unregistering then do nothing.
     */
    val sessionManager: MediaSessionManager? by lazy {
        appContext.getSystemService(MediaSessionManager::class.java)
    }

    /**
     * The one session this object owns; startSession creates it only when null, and release sets
     * it back to null.
     */
    var session: MediaSession? = null

    /**
     * Created lazily by startSession and reused; reprime replays it and release frees it.
     */
    var soundPlayer: SilentSoundPlayer? = null

    fun startController() {
        TouchControlLogger.logTouchControl(
            "touch_controller_start",
            "touch_controller_start replace=" + AppConstants.isTapReplaceEnabled() +
                " hasDevice=" + (SelectedDevice.selectedDevice != null) +
                " permission=" + NotificationListenerPermission.isGranted() +
                " hasSession=" + (session != null),
        )
        // Checked first, so with the feature off nothing is started or reported, even when a
        // session already exists.
        if (!AppConstants.isTapReplaceEnabled()) {
            Logger.info(TAG, "Tap replace is off, no start")
            return
        }
        try {
            if (NotificationListenerPermission.isGranted()) {
                // Three outcomes: with no session the watcher starts; with a session while
                // starting is set, it only logs; otherwise the running session is reported.
                if (session == null) {
                    Logger.info(TAG, "Start media watcher")
                    startWatcher()
                } else if (starting) {
                    TouchControlLogger.logTouchControl("touch_controller_starting", "touch_controller_starting active=false")
                } else {
                    Logger.info(TAG, "Media Session is running")
                    TouchControlLogger.logTouchControl(
                        "touch_controller_running",
                        "touch_controller_running active=" + (session?.isActive == true),
                    )
                }
            } else {
                Logger.info(TAG, "No NotificationListener Permission")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startWatcher() {
        // While starting is true, further calls only log a skip; releaseWatcher resets it.
        if (starting) {
            TouchControlLogger.logTouchControl("touch_session_start_skip_starting", "touch_session_start_skip reason=already_starting")
            return
        }
        starting = true
        // The message ends with "permission=" so that the flag computed below can be appended when
        // it is logged.
        val requestMessage = "touch_session_start_request replace=" + AppConstants.isTapReplaceEnabled() +
            " hasDevice=" + (SelectedDevice.selectedDevice != null) + " permission="
        val context = AppContext.get()
        val packageName = context.packageName
        var permission = false
        try {
            // Matched by substring on the package name; a missing setting or an exception leaves
            // permission false. The value is only logged and does not gate the launch.
            val listeners = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            if (listeners != null) {
                permission = listeners.contains(packageName, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        TouchControlLogger.logTouchControl("touch_session_start_request", requestMessage + permission)
        // Runs SessionStarter through CoroutineLaunchers with no delay; starting is not reset
        // here.
        CoroutineLaunchers.launch(0L, SessionStarter())
    }

    fun releaseWatcher() {
        try {
            Logger.info(TAG, "Release media watcher")
            TouchControlLogger.logTouchControl("touch_controller_release", "touch_controller_release")
            // Cleared before release, so a later startWatcher is not skipped even if release
            // throws.
            starting = false
            release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both guards return before any field changes, so with the feature off or no selected device
     * the existing state stays as it was.
     */
    fun startSession() {
        if (!AppConstants.isTapReplaceEnabled()) {
            Logger.info(TAG, "Tap replace is off")
            return
        }
        if (SelectedDevice.selectedDevice == null) {
            Logger.warn(TAG, "No device connected, no start media session.")
            return
        }

        // An existing session is reused as is; only a new one gets the callback, local
        // STREAM_MUSIC playback, an initial CONNECTING state and activation.
        session = session ?: run {
            MediaSession(
                appContext,
                appContext.packageName,
            ).also {
                Logger.info(TAG, "[" + Thread.currentThread().id + "] Session start")
                it.setCallback(sessionCallback)
                // Clears any PendingIntent receiver, leaving sessionCallback as the route for
                // button events.
                it.setMediaButtonReceiver(null)
                it.setPlaybackToLocal(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build(),
                )
                it.setPlaybackState(buildPlaybackState(PlaybackState.STATE_CONNECTING))
                it.isActive = true
                TouchControlLogger.logTouchControl(
                    "touch_session_started",
                    "touch_session_started active=${it.isActive} component=${buttonReceiverName.className}",
                )
            }
        }
        // Runs on every call, even when the session already existed; a start at uptime 10000 ms
        // ends the window at 12500 ms, and release resets it to 0.
        bootstrapUntilMs = SystemClock.uptimeMillis() + CALLBACK_BOOTSTRAP_MS
        stateReason = "session_started"
        TouchControlLogger.logTouchControl(
            "touch_callback_bootstrap_window_session_started",
            "touch_callback_bootstrap_window reason=session_started durationMs=2500",
        )
        // Registration happens at most once until release clears listenerRegistered, and only when
        // the package appears in enabled_notification_listeners, because the session manager calls
        // need that access.
        if (!listenerRegistered) {
            val context = AppContext.get()
            val packageName = context.packageName
            val listenerEnabled = try {
                val listeners = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
                listeners?.contains(packageName, false) ?: false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (listenerEnabled) {
                try {
                    sessionManager?.addOnActiveSessionsChangedListener(
                        activeSessionsListener,
                        controllerServiceName,
                    )
                    // Set right after registration succeeds, so a failure in the query below still
                    // leaves release to unregister the listener.
                    listenerRegistered = true
                    val activeControllers = sessionManager
                        ?.getActiveSessions(controllerServiceName)
                        .orEmpty()
                    TouchControlLogger.logTouchControl(
                        "touch_active_sessions_register_" + activeControllers.size,
                        "touch_active_sessions_register size=" + activeControllers.size,
                    )
                    // Seeds TapDispatcher with the sessions active now, under the same lock
                    // release uses to clear currentController.
                    synchronized(TapDispatcher) {
                        TapDispatcher.selectController("listener", activeControllers)
                    }
                } catch (e: Exception) {
                    Logger.error(TOUCH_CONTROL_TAG, "touch_active_sessions_register_error", e)
                }
            }
        }
        // Created once and kept; each startSession call plays the clip again with updaters that
        // read the session field when they fire.
        if (soundPlayer == null) {
            soundPlayer = SilentSoundPlayer()
        }
        soundPlayer?.play(
            PlayingStateUpdater,
            SoundCompleteUpdater,
        )
        TouchControlLogger.logTouchControl(
            "touch_session_sound_player",
            "touch_session_sound_player started=" + (soundPlayer != null),
        )
    }

    /**
     * Each step checks its own field, so a call with nothing started only resets the window, the
     * reason and the dispatcher's controller.
     */
    fun release() {
        if (listenerRegistered) {
            try {
                sessionManager?.removeOnActiveSessionsChangedListener(activeSessionsListener)
                TouchControlLogger.logTouchControl("touch_active_sessions_unregister", "touch_active_sessions_unregister")
            } catch (e: Exception) {
                Logger.error(TOUCH_CONTROL_TAG, "touch_active_sessions_unregister_error", e)
            } finally {
                // Cleared in finally, so a failed unregister still lets the next startSession
                // register again.
                listenerRegistered = false
            }
        }
        bootstrapUntilMs = 0L
        stateReason = ""
        session?.let {
            Logger.info(TAG, "session release")
            TouchControlLogger.logTouchControl(
                "touch_session_release",
                "touch_session_release active=" + it.isActive,
            )
            it.isActive = false
            it.release()
        }
        // Nulled even when no session existed, so the next startSession always builds a fresh one.
        session = null

        Logger.info(TAG, "SoundPlayer release")
        soundPlayer?.release()
        soundPlayer = null
        synchronized(TapDispatcher) {
            TapDispatcher.currentController = null
        }
    }

    /**
     * Reads the session field when invoked, so after release it does nothing, and after a new
     * startSession it targets the new session.
     */
    object PlayingStateUpdater : () -> Unit {
        override fun invoke() {
            session?.setPlaybackState(buildPlaybackState(PlaybackState.STATE_PLAYING))
        }
    }

    object SoundCompleteUpdater : () -> Unit {
        override fun invoke() {
            // The dispatcher's state is used unless it is null or STATE_NONE; for example
            // STATE_NONE becomes STATE_PAUSED, while STATE_PLAYING passes through.
            val targetState =
                TapDispatcher.getCurrentPlaybackState()
                    ?.takeIf { it != PlaybackState.STATE_NONE }
                    ?: PlaybackState.STATE_PAUSED
            session?.setPlaybackState(buildPlaybackState(targetState))
            TouchControlLogger.logTouchControl(
                "touch_session_sound_player_complete",
                "touch_session_sound_player_complete state=$targetState",
            )
        }
    }

    // 566 = pause, play, skip to previous, skip to next and play/pause
    fun buildPlaybackState(state: Int): PlaybackState =
        PlaybackState.Builder()
            .setActions(566L)
            .setState(state, 0L, 1f, SystemClock.elapsedRealtime())
            .build()

    /**
     * Wall-clock time of the last reprime that was not throttled; the starting 0 lets the first
     * call through.
     */
    var lastReprimeMs = 0L

    fun reprime(reason: String) {
        val now = System.currentTimeMillis()
        // Example: with a last run at 1000 ms, a call at 1500 ms sees 500 < 800 and is skipped
        // without touching lastReprimeMs; a call at 1900 ms runs.
        if (now - lastReprimeMs < REPRIME_MIN_INTERVAL_MS) {
            TouchControlLogger.logTouchControl(
                "touch_session_reprime_skip_$reason",
                "touch_session_reprime_skip reason=$reason throttleMs=" + (now - lastReprimeMs),
            )

            return
        }
        lastReprimeMs = now
        // Plays the silent clip again on the current session: playing while it sounds, then the
        // selected controller's state, so the session stays the media-button target.
        CoroutineLaunchers.launch(0L) {
            // The session is read when the coroutine runs; if it was released by then, nothing is
            // played.
            val current = session ?: return@launch
            soundPlayer?.play(CapturedPlayingUpdater(current), CapturedReprimeStateUpdater(current, reason))
        }
    }

    /**
     * Holds the session that reprime captured, so a late completion updates that session even if
     * the field has since been replaced or cleared; it picks the state with the same rule as
     * SoundCompleteUpdater.
     */
    class CapturedReprimeStateUpdater(
        private val session: MediaSession,
        private val reason: String,
    ) : () -> Unit {
        override fun invoke() {
            val targetState = TapDispatcher.getCurrentPlaybackState()
                ?.takeIf { it != PlaybackState.STATE_NONE }
                ?: PlaybackState.STATE_PAUSED
            session.setPlaybackState(buildPlaybackState(targetState))
            TouchControlLogger.logTouchControl(
                "touch_session_reprime_complete_$reason",
                "touch_session_reprime_complete reason=$reason state=$targetState",
            )
        }
    }

    /**
     * Captured counterpart of PlayingStateUpdater, bound to the session that reprime saw.
     */
    class CapturedPlayingUpdater(
        private val session: MediaSession,
    ) : () -> Unit {
        override fun invoke() {
            session.setPlaybackState(buildPlaybackState(PlaybackState.STATE_PLAYING))
        }
    }

    /**
     * Volatile, so a write on one thread is seen by the next check on another.
     */
    @Volatile
    var starting = false

    /**
     * Created at object initialization and shared by every session that startSession builds.
     */
    val sessionCallback = TouchMediaSessionCallback()

    /**
     * A single instance, so the object passed to addOnActiveSessionsChangedListener is the same
     * one release removes.
     */
    val activeSessionsListener = ActiveSessionsListener()

    /**
     * True from a successful registration in startSession until release.
     */
    var listenerRegistered = false

    // Until this uptime, session callbacks are treated as part of the startup window
    var bootstrapUntilMs: Long = 0L

    /**
     * Reason recorded with the last bootstrap window: startSession sets it to session_started and
     * release empties it.
     */
    var stateReason: String = ""
}
