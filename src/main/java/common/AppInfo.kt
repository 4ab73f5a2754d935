/*
 * Every reader goes through AppContext, which must be ready first. Nothing is cached, so each call
 * asks the package manager again, and the aliases only forward.
 */
package common

import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import app.earbuds.AppConfig
import app.storage.AppContext

/** The app's name, version, icon and channel, read from its package; the names are the callers'. */
object AppInfo {

    /**
     * Flags 0 ask for the basic package fields, which is all the version readers need.
     */
    private fun packageInfo(): PackageInfo =
        AppContext.get().packageManager.getPackageInfo(AppContext.getPackageName(), 0)

    @JvmStatic
    fun appName(): String = AppContext.get().applicationInfo.loadLabel(AppContext.get().packageManager).toString()

    @JvmStatic fun getName() = appName()
    @JvmStatic fun getAppName() = appName()

    @JvmStatic
    fun versionName(): String = packageInfo().versionName ?: ""

    @JvmStatic fun getVersionName() = versionName()
    @JvmStatic fun appVersionName() = versionName()
    @JvmStatic fun appVersion() = versionName()

    @Suppress("DEPRECATION")
    @JvmStatic
    fun versionCode(): Int = packageInfo().versionCode

    @JvmStatic fun getVersionCode() = versionCode()

    @JvmStatic
    fun icon(): Drawable = AppContext.get().applicationInfo.loadIcon(AppContext.get().packageManager)

    @JvmStatic fun getIcon() = icon()
    @JvmStatic fun getAppIcon() = icon()

    @JvmStatic
    fun appChannel(): String = AppConfig.channel
}
