/*
 * Handles media-button presses that reach this app's media session. For each one it decides
 * whether to consume it, turn it into a counted tap message, or forward it to another player's
 * session. Each event is first matched against TapDispatcher's list of events this code forwarded
 * earlier, then checked against MsMediaController's start-up window. With touch control on and a
 * device selected, key-down presses become messages for TapController.handler. Otherwise the event
 * may be swallowed by the in-ear setting or forwarded to a session that TapDispatcher picks.
 */
package app.tap

import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import app.ads.AppConstants
import app.ads.IntentDumper
import app.ads.TouchControlLogger
import app.bluetooth.model.SelectedDevice
import app.storage.AppContext
import app.earbud.PodDevice
import app.earbud.isSupported
import logging.Logger
import com.talberix.airpodsking.MyApplication
import com.talberix.airpodsking.pods.media.MsMediaControllerNotificationService
import com.tencent.mmkv.MMKV
import kotlin.math.abs

class TouchMediaSessionCallback : MediaSession.Callback() {
    override fun onPlay() {
        super.onPlay()
        Logger.debug("MsMediaSessionCompatCallback", "onPlay")
    }

    override fun onPause() {
        super.onPause()
        Logger.debug("MsMediaSessionCompatCallback", "onPause")
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        Logger.debug("MsMediaSessionCompatCallback", "onSkipToNext")
    }

