/*
 * Looks up the views of a floating pod layout once, in the constructor, and keeps them as fields
 * that the three methods share. updateTextColors and updateVideoAnimation both read the dialog
 * style setting to choose between dark and light resources: one for the charge label colour, the
 * other for the looping pod and case videos. refreshViewLists rebuilds two view lists from the
 * fields. None of the methods relies on another having run first.
 */
package app.floating

import android.bluetooth.BluetoothDevice
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import app.storage.AppContext
import app.coroutine.CoroutineLaunchers
import app.earbud.PodDevice
import logging.Logger
import app.ads.AppConstants

class PodViewDelegate(floatingView: ConstraintLayout) {
    val podVideo: VideoView = floatingView.findViewById(2131232354)
    val caseVideo: VideoView = floatingView.findViewById(2131232350)
    val leftChargeText: TextView = floatingView.findViewById(2131232281)
    val rightChargeText: TextView = floatingView.findViewById(2131232299)
    val caseChargeText: TextView = floatingView.findViewById(2131232252)
    val singlePodChargeText: TextView = floatingView.findViewById(2131232305)
    /**
     * The only view field typed nullable; updateTextColors skips it when it is null, and
     * refreshViewLists puts it in neither list.
     */
    val extraChargeText: TextView? = floatingView.findViewById(2131232268)
    val singlePodBatteryImg: ImageView = floatingView.findViewById(2131231138)
    val leftBatteryImg: ImageView = floatingView.findViewById(2131231117)
    val rightBatteryImg: ImageView = floatingView.findViewById(2131231131)
    val caseBatteryImg: ImageView = floatingView.findViewById(2131231101)
    val leftInEarImg: ImageView = floatingView.findViewById(2131231743)
    val rightInEarImg: ImageView = floatingView.findViewById(2131232019)
    val leftPodImg: ImageView = floatingView.findViewById(2131231119)
    val rightPodImg: ImageView = floatingView.findViewById(2131231133)
    val casePodImg: ImageView = floatingView.findViewById(2131231103)
    val singlePodModelImg: ImageView = floatingView.findViewById(2131231139)
    val noDeviceImg: ImageView = floatingView.findViewById(2131231123)
    val visibleViews = ArrayList<View>()
    val inEarViews = ArrayList<View>()

    /**
     * Style 2 follows the system's dark mode, and any other style counts as dark only when it is
     * 1. Dark picks the first colour resource, light the second. For example, style 2 on a dark
     * system gives the first colour, and style 0 gives the second whatever the system does.
     */
    fun updateTextColors() {
        val darkColor = CoroutineLaunchers.getColor(
            if (if (AppConstants.getShowDialogStyle() == 2) AppContext.isSystemDarkMode() else AppConstants.getShowDialogStyle() == 1) 2131034170 else 2131034171
        )
        leftChargeText.setTextColor(darkColor)
        rightChargeText.setTextColor(darkColor)
        caseChargeText.setTextColor(darkColor)
        singlePodChargeText.setTextColor(darkColor)
        extraChargeText?.setTextColor(darkColor)
    }

    fun updateVideoAnimation(device: BluetoothDevice?, podDevice: PodDevice?) {
        // A null podDevice returns before any other step, so videos that are already playing keep
        // playing.
        if (podDevice == null) return

        val isAnimationSupported = podDevice.supportsAnimation()
        // A light pod video id of -1 turns animation off; only this one id is tested here.
        val hasAnimation = podDevice.videoResources().podVideoLight() != -1
        val shouldAnimate = isAnimationSupported && device != null && hasAnimation
        val isPlayingPod = podVideo.isPlaying
        val isPlayingCase = caseVideo.isPlaying

        Logger.log(
            "PodViewDelegate",
            "updateVideoAnimation shouldShow = $shouldAnimate, videoPod.isPlaying = $isPlayingPod, videoCase.isPlaying = $isPlayingCase"
        )

        if (!shouldAnimate) {
            podVideo.stopPlayback()
            caseVideo.stopPlayback()
            return
        }

        // Skipped while the video is playing, so repeated calls neither reload nor restart it; the
        // prepared listener turns on looping once the media is ready.
        if (!podVideo.isPlaying) {
            podVideo.setOnPreparedListener { it.isLooping = true }
            // Style 0 gives the light video, style 2 gives the dark one only on a dark system, and
            // any other style gives the dark one. For example, style 1 gives dark, and style 2 on
            // a light system gives light.
            val podAnimResId = if (AppConstants.getShowDialogStyle() == 0) {
                podDevice.videoResources().podVideoLight()
            } else if (AppConstants.getShowDialogStyle() == 2) {
                val isDarkMode = AppConstants.getShowDialogStyle() == 2 && AppContext.isSystemDarkMode()
                if (isDarkMode || AppConstants.getShowDialogStyle() == 1) {
                    podDevice.videoResources().podVideoDark()
                } else {
                    podDevice.videoResources().podVideoLight()
                }
            } else {
                podDevice.videoResources().podVideoDark()
            }
            val podUri =
                Uri.parse("android.resource://" + podVideo.context.packageName + "/" + podAnimResId)
            podVideo.setVideoURI(podUri)
            // Puts the video's surface above the window so it is drawn over the other views.
            podVideo.setZOrderOnTop(true)
            podVideo.start()
        }

        if (!caseVideo.isPlaying) {
            caseVideo.setOnPreparedListener { it.isLooping = true }
            // Same choice as for the pod video: light for style 0 or for style 2 on a light
            // system, dark otherwise.
            val caseAnimResId = if (AppConstants.getShowDialogStyle() == 0 || AppConstants.getShowDialogStyle() == 2 && !(AppConstants.getShowDialogStyle() == 2 && AppContext.isSystemDarkMode())) {
                podDevice.videoResources().caseVideoLight()
            } else {
                podDevice.videoResources().caseVideoDark()
            }
            val caseUri =
                Uri.parse("android.resource://" + caseVideo.context.packageName + "/" + caseAnimResId)
            caseVideo.setVideoURI(caseUri)
            caseVideo.setZOrderOnTop(true)
            caseVideo.start()
        }
    }

    /**
     * Clearing first keeps repeated calls from duplicating entries. visibleViews ends with ten
     * views (both videos, four charge labels, four battery images) and inEarViews with six images;
     * noDeviceImg and extraChargeText go in neither.
     */
    fun refreshViewLists() {
        visibleViews.clear()
        inEarViews.clear()

        visibleViews.add(podVideo)
        visibleViews.add(caseVideo)
        visibleViews.add(leftChargeText)
        visibleViews.add(rightChargeText)
        visibleViews.add(caseChargeText)
        visibleViews.add(singlePodChargeText)
        visibleViews.add(leftBatteryImg)
        visibleViews.add(rightBatteryImg)
        visibleViews.add(caseBatteryImg)
        visibleViews.add(singlePodBatteryImg)

        inEarViews.add(leftInEarImg)
        inEarViews.add(rightInEarImg)
        inEarViews.add(leftPodImg)
        inEarViews.add(rightPodImg)
        inEarViews.add(casePodImg)
        inEarViews.add(singlePodModelImg)
    }
}
