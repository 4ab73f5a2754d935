/*
 * Tile service base built like the notification service base: the lazily made Hilt component is
 * cast to ServiceInjectorBase and its b method receives this service, so every subclass must be a
 * NotificationTileService.
 */
package base

import android.service.quicksettings.TileService
import app.di.ServiceInjectorBase
import com.ap.common.service.NotificationTileService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt's base of [NotificationTileService]: its fields are injected in onCreate. */
abstract class BaseTileService : TileService(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Guarded so that a repeated onCreate on the same instance does not inject twice.
        if (!injected) {
            injected = true
            (generatedComponent() as ServiceInjectorBase).b(this as NotificationTileService)
        }
        super.onCreate()
    }
}
