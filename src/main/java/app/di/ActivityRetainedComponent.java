package app.di;

/**
 * Holds state that outlives a single activity instance; the provider is built once per component.
 */
public final class ActivityRetainedComponent extends RetainedComponentBase {
    public final ActivityRetainedComponent self = this;
    public final AppComponent appComponent;
    public lb.a_2<bb.a_2> componentProvider;

    public ActivityRetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        // Wrapped by jb.a_2.a, so b() returns whatever that wrapper yields rather than calling
        // ViewModelCacheProvider directly each time.
        componentProvider = jb.a_2.a(new ViewModelCacheProvider<bb.a_2>());
    }

    public static final class ViewModelCacheProvider<T> implements lb.a_2<T> {

        public ViewModelCacheProvider() {

        }

        @Override
        public final T get() {
            // Unchecked cast: callers must request the type fb.c actually is, or a
            // ClassCastException appears at use.
            return (T) new fb.c();
        }
    }

    @Override
    public ViewModelComponent a() {
        // Each call builds a new ViewModelComponent sharing this retained component.
        return new ViewModelComponent(appComponent, self);
    }

    @Override
    public bb.a_2 b() {
        return this.componentProvider.get();
    }
}
