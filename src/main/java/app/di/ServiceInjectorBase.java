/*
 * Declares one abstract injection method per service for the concrete service component to
 * implement; unlike the other bases, it has no bridging methods.
 */
package app.di;

import com.ap.common.service.MsPodService;
import com.ap.common.service.NotificationTileService;

import dagger.hilt.internal.GeneratedComponent;

/** One service's component, with an injection method for each service the app runs. */
public abstract class ServiceInjectorBase implements GeneratedComponent,
    dagger.hilt.android.components.ServiceComponent {

  public abstract void a(MsPodService service);

  public abstract void b(NotificationTileService service);
}
