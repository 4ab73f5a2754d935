/*
 * Holds one shared AudioManager and focus listener for giving up audio focus, and sends synthetic
 * media-button presses through the system. On API 26 and later, focus is abandoned through the
 * stored focusRequest, which has to be assigned beforehand; older versions abandon by listener
 * instead.
 */
package app.audio

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.view.InputDevice
import android.view.KeyEvent
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import app.storage.AppContext
import logging.Logger

object AudioFocusHelper {

    val audioManager =
        AppContext.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Stays null until assigned; while it is null, releaseAudioFocus on API 26 and later only logs
     * and abandons nothing.
     */
    var focusRequest: AudioFocusRequestCompat? = null
    val focusListener = AudioFocusListener()

    /**
     * 释放音频焦点
     */
    fun releaseAudioFocus() {
        Logger.e("IN_EAR_TRACE", "audio_release_focus")
        if (Build.VERSION.SDK_INT >= 26) {
            if (focusRequest != null) {
                Logger.e(
                    "AudioController", "abandonAudioFocusRequest result : " + AudioManagerCompat.abandonAudioFocusRequest(
                        audioManager, focusRequest!!
                    )
                )
            }
        } else {
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    fun sendMediaKey(keyCode: Int) {
        val audioManager =
            AppContext.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, keyCode).apply {
            source = InputDevice.SOURCE_ANY
        }
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, keyCode).apply {
            source = InputDevice.SOURCE_ANY
        }
        // A down event followed by an up event, both with the same key code, so receivers see one
        // complete key press.
        audioManager.dispatchMediaKeyEvent(downEvent)
        audioManager.dispatchMediaKeyEvent(upEvent)
    }

}
