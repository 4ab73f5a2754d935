/*
 * Copies values from AppComponent into fields of two service types. Both receive appScope,
 * outputPresentationStore and a factory from eventConnectDeviceViewModelFactory(). Only
 * MsPodService also gets dataBridge.
 */
package app.di;

import com.ap.common.service.MsPodService;
import com.ap.common.service.NotificationTileService;

public final class ServiceInjector extends ServiceInjectorBase {
    public final AppComponent appComponent;

    public ServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void a(MsPodService msPodService) {
        msPodService.serviceState = appComponent.dataBridge.get();
        msPodService.outputPresentationStore = appComponent.outputPresentationStore.get();
        msPodService.appScope = appComponent.appScope.get();
        // Comes from a method call on AppComponent, not from a provider field read through get().
        msPodService.eventConnectDeviceViewModelFactory = appComponent.eventConnectDeviceViewModelFactory();
    }

    @Override
    public void b(NotificationTileService notificationTileService) {
        // Resolved for its side effect only; the instance is not kept here.
        appComponent.deviceDataStore.get();
        // The field assignments here run in a different order than in a(), after a deviceDataStore
        // lookup whose result is dropped.
        notificationTileService.appScope = appComponent.appScope.get();
        notificationTileService.eventConnectDeviceViewModelFactory = appComponent.eventConnectDeviceViewModelFactory();
        notificationTileService.outputPresentationStore = appComponent.outputPresentationStore.get();
    }
}
