/*
 * Judges whether the transport action named by transportAction changed the controller's playback
 * state away from beforeState, which the caller supplies. If it did, run records a playback-state
 * override in TapDispatcher and schedules ReprimeTask and StartWatcherTask 900 ms later. If not,
 * it drops this session's override, if one exists, and falls back to
 * TapDispatcher.dispatchMediaKey with the original key code. Both outcomes are logged with the
 * states before and after.
 */
package app.tap

import android.media.session.MediaController
import android.media.session.PlaybackState
import app.ads.TouchControlLogger
import app.coroutine.CoroutineLaunchers

class TransportDispatchRunnable(
    private val controller: MediaController,
    private val keyCode: Int,
    private val beforeState: Int?,
    private val transportAction: String,
) : Runnable {
    override fun run() {
        val afterState = controller.playbackState?.state
        TouchControlLogger.logTouchControl(
            "touch_dispatch_transport_result_" + keyCode + "_" + controller.packageName,
            "touch_dispatch_transport_result keyCode=" + keyCode +
                " target=" + controller.packageName +
                " beforeState=" + beforeState +
                " afterState=" + afterState +
                " action=" + transportAction
        )
        // Whether the transport command visibly changed the playback state; otherwise fall back to a media key.
        val transportHandled = when (transportAction) {
            "play" -> beforeState != PlaybackState.STATE_PLAYING &&
                beforeState != PlaybackState.STATE_BUFFERING &&
                (afterState == PlaybackState.STATE_PLAYING || afterState == PlaybackState.STATE_BUFFERING)

            "pause" -> beforeState != PlaybackState.STATE_PAUSED &&
                beforeState != PlaybackState.STATE_STOPPED &&
                (afterState == PlaybackState.STATE_PAUSED || afterState == PlaybackState.STATE_STOPPED)

            "previous", "next" -> afterState == PlaybackState.STATE_PLAYING || afterState == PlaybackState.STATE_BUFFERING
            else -> afterState != null && afterState != beforeState
        }
        // Play with beforeState PAUSED and afterState PLAYING succeeds, while PLAYING before and
        // after fails. Previous and next look only at the state after. An unrecognised action
        // succeeds on any change to a non-null state, and a null beforeState counts as different.
        if (transportHandled) {
            TapDispatcher.setPlaybackStateOverride(controller, afterState)
            TouchControlLogger.logTouchControl(
                "touch_dispatch_done_transport_" + keyCode + "_" + controller.packageName,
                "touch_dispatch_done keyCode=" + keyCode + " target=" + controller.packageName + " mode=transport"
            )
            CoroutineLaunchers.launchDelayed(900L, ReprimeTask())
            CoroutineLaunchers.launchDelayed(900L, StartWatcherTask())
        } else {
            // This uses the same lock as the callback's event list. The override is cleared only
            // when its token hash matches this controller's session token, so another session's
            // override stays in place.
            synchronized(TapDispatcher) {
                if (TapDispatcher.playbackStateOverride?.tokenHash == controller.sessionToken.hashCode()) {
                    TapDispatcher.playbackStateOverride = null
                    TouchControlLogger.logTouchControl(
                        "touch_playback_state_override_clear_" + controller.packageName,
                        "touch_playback_state_override_clear target=" + controller.packageName +
                            " tokenHash=" + controller.sessionToken.hashCode()
                    )
                }
            }
            TouchControlLogger.logTouchControl(
                "touch_dispatch_transport_fallback_" + keyCode + "_" + controller.packageName,
                "touch_dispatch_transport_fallback keyCode=" + keyCode +
                    " target=" + controller.packageName +
                    " beforeState=" + beforeState +
                    " afterState=" + afterState +
                    " action=" + transportAction
            )
            TapDispatcher.dispatchMediaKey(controller, keyCode)
        }
    }
}
