package app.di;

/**
 * Carries the app-wide and retained components down to the view-model scope; it holds no bindings
 * of its own.
 */
public final class ViewModelComponent {
    public final AppComponent appComponent;
    public final ActivityRetainedComponent retainedComponent;

    public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }
}
