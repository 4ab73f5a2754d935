/*
 * Tracks how many activities are started and which one resumed last, and uses these lifecycle
 * events to show or hide each float view held by FloatWindowManager. A resume sets view visibility
 * by show pattern and activity filter. A stop that finishes an activity dismisses views attached
 * to its window. A stop that leaves no activity started applies background visibility.
 * Current-activity-pattern views are skipped by both visibility passes.
 */
package app.floatwindow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import floatwindow.FloatWindowManager
import com.lzf.easyfloat.enums.ShowPattern
import java.lang.ref.WeakReference

class FloatActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Both fields live in the companion, so every instance of this callback shares one count and
     * one last-resumed reference.
     */
    companion object {
        /** Activities started and not stopped; none means the app is in the background. */
        var startedCount = 0

        /** The activity resumed last. */
        var currentActivityRef: WeakReference<Activity>? = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef?.clear()
        currentActivityRef = WeakReference(activity)
        for (entry in FloatWindowManager.floatViews) {
            val key = entry.key
            val config = entry.value.config
            val showPattern = config.showPattern
            if (showPattern == ShowPattern.CURRENT_ACTIVITY) {
                continue
            }
            // Example: a background-pattern view goes GONE on any resume; any other non-current
            // pattern with needShow true goes VISIBLE unless this activity's class name is in its
            // filter set.
            val show = when (showPattern) {
              ShowPattern.BACKGROUND -> false
                else -> {
                    if (!config.needShow) {
                        continue
                    }
                    !config.filterSet.contains(activity.componentName.className)
                }
            }
            FloatWindowManager.floatViews[key].let {
                // needShow is passed as the initial-show flag, taken as true when the entry is no
                // longer in the map.
                val initialShow = it?.config?.needShow ?: true
                val visibility = if (show) View.VISIBLE else View.GONE
                FloatWindowManager.getFloatView(key)?.setVisibility(visibility, initialShow)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) {
        // Returns early when another activity is still started and this one is not finishing,
        // since neither dismissal nor background handling applies then.
        startedCount--
        if (!activity.isFinishing && startedCount > 0) {
            return
        }
        for (entry in FloatWindowManager.floatViews) {
            val key = entry.key
            val entry = entry.value
            if (activity.isFinishing) {
                val token = entry.layoutParams().token
                // A matching window token means the view was added on this activity's window, so
                // it is dismissed before that window goes away.
                if (token != null && token == activity.window?.decorView?.windowToken) {
                    FloatWindowManager.dismissFloat(key, true)
                }
            }
            val entryConfig = entry.config
            //只要有一个activity没有被stop,进程就不是后台
            if (startedCount <= 0 && entryConfig.showPattern != ShowPattern.CURRENT_ACTIVITY) {
                // On entering the background, a foreground-pattern view is hidden, and any other
                // pattern shows only when needShow is true.
                val show = entryConfig.showPattern != ShowPattern.FOREGROUND && entryConfig.needShow
                val visibility = if (show) View.VISIBLE else View.GONE
                val initialShow = FloatWindowManager.floatViews[key]?.config?.needShow ?: true
                FloatWindowManager.getFloatView(key)?.setVisibility(visibility, initialShow)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
