/*
 * Keeps the Application in one process-wide lateinit field that one of the init functions sets.
 * All getters return that one object or read from it, under many alias names, so calling any of
 * them before an init throws. The same instance also answers whether the installed app is
 * debuggable and whether the system is in night mode.
 */
package app.storage

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.service.notification.NotificationListenerService
import com.talberix.airpodsking.pods.media.MsMediaControllerNotificationService

/**
 * The application, set once in Application.onCreate, and facts about it; the member names are the
 * ones the callers use.
 */
object AppContext {

    private lateinit var instance: Application

    /** Whether the event bus and other helpers log; follows [isDebug]. */
    @JvmStatic
    var logEnabled = false

    @JvmStatic
    fun init(application: Application) {
        // Always overwrites whatever instance was set before.
        instance = application
    }

    /** Takes the running application when none was set yet. */
    @JvmStatic
    fun init() {
        // Keeps an instance that is already set; otherwise it reaches the running application by
        // reflection through ActivityThread.
        if (!::instance.isInitialized) {
            // If this returns null, the cast on the next line throws.
            val current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
            instance = current as Application
        }
    }

    /**
     * Every accessor returns the same instance; the Context variants only widen the type.
     */
    @JvmStatic fun get(): Application = instance
    @JvmStatic fun app(): Application = instance
    @JvmStatic fun application(): Application = instance
    @JvmStatic fun getApplication(): Application = instance
    @JvmStatic fun appContext(): Context = instance
    @JvmStatic fun getAppContext(): Context = instance
    @JvmStatic fun context(): Context = instance
    @JvmStatic fun getContext(): Context = instance
    @JvmStatic fun packageName(): String = instance.packageName
    @JvmStatic fun getPackageName(): String = instance.packageName

    /**
     * Reads the debuggable flag of the installed application's info rather than a build-time
     * constant.
     */
    @JvmStatic
    fun isDebug(): Boolean = instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Whether the system is in night mode. */
    @JvmStatic
    fun isSystemDarkMode(): Boolean =
        instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** The app's notification listener, whose component the notification-access settings page highlights. */
    @JvmStatic
    fun getNotificationListener(): NotificationListenerService = MsMediaControllerNotificationService()

    /**
     * Three more names for the same night-mode check.
     */
    @JvmStatic fun isDarkMode() = isSystemDarkMode()
    @JvmStatic fun isNightMode() = isSystemDarkMode()
    @JvmStatic fun isModeEnabled() = isSystemDarkMode()

}
