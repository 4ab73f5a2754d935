/*
 * Service base that builds Hilt's service component lazily and, before the platform onCreate runs,
 * casts it to ServiceInjectorBase and passes this service to its a method; a subclass that is not
 * an MsPodService fails that cast.
 */
package base

import android.app.Service
import app.di.ServiceInjectorBase
import com.ap.common.service.MsPodService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt's base of [MsPodService]: its fields are injected from the service component in onCreate. */
abstract class BaseNotificationService : Service(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injection comes before super.onCreate, so the fields are already set when the rest of
        // startup runs.
        if (!injected) {
            injected = true
            (generatedComponent() as ServiceInjectorBase).a(this as MsPodService)
        }
        super.onCreate()
    }
}
