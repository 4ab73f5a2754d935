/*
 * Plays the raw resource R.raw.silence_3s at zero volume through one MediaPlayer kept in player.
 * It runs an optional callback right after start and another when playback completes. play always
 * calls stop first, which detaches the old completion listener, stops the old player and releases
 * it, so this object keeps at most one player. On completion the player releases itself and player
 * is cleared. Exceptions in any step are logged and swallowed rather than thrown.
 */
package app.hearing;

import android.media.MediaPlayer;

import androidx.compose.runtime.internal.StabilityInferred;

import com.talberix.airpodsking.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logger;

import app.storage.AppContext;

@StabilityInferred(parameters = 0)
public final class SilentSoundPlayer {

    /**
     * Null when nothing is playing, or once release has run.
     */
    public MediaPlayer player;

    public final void play(Function0<Unit> function0, final Function0<Unit> function02) {
        try {
            // Clears any earlier player first, so its completion listener can't fire later and
            // release the player created below.
            stop();
            // MediaPlayer.create returns null when the resource can't be prepared; then nothing
            // plays and neither callback runs.
            MediaPlayer mediaPlayerCreate = MediaPlayer.create(AppContext.getContext(), R.raw.silence_3s);
            if (mediaPlayerCreate != null) {
                mediaPlayerCreate.setVolume(0.0f, 0.0f);
                mediaPlayerCreate.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override // android.media.MediaPlayer.OnCompletionListener
                    public void onCompletion(MediaPlayer mp) {
                        Function0<Unit> function03 = function02;
                        if (function03 != null) {
                            function03.invoke();
                        }
                        SilentSoundPlayer.this.release();
                    }
                });
                mediaPlayerCreate.start();
                if (function0 != null) {
                    function0.invoke();
                }
            } else {
                mediaPlayerCreate = null;
            }
            this.player = mediaPlayerCreate;
        } catch (Exception exc) {
            Logger.e("SilentSoundPlayer", "enter play,exception : " + exc.getMessage());
        }
    }

    public final void release() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception exc) {
            Logger.e("SilentSoundPlayer", "releasePlayer exception : " + exc.getMessage());
        } finally {
            this.player = null;
        }
    }

    public final void stop() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                // Detached before stopping, so the old player's callback can never call release
                // again.
                mediaPlayer.setOnCompletionListener(null);
            }
            MediaPlayer mediaPlayer2 = this.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
            }
        } catch (Exception exc) {
            Logger.e("SilentSoundPlayer", "enter ,exception : " + exc.getMessage());
        } finally {
            // release runs in finally, so player ends up null even when stop threw.
            release();
        }
    }
}
