/*
 * Drives a plain Activity through stop and restart under Robolectric, with AppLifecycle reporting
 * foreground changes only to SplashAdManager's listener. A quick return starts nothing, and a
 * return past the threshold starts HomeSplashActivity. That splash, with no ad to show, then
 * finishes itself without starting anything else.
 */
package ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.earbuds.AppConfig
import app.storage.AppContext
import com.talberix.ad.splash.HomeSplashActivity
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import java.time.Duration
import lifecycle.AppLifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash on return: only after the background threshold, and it closes back to the app when no ad comes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashAdManagerTest {
    @Test
    fun returnPastTheThresholdShowsTheSplashWhichClosesBackToTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        MMKV.initialize(app)
        // As the application registers them (the tracker is shared with the tests before).
        app.registerActivityLifecycleCallbacks(AppLifecycle.instance)
        AppLifecycle.instance.callbacks.clear()
        AppLifecycle.instance.callbacks.add(WeakReference(SplashAdManager.foregroundListener))
        // Sets the main screen class to plain Activity, the same class that is built below.
        AppConfig.mainActivityClass = Activity::class.java
        val main = Robolectric.buildActivity(Activity::class.java).setup()
        // The first start counts as entering the foreground too; this test follows later returns.
        shadowOf(app).clearNextStartedActivities()

        // Stopped and restarted at once, so the time away is far below the threshold and no splash
        // starts.
        main.pause().stop().restart().resume()
        assertNull(shadowOf(main.get()).nextStartedActivity)

        main.pause().stop()
        val backgroundAt = MMKV.defaultMMKV()!!.getLong("ad_app_enter_background_time", 0L)
        // Moves the stored background time back by the threshold plus 1 ms, so on restart the time
        // since it exceeds the threshold by at least 1 ms.
        MMKV.defaultMMKV()!!.putLong("ad_app_enter_background_time", backgroundAt - AppConfig.getBackgroundThreshold() - 1)
        main.restart()
        val splashIntent = shadowOf(main.get()).nextStartedActivity
        assertEquals(HomeSplashActivity::class.java.name, splashIntent.component!!.className)

        // Built from the captured intent, so the splash gets whatever extras the manager put in
        // it.
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java, splashIntent).setup()
        // Runs 100 ms of delayed main-looper work, enough for the no-ad path to finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(splash.get().isFinishing)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
