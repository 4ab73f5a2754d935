package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Holds state that outlives a single activity instance; the provider is built once per component.
 */
public final class ActivityRetainedComponent extends RetainedComponentBase {
    public final ActivityRetainedComponent self = this;
    public final AppComponent appComponent;
    public Provider<ActivityRetainedLifecycle> componentProvider;

    public ActivityRetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        // Wrapped by DoubleCheck, so b() returns the one lifecycle that wrapper keeps rather than
        // calling ViewModelCacheProvider each time.
        componentProvider = DoubleCheck.provider(new ViewModelCacheProvider<ActivityRetainedLifecycle>());
    }

    public static final class ViewModelCacheProvider<T> implements Provider<T> {

        public ViewModelCacheProvider() {

        }

        @Override
        public final T get() {
            // Unchecked cast: callers must request the type RetainedLifecycleImpl actually is, or a
            // ClassCastException appears at use.
            return (T) new RetainedLifecycleImpl();
        }
    }

    @Override
    public ViewModelComponent a() {
        // Each call builds a new ViewModelComponent sharing this retained component.
        return new ViewModelComponent(appComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle b() {
        return this.componentProvider.get();
    }
}
