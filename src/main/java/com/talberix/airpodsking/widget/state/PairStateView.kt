/*
 * Shows the pairing guidance: a tip text, a looping model video or a still image, and a spinning
 * loading icon. showModel picks the media from the model and dialog style, and always frees any
 * earlier player first, so at most one MediaPlayer is held in mediaPlayer. showLoading starts the
 * spinner, and resetView stops it, frees the player and hides the pairing sections again.
 */
package com.talberix.airpodsking.widget.state

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.widget.LinearLayout
import airpods.listener.PairVideoSurfaceListener
import app.ads.AppConstants
import app.storage.AppContext
import app.earbud.PodDevice
import logging.Logger
import com.bumptech.glide.Glide
import com.talberix.airpodsking.R
import com.talberix.airpodsking.databinding.ViewPairStateBinding

class PairStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    val binding: ViewPairStateBinding

        /**
         * Owned by this view: created in showModel and set back to null by releasePlayer.
         */
        var mediaPlayer: MediaPlayer? = null

        /**
         * Created lazily by showLoading and reused on later calls; resetView ends it.
         */
        var loadingAnimator: ObjectAnimator? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pair_state, this, true)
        binding = ViewPairStateBinding.bind(view)
    }

    /**
     * 显示耳机型号和对应视频/图片引导
     */
    fun showModel(model: PodDevice.AirPodsModel?) {
        val b = binding
        b.tvPairTip.visibility = VISIBLE

        // An unknown model stops any video and hides both media views, leaving only the fixed tip
        // text.
        if (model == null) {
            // 未知型号
            releasePlayer()
            b.videoModelConnect.visibility = GONE
            b.ivModel.visibility = GONE
            b.tvPairTip.setText("请在系统蓝牙弹窗中完成配对，成功后会自动继续识别")
            return
        }

        // 更新提示文案（仅文案，不修改布局），只依赖耳机型号
        val tipRes = model.tipResId()
        // -1 from tipResId marks "no tip resource"; any other value is loaded as a string.
        b.tvPairTip.text = if (tipRes != -1) context.getString(tipRes) else "请按提示完成耳机配对，配对成功后会自动继续识别"

        // The dialog style 2 follows AppContext.isModeEnabled(); 1 always uses the connect video; any
        // other value uses the fallback video.
        val useConnectVideo = if (AppConstants.getShowDialogStyle() == 2) {
            AppContext.isModeEnabled()
        } else {
            AppConstants.getShowDialogStyle() == 1
        }
        // Example: with style 2 and the mode enabled this picks connectVideoRes; with style 0 it
        // picks fallbackVideoRes.
        val videoResId = if (useConnectVideo) model.connectVideoRes() else model.fallbackVideoRes()

        if (videoResId != -1) {
            releasePlayer()
            // The player loops, and the prepared listener set below starts it once asynchronous
            // preparation ends.
            mediaPlayer = MediaPlayer().apply {
                isLooping = true
                setOnCompletionListener {}
            }
            // Builds an android.resource URI from the package name and the raw resource id.
            val videoUri = Uri.parse(
                "android.resource://${AppContext.app().packageName}/$videoResId"
            )
            b.videoModelConnect.surfaceTextureListener = PairVideoSurfaceListener(this, videoUri)
            // surfaceTexture is null until the TextureView's texture is available; in that case
            // this block is skipped and only the listener set above holds the URI.
            b.videoModelConnect.surfaceTexture?.let { st ->
                val surface = Surface(st)
                // The surface and data source must be set before prepareAsync; errors here are
                // logged and the video view is still made visible.
                try {
                    mediaPlayer?.setSurface(surface)
                    mediaPlayer?.setDataSource(context, videoUri)
                    mediaPlayer?.setOnPreparedListener { it.start() }
                    mediaPlayer?.prepareAsync()
                } catch (e: Exception) {
                    Logger.error("PairStateView", "playDeviceVideo immediate error: ${e.message}")
                }
            }
            b.videoModelConnect.visibility = VISIBLE
            b.ivModel.visibility = GONE
        } else {
            // No video for this model: fall back to a still image, or hide both media views when
            // the image id is also -1.
            val imageResId = model.modelImageRes()
            releasePlayer()
            if (imageResId != -1) {
                b.videoModelConnect.visibility = GONE
                b.ivModel.visibility = VISIBLE
                Glide.with(AppContext.app())
                    .load(model.modelImageRes())
                    .into(b.ivModel)
            } else {
                b.videoModelConnect.visibility = GONE
                b.ivModel.visibility = GONE
            }
        }
    }

    /**
     * 显示加载动画
     */
    fun showLoading() {
        // Built once: the icon turns to 360 degrees every 1.5 s and repeats forever; later calls
        // restart the same animator.
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(
                binding.ivBondLoading,
                "rotation",
                360f
            ).apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
            }
        }
        binding.llPair.visibility = android.view.View.VISIBLE
        binding.tvBondTip.visibility = android.view.View.VISIBLE
        loadingAnimator?.start()
    }

    /**
     * 重置所有视图到初始状态
     */
    fun resetView() {
        // end() jumps the rotation to its final value. The retry and settings click listeners are
        // cleared so old callbacks cannot fire; tvPairTip, ivModel and videoModelConnect keep
        // their visibility.
        loadingAnimator?.end()
        releasePlayer()
        binding.llPair.visibility = android.view.View.GONE
        binding.llConnect.visibility = android.view.View.GONE
        binding.llObtainSignal.visibility = android.view.View.GONE
        binding.tvBondTip.visibility = android.view.View.GONE
        binding.tvRetryConnect.visibility = android.view.View.GONE
        binding.tvRetryConnect.setOnClickListener(null)
        binding.tvGoBluetoothSettings.visibility = android.view.View.GONE
        binding.tvGoBluetoothSettings.setOnClickListener(null)
    }


        /**
         * Stops and releases the player, then clears the field; does nothing when no player is
         * held.
         */
        fun releasePlayer() { mediaPlayer?.stop(); mediaPlayer?.release(); mediaPlayer = null }



}
