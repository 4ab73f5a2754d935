/*
 * Service builder: service(...) keeps nothing and returns this holder so calls can chain. build()
 * creates a new ServiceInjector over the stored AppComponent on every call.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ServiceComponentHolder implements ServiceComponentBuilder {
    public final AppComponent appComponent;

    public ServiceComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /** One builder serves one service; the service itself is not kept. */
    @Override
    public ServiceComponentHolder service(Service service) {
        return this;
    }

    @Override
    public ServiceInjector build() {
        return new ServiceInjector(appComponent);
    }
}
