/*
 * Supplies the guide action callbacks for video playback and deeplinks; both bodies are empty, so
 * neither action has any effect.
 */
package com.talberix.guides.domain

import android.content.Context
import com.talberix.guides.actionhandler.IGuidesActionHandler

class GuidesActionHandler : IGuidesActionHandler {
    override fun handleVideoPlay(context: Context, videoId: String?, title: String?) {
    }

    override fun handleDeeplink(context: Context, deeplink: String?) {
    }

}
