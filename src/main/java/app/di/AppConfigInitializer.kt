/*
 * An AppInitializer that writes two AppConfig fields from the running app. The key follows the
 * package name, so renaming the package changes it.
 */
package app.di

import android.app.Application
import app.config.AppInitializer
import app.earbuds.AppConfig
import com.talberix.airpodsking.ui.MainActivity

/** Fills AppConfig for the app's modules: where the splash goes on, and how the app names itself to its server. */
class AppConfigInitializer : AppInitializer {
    override fun initialize(app: Application) {
        AppConfig.mainActivityClass = MainActivity::class.java
        AppConfig.appKey = app.packageName
    }
}
