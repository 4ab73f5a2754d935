package app.di;

/**
 * Holds the component and the retained-activity component for later use; it builds nothing itself.
 */
public final class ModelInjectorFactory implements eb.a_2 {
    public final AppComponent component;
    public final ActivityRetainedComponent contextHolder;

    public ModelInjectorFactory(AppComponent component, ActivityRetainedComponent contextHolder) {
        this.component = component;
        this.contextHolder = contextHolder;
    }
}
