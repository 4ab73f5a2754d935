/*
 * Applies StartupState.themeResId to each activity just before it is created, so layouts inflated
 * in its onCreate already use that theme; every other lifecycle callback is left empty.
 */
package theme

import android.app.Activity
import android.app.Application
import android.os.Bundle
import startup.StartupState

/** Gives every activity the app theme the skin manager was set up with, before it is created. */
class ThemeWatcher : Application.ActivityLifecycleCallbacks {

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Zero is not a valid resource id, so it means no theme was recorded, and the activity
        // keeps the theme it already has.
        if (StartupState.themeResId != 0) activity.setTheme(StartupState.themeResId)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        var instance: ThemeWatcher? = null
    }
}
