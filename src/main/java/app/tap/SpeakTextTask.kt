/*
 * Speaks one text from the scheduler: it records the current music volume, installs a fresh
 * progress listener on the shared engine, and appends the utterance to the engine's queue.
 */
package app.tap

import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import logging.Logger
import app.hearing.SpeechReport

class SpeakTextTask(private val text: String, private val restoreVolume: Boolean) : Runnable {
    override fun run() {
        AudioTextPlayer.savedVolume = AudioTextPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        SpeechReport.tts?.setOnUtteranceProgressListener(PlaybackProgressListener(restoreVolume))
        val params = Bundle()
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1.0f)
        // The utterance ID is the current time in milliseconds; with no engine the call is skipped
        // and null is logged.
        Logger.debug("playBattery success = " + SpeechReport.tts?.speak(text, TextToSpeech.QUEUE_ADD, params, System.currentTimeMillis().toString()))
    }
}
