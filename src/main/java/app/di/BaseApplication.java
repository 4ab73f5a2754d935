/*
 * Creates the application's AppComponent through Hilt's ApplicationComponentManager, which builds
 * it on first request. It then injects MyApplication's fields from that component once, at the
 * start of onCreate and before Application.onCreate runs.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.privacy.AppModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import com.talberix.airpodsking.MyApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(BaseApplication.this), new AppModule());
        }
    });

    /**
     * Prevents a second injection if onCreate is ever run again on the same object.
     */
    public boolean injected = false;

    @CallSuper
    @Override
    public void onCreate() {
        // Both casts require that the component implements MyApplicationInjector and that this
        // object is a MyApplication; otherwise they throw ClassCastException.
        if (!injected) {
            injected = true;
            ((MyApplicationInjector) generatedComponent()).injectApplication((MyApplication) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
