/*
 * Reacts to the progress of spoken utterances: onStart takes transient media audio focus, and
 * onDone or onError release it through AudioFocusHelper. When built with restoreVolume, the end
 * callbacks set the music stream back to AudioTextPlayer.savedVolume, and onStart schedules
 * ServiceStarter(1) one second later.
 */
package app.tap

import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.speech.tts.UtteranceProgressListener
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import app.audio.AudioFocusHelper
import app.di.ServiceStarter
import concurrent.ExecutorHolder
import java.util.concurrent.TimeUnit
import logging.Logger

/**
 * Log tag shared by all three callbacks.
 */
private const val TAG = "AudioTextPlayer"

class PlaybackProgressListener(private val restoreVolume: Boolean) : UtteranceProgressListener() {
    override fun onDone(utteranceId: String) {
        Logger.info(TAG, "playBattery onDone")
        if (restoreVolume) {
            // Restores the level SpeakTextTask recorded before speaking; FLAG_PLAY_SOUND makes the
            // system play a feedback tone on the change.
            AudioTextPlayer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AudioTextPlayer.savedVolume, AudioManager.FLAG_PLAY_SOUND)
        }
        AudioFocusHelper.releaseAudioFocus()
    }

    override fun onError(utteranceId: String?) {
        Logger.info(TAG, "playBattery onError")
        // Mirrors onDone, so a failed utterance also gives focus back.
        if (restoreVolume) {
            AudioTextPlayer.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AudioTextPlayer.savedVolume, AudioManager.FLAG_PLAY_SOUND)
        }
        AudioFocusHelper.releaseAudioFocus()
    }

    override fun onStart(utteranceId: String?) {
        Logger.info(TAG, "playBattery onStart")
        // Take transient audio focus while the text is spoken
        val audioManager = AudioFocusHelper.audioManager
        Logger.info("AudioController", "isMusicActive : " + audioManager.isMusicActive)
        val listener = AudioFocusHelper.focusListener
        // API 26 and up needs a focus request object, which is stored in
        // AudioFocusHelper.focusRequest; older releases use the stream-based call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            val request = AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(AudioAttributesCompat.wrap(attributes)!!)
                .setOnAudioFocusChangeListener(listener)
                .build()
            AudioFocusHelper.focusRequest = request
            if (request != null) {
                AudioManagerCompat.requestAudioFocus(audioManager, request)
            }
        } else {
            audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }
        if (restoreVolume) {
            // Runs only when volume restore was asked for; the task runs after 1000 ms on the
            // shared scheduler and is skipped if the scheduler is null.
            ExecutorHolder.scheduler?.schedule(ServiceStarter(1), 1000L, TimeUnit.MILLISECONDS)
        }
    }
}
