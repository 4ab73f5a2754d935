/*
 * Turns guide actions into implicit view intents, opening a deep link, or a video URL typed as
 * MP4, and logs any exception from starting the activity instead of throwing it.
 */
package com.talberix.guides.actionhandler

import android.content.Context
import android.content.Intent
import android.net.Uri

import logging.Logger

class DefaultGuidesActionHandler : IGuidesActionHandler {

    companion object {
        private const val TAG = "DefaultGuideActionHandler"
        private const val VIDEO_PLAY_DATA_TYPE = "video/mp4"
    }

    override fun handleDeeplink(context: Context, deeplink: String?) {
        // A null link returns before any intent is built, so nothing is started or logged.
        deeplink ?: return
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(deeplink)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
    }

    override fun handleVideoPlay(context: Context, videoUrl: String?, title: String?) {
        videoUrl ?: return
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Data and type are set in one call because setting either one alone clears the other.
            intent.setDataAndType(Uri.parse(videoUrl), VIDEO_PLAY_DATA_TYPE)
            context.startActivity(intent)
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
    }
}
