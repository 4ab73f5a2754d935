/*
 * Each focus change is written to the log with its raw code; nothing is paused or ducked here.
 */
package app.audio

import android.media.AudioManager
import logging.Logger

/** The listener audio focus is requested and abandoned with while a text is spoken; it only logs the changes. */
class AudioFocusListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        Logger.info("AudioController", "onAudioFocusChange : $focusChange")
    }
}
