/*
 * Starts a pair-state video once the TextureView's surface exists. It wraps the SurfaceTexture in
 * a Surface for the view's MediaPlayer and starts playback when asynchronous preparation finishes.
 */
package airpods.listener

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import com.talberix.airpodsking.widget.state.PairStateView
import logging.Logger

class PairVideoSurfaceListener(
    private val pairView: PairStateView,
    private val videoUri: Uri
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        val surface = Surface(surface)
        // A null mediaPlayer skips every call; exceptions from the surface, data source or prepare
        // steps are logged, not rethrown.
        try {
            pairView.mediaPlayer?.setSurface(surface)
            pairView.mediaPlayer?.setDataSource(pairView.context, videoUri)
            pairView.mediaPlayer?.setOnPreparedListener { it.start() }
            pairView.mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            Logger.e("PairStateView", "playDeviceVideo error: ${e.message}")
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
