/*
 * On every change, hands TapDispatcher the new session list tagged "listener"; a null list is
 * passed as empty.
 */
package app.tap

import android.media.session.MediaController
import android.media.session.MediaSessionManager

/** Picks again which player the taps go to whenever the active media sessions change. */
class ActiveSessionsListener : MediaSessionManager.OnActiveSessionsChangedListener {
    override fun onActiveSessionsChanged(controllers: MutableList<MediaController>?) {
        TapDispatcher.selectController("listener", controllers.orEmpty())
    }
}
