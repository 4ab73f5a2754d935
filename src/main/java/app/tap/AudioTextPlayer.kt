/*
 * Speaks text on the shared scheduler rather than the caller's thread. speak queues a
 * SpeakTextTask with no delay and without volume restore, and savedVolume holds the music volume
 * that task records.
 */
package app.tap

import android.content.Context
import android.media.AudioManager
import concurrent.ExecutorHolder
import app.storage.AppContext
import java.util.concurrent.TimeUnit

object AudioTextPlayer {
    val audioManager: AudioManager =
        AppContext.get().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var savedVolume: Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    fun speak(text: String) {
        ExecutorHolder.scheduler?.schedule(
            SpeakTextTask(text, false),
            0L,
            TimeUnit.MILLISECONDS,
        )
    }
}
