package com.talberix.guides

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.talberix.guides.localization.GuidesLocalizationManager
import com.talberix.guides.localization.IGuidesLocalizationListener

import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Single process-wide watcher that tracks started activities and resumed fragments through weak
 * references, so entries never keep a destroyed page alive.
 */
object GuidesWatcher : Application.ActivityLifecycleCallbacks {
    private val activityList = LinkedList<WeakReference<Activity>>()
    private val fragmentList = LinkedList<WeakReference<Fragment>>()
    private var localizationListener: IGuidesLocalizationListener? = null
    /**
     * Keyed by the activity's hash code so the same callbacks object can be found again in
     * onActivityPreDestroyed and unregistered.
     */
    private var fragmentLifecycleCallbacksMap =
        hashMapOf<Int, FragmentManager.FragmentLifecycleCallbacks?>()

    /**
     * Indicates whether any of the activities is in the foreground.
     */
    var isForeground = false

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun initialize(application: Application, localizationListener: IGuidesLocalizationListener?) {
        this.localizationListener = localizationListener
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Get the top activity, it is the last activity in the activity list.
     */
    private fun getTopActivity(): Activity? = activityList.lastOrNull()?.get()

    /**
     * Add the activity into the activity list, the latest activity will be the last one in the
     * list.
     */
    private fun addActivityToList(activity: Activity) {
        for (currentActivity in activityList) {
            if (currentActivity.get() == activity) {
                return
            }
        }

        activityList.add(WeakReference(activity))
    }

    /**
     * Remove the activity from the activity list, along with any recycled activity.
     */
    private fun removeActivityFromList(activity: Activity) {
        // Cleared references are pruned here too, so the list only shrinks when some activity
        // stops.
        activityList.removeIf { it.get() == null || it.get() == activity }
    }

    /**
     * Add the fragment into the fragment list, the latest fragment will be the last one in the
     * list.
     */
    internal fun addFragmentToList(fragment: Fragment) {
        for (currentFragment in fragmentList) {
            if (currentFragment.get() == fragment) {
                return
            }
        }

        fragmentList.add(WeakReference(fragment))
    }

    /**
     * Remove the fragment from the fragment list, along with any recycled fragment.
     */
    internal fun removeFragmentFromList(fragment: Fragment) {
        fragmentList.removeIf { it.get() == null || it.get() == fragment }
    }

    /**
     * Check whether any of the activities is in the foreground.
     */
    private fun updateState() {
        // The list holds started but not yet stopped activities, so an empty list means the app is
        // in the background.
        isForeground = activityList.size != 0
    }

    /**
     * Entry of check guide.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    fun recheckGuides() {
        getTopActivity()?.let {
            // Check the top activity and every visible fragment in the list that belongs to it.
            checkGuides(it)
            for (currentFragment in fragmentList) {
                var fragment = currentFragment.get()
                // Only fragments of the current top activity that are visible are rechecked;
                // fragments of activities further down the list are skipped.
                if (it is FragmentActivity && fragment?.activity == it && fragment.isVisible) {
                    fragment
                } else {
                    null
                }?.let { fragment ->
                    checkGuides(fragment)
                }
            }
        }
    }

    /**
     * Check the guides of the activity.
     */
    private fun checkGuides(activity: Activity) {
        GuidesManager.checkGuides(activity)
    }

    /**
     * Check the guides of the fragment, if it is attached to an activity.
     */
    private fun checkGuides(fragment: Fragment) {
        fragment.activity?.let { GuidesManager.checkGuides(fragment, it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Update locale
        localizationListener?.currentLocale?.let { GuidesLocalizationManager.updateCurrentLocale(it) }
        if (activity is FragmentActivity) {
            // Watch and recheck guides when fragment changes
            val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                    super.onFragmentResumed(fm, fragment)
                    addFragmentToList(fragment)
                    checkGuides(fragment)
                }

                override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
                    super.onFragmentPaused(fm, fragment)
                    // Pausing drops the fragment from the list and cancels its pending guide
                    // runnable, so no guide is shown on a fragment that left the screen.
                    removeFragmentFromList(fragment)
                    GuidesManager.removeRunnable(fragment)
                }
            }
            // The true flag also reports nested child fragments, so guides are checked for
            // fragments at any depth.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentLifecycleCallbacks, true
            )
            // Store the listener to unregister it when the activity is destroyed.
            fragmentLifecycleCallbacksMap[activity.hashCode()] = fragmentLifecycleCallbacks
        }
    }

    override fun onActivityStarted(activity: Activity) {
        addActivityToList(activity)
        updateState()
        // The activity is added before checking so it is already the top activity if a recheck
        // runs during the check.
        checkGuides(activity)
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Stopping, not pausing, removes the activity, so a partly covered activity still counts
        // as foreground.
        removeActivityFromList(activity)
        updateState()
        GuidesManager.apply {
            // The page is stopped, remove the runnable which was posted by this activity.
            removeRunnable(activity)
            // Notify the manager of the configuration change.
            if (activity.isChangingConfigurations) {
                onConfigurationChanged()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPreDestroyed(activity: Activity) {
        super.onActivityPreDestroyed(activity)
        // Unregister the stored fragment lifecycle listener.
        if (activity is FragmentActivity) {
            fragmentLifecycleCallbacksMap[activity.hashCode()]?.let { listener ->
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(listener)
                // The entry is set to null rather than removed, so the map keeps one key per
                // destroyed activity.
                fragmentLifecycleCallbacksMap[activity.hashCode()] = null
            }
        }
    }
}