    /**
     * Returns true when the event is consumed here. Paths that forward the event, and
     * touch-control events that are neither ACTION_DOWN nor ACTION_UP, return false.
     */
    override fun onMediaButtonEvent(intent: Intent): Boolean {
        Logger.debug(
            "MsMediaSessionCompatCallback",
            "MediaButtonEvent : " + IntentDumper.bundleToString(intent)
        )
        // The key event may be absent, so later steps use safe calls and treat a null event as
        // nothing to handle or forward.
        val event = intent.getParcelableExtra<KeyEvent?>(Intent.EXTRA_KEY_EVENT)
        TouchControlLogger.logTouchControl(
            "touch_callback_received_" + event?.keyCode + "_" + event?.action,
            "touch_callback_received action=" + event?.action +
                " keyCode=" + event?.keyCode +
                " source=" + event?.source +
                " eventTime=" + event?.eventTime +
                " downTime=" + event?.downTime +
                " deviceId=" + event?.deviceId +
                " scanCode=" + event?.scanCode +
                " repeat=" + event?.getRepeatCount() +
                " flags=" + event?.flags +
                " replace=" + AppConstants.isEnabled() +
                " hasDevice=" + (SelectedDevice.selectedDevice != null)
        )
        // Events this app dispatched itself come back here; drop the matching one instead of handling it again.
        var replacedSyntheticEvent = false
        // Locking on TapDispatcher guards recentEvents while it is searched and changed. A match
        // needs the same key code and action, with event times at most 50 ms apart: recorded
        // 10_000 matches an incoming 10_030 but not 10_060. Because removeAt removes the match,
        // each recorded event cancels at most one incoming event.
        synchronized(TapDispatcher) {
            if (event != null) {
                TapDispatcher.pruneOldEvents()
                val index: Int = TapDispatcher.recentEvents.indexOfFirst {
                    it.keyCode == event.keyCode &&
                        it.action == event.action &&
                        abs(it.eventTime - event.eventTime) <= 50L
                }
                if (index >= 0) {
                    val matched = TapDispatcher.recentEvents.removeAt(index)
                    TouchControlLogger.logTouchControl(
                        "touch_callback_ignore_synthetic_" + event.keyCode + "_" + event.action + "_" + event.eventTime,
                        "touch_callback_ignore_synthetic action=" + event.action +
                            " keyCode=" + event.keyCode +
                            " eventTime=" + event.eventTime +
                            " registeredAt=" + matched.registeredAt
                    )
                    replacedSyntheticEvent = true
                }
            }
        }
        if (replacedSyntheticEvent) {
            return true
        }
        // During the start-up window, events are consumed without handling, but only while
        // stateReason is non-null. A null reason lets the event through even before
        // bootstrapUntilMs.
        val bootstrapReason =
            if ((SystemClock.uptimeMillis() < MsMediaController.bootstrapUntilMs)) MsMediaController.stateReason else null
        if (bootstrapReason != null) {
            TouchControlLogger.logTouchControl(
                "touch_callback_ignore_bootstrap_" + event?.keyCode + "_" + event?.action,
                "touch_callback_ignore_bootstrap action=" + event?.action +
                    " keyCode=" + event?.keyCode +
                    " reason=" + bootstrapReason +
                    " eventTime=" + event?.eventTime +
                    " deviceId=" + event?.deviceId
            )
            return true
        }
        // Touch control needs all three conditions: the feature is enabled, the intent is a
        // media-button intent, and a device is selected. If any one fails, the event falls through
        // to the checks below.
        if (AppConstants.isEnabled() && Intent.ACTION_MEDIA_BUTTON == intent.getAction() && SelectedDevice.selectedDevice != null) {
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                Logger.debug("MsMediaSessionCompatCallback", "Deal with this event")
                TouchControlLogger.logTouchControl(
                    "touch_callback_handle_" + event.keyCode,
                    "touch_callback_handle keyCode=" + event.keyCode + " action=" + event.action
                )
                // Only first- and second-generation models, genuine or fake, use timed counting.
                // Every other model, including NO_SAVE_MODEL, takes the direct key-code branch.
                val model = TapController.currentModel()
                if (model === PodDevice.AirPodsModel.AIRPODS_GEN1 || model === PodDevice.AirPodsModel.AIRPODS_GEN2 || model === PodDevice.AirPodsModel.FAKE_AIRPODS_GEN1 || model === PodDevice.AirPodsModel.FAKE_AIRPODS_GEN2) {
                    // Count taps that follow each other within one second.
                    val now = System.currentTimeMillis()
                    // Because lastTapTime starts at 0, the first press always starts a new count.
                    // Presses at 0 ms, 400 ms and 2000 ms give counts 1, 2 and then 1 again, since
                    // 1600 ms passed after the 400 ms press.
                    if (now - TapController.lastTapTime <= 1000L) {
                        TapController.tapCount++
                    } else {
                        TapController.tapCount = 1
                    }
                    TapController.lastTapTime = now
                    val keyCode = event.keyCode
                    val count = TapController.tapCount
                    // Clearing pending messages cancels the delayed message from the earlier
                    // press, so only the latest count in a run is delivered.
                    TapController.handler
                        .removeCallbacksAndMessages(null)

                    // arg1 carries the tap count and arg2 the key code.
                    val msg = TapController.handler.obtainMessage(0, count, keyCode)
                    // The model is read again here. For the models admitted above it yields 2, so
                    // a second press is delivered at once and a single press waits one second for
                    // a follow-up. A result of 0 would send any count immediately.
                    val maxTaps = when (TapController.currentModel()) {
                        PodDevice.AirPodsModel.AIRPODS_GEN3,
                        PodDevice.AirPodsModel.AIRPODS_GEN4,
                        PodDevice.AirPodsModel.AIRPODS_PRO,
                        PodDevice.AirPodsModel.AIRPODS_PRO2,
                        PodDevice.AirPodsModel.AIRPODS_PRO3,
                        PodDevice.AirPodsModel.FAKE_AIRPODS_GEN3,
                        PodDevice.AirPodsModel.FAKE_AIRPODS_GEN4,
                        PodDevice.AirPodsModel.FAKE_AIRPODS_PRO,
                        PodDevice.AirPodsModel.FAKE_AIRPODS_PRO2,
                        PodDevice.AirPodsModel.FAKE_AIRPODS_PRO3 -> 3

                        PodDevice.AirPodsModel.AIRPODS_GEN1,
                        PodDevice.AirPodsModel.AIRPODS_GEN2,
                        PodDevice.AirPodsModel.FAKE_AIRPODS_GEN1,
                        PodDevice.AirPodsModel.FAKE_AIRPODS_GEN2 -> 2

                        else -> 0
                    }

                    // Once the maximum tap count is reached, handle immediately instead of waiting for more taps.
                    val delay: Long
                    if (count >= maxTaps) {
                        Logger.debug("MsTapController", "direct handleClickEvent")
                        delay = 0L
                    } else {
                        Logger.debug("MsTapController", "delay handleClickEvent")
                        delay = 1000L
                    }

                    TapController.handler.sendMessageDelayed(msg, delay)
                } else {
                    // Here the player's own key code stands for the gesture: next counts as 2,
                    // previous as 3, and play/pause or any other key as 1. The message is sent at
                    // once after pending messages are cleared.
                    val resolvedCount = when (event.keyCode) {
                        KeyEvent.KEYCODE_MEDIA_NEXT -> 2
                        KeyEvent.KEYCODE_MEDIA_PREVIOUS -> 3
                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> 1
                        else -> 1
                    }
                    TouchControlLogger.logTouchControl(
                        "touch_event_received_" + event.keyCode + "_" + model.name,
                        "touch_event_received keyCode=" + event.keyCode +
                            " action=" + event.action +
                            " model=" + model +
                            " strategy=direct_keycode resolvedCount=" + resolvedCount
                    )
                    TapController.handler.removeCallbacksAndMessages(null)
                    TapController.handler
                        .sendMessage(
                            TapController.handler
                                .obtainMessage(0, resolvedCount, event.keyCode)
                        )
                }
                return true
            } else if (event != null && event.action == KeyEvent.ACTION_UP) {
                // Key-up is consumed without handling, so each press is counted only once, on its
                // key-down.
                TouchControlLogger.logTouchControl(
                    "touch_callback_swallow_up_" + event.keyCode,
                    "touch_callback_swallow_up keyCode=" + event.keyCode + " action=" + event.action
                )
                return true
            }

            return false
        }

