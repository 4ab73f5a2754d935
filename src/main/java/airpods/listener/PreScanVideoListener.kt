/*
 * Feeds a pre-scan confirmation video into a TextureView. Once the surface exists, the view's
 * MediaPlayer gets it as output, then the Uri as source, then prepares asynchronously; nothing
 * here starts playback.
 */
package airpods.listener

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import com.talberix.airpodsking.widget.state.PreScanConfirmationView
import logging.Logger

class PreScanVideoListener(
    private val scanView: PreScanConfirmationView,
    private val videoView: TextureView,
    private val videoUri: Uri
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val videoSurface = Surface(surface)
        
        // 设置视频
        scanView.mediaPlayer?.setSurface(videoSurface)
        
        try {
            scanView.mediaPlayer?.setDataSource(videoView.context, videoUri)
            scanView.mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            Logger.e("PreScanConfirmationView", "setDataSource error: $e")
        }
    }
    
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }
    
    /**
     * False keeps TextureView from releasing the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }
    
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
