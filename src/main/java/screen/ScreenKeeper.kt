/*
 * Toggles FLAG_KEEP_SCREEN_ON on the window of the activity that AppLifecycle last saw created or
 * resumed.
 */
package screen

import android.view.WindowManager
import lifecycle.AppLifecycle

/** Keeps the screen of the activity on top awake, or lets it sleep again. */
object ScreenKeeper {
    @JvmStatic
    fun setKeepScreenOn(keepOn: Boolean) {
        // With no live top activity the call does nothing; the flag belongs to one window, so it
        // does not carry over to later activities.
        val window = AppLifecycle.instance.getTopActivity()?.window ?: return
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
