/*
 * Binds a found-state video to a TextureView. When the surface appears, the view's MediaPlayer
 * receives the new Surface, then the video Uri, then prepares asynchronously; no start call is
 * made here.
 */
package airpods.listener

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import com.talberix.airpodsking.widget.state.FoundStateViewNew
import logging.Logger

class VideoSurfaceListener(
    private val foundView: FoundStateViewNew,
    private val videoView: TextureView,
    private val videoUri: Uri
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        val surface = Surface(surface)

        // This call is outside the try, so an exception from setSurface propagates; a null player
        // skips it.
        foundView.mediaPlayer?.setSurface(surface)

        try {
            foundView.mediaPlayer?.setDataSource(videoView.context, videoUri)
            foundView.mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            Logger.e("FoundStateViewNew", "setDataSource error: $e")
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
    }

    /**
     * False means TextureView does not release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