        // Outside touch control, a media-button intent for a supported selected model can still be
        // consumed by the in-ear setting below.
        if (Intent.ACTION_MEDIA_BUTTON == intent.getAction()) {
            if (MyApplication.instance.bleDeviceModelManager
                    .findModel(SelectedDevice.selectedAddress).isSupported
            ) {
                // mmkvId is always null, so the default MMKV store is read.
                val mmkvId: String? = null
                val kv = if (TextUtils.isEmpty(mmkvId)) MMKV.defaultMMKV() else MMKV.mmkvWithID(mmkvId)
                val isHqbOpen = kv!!.getBoolean("KEY_CLOSE_IN_EAR_HQB", false)
                if (isHqbOpen) {
                    val context = AppContext.get()
                    val packageName = context.packageName
                    // The package counts as an enabled listener when its name appears anywhere in
                    // the secure setting string. A missing setting or any exception means not
                    // enabled.
                    val isEnabled = try {
                        val listeners = Settings.Secure.getString(
                            context.contentResolver,
                            "enabled_notification_listeners"
                        )
                        if (listeners != null) listeners.contains(packageName, false) else false
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    // The event is consumed only when the stored flag is set and listener access
                    // is on.
                    if (isEnabled) {
                        Logger.debug(
                            "MsMediaSessionCompatCallback",
                            "Hqb ru er is closed, do not deal with this event"
                        )
                        return true
                    }
                }
            }
        }

        Logger.debug("MsMediaSessionCompatCallback", "No deal with this event")
        TouchControlLogger.logTouchControl(
            "touch_callback_passthrough_" + event?.keyCode + "_" + event?.action,
            "touch_callback_passthrough action=" + event?.action + " keyCode=" + event?.keyCode
        )
        // Active sessions are listed through this app's notification listener component,
        // selectController picks one, and the key is passed to it.
        try {
            if (event != null) {

                val controllers = TapDispatcher.mediaSessionManager.getActiveSessions(
                    ComponentName(
                        AppContext.get().getPackageName(),
                        MsMediaControllerNotificationService::class.java.getName()
                    )
                )
                val selectedController = TapDispatcher.selectController("dispatch", controllers)
                // The event is recorded before dispatch so that, if it returns to this callback,
                // the matching step above drops it. It is recorded even when no controller was
                // selected.
                TapDispatcher.recordSyntheticEvent(event)
                if (selectedController != null) {
                    selectedController.dispatchMediaButtonEvent(event)
                }
                Logger.debug(
                    "MsTapDelegate",
                    "Dispatch keyEvent, keycode: " + event.keyCode + " - " + selectedController?.packageName
                )
            }
        } catch (e: Exception) {
            // Failures are logged and the method still returns false. One example is
            // getActiveSessions refusing access when listener permission is missing.
            Logger.error("MsTapDelegate", "e : " + e.message)
            e.printStackTrace()
        }
        return false
    }
}
