/*
 * Counts started activities to tell foreground from background, and remembers the activity most
 * recently created or resumed. The platform calls these methods once the single instance is
 * registered with the Application. The count rises on each start and falls on each stop, so its
 * step from 0 to 1 is the foreground edge and its step from 1 to 0 is the background edge. Both
 * the activity and the callbacks are held weakly, so this tracker keeps neither of them alive.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the app's activities: the one on top, and when the app enters the foreground or goes to
 * the background, which it tells its [callbacks].
 */
class AppLifecycle : Application.ActivityLifecycleCallbacks {

    interface Callback {
        fun onEnterForeground()

        fun onEnterBackground()
    }

    /**
     * A listener that has been collected is skipped, not removed, when events are sent.
     */
    val callbacks: MutableList<WeakReference<Callback>> = mutableListOf()

    private var startedCount = 0
    private var topActivity: WeakReference<Activity>? = null

    val isForeground: Boolean get() = startedCount > 0

    fun getTopActivity(): Activity? = topActivity?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        topActivity = WeakReference(activity)
    }

    /**
     * Example: opening activity B from A starts B before A stops, so the count goes 1, 2, 1 and no
     * background or foreground event fires.
     */
    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) callbacks.mapNotNull { it.get() }.forEach { it.onEnterForeground() }
    }

    override fun onActivityResumed(activity: Activity) {
        topActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) callbacks.mapNotNull { it.get() }.forEach { it.onEnterBackground() }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * The reference is cleared only if the destroyed activity is still the one held, so a newer
     * top activity is kept.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (topActivity?.get() === activity) topActivity = null
    }

    companion object {
        @JvmStatic
        val instance = AppLifecycle()
    }
}
