package app.di;

/**
 * Only keeps the app component reference; nothing else is bound at this level.
 */
public final class ComponentHolder {
    public final AppComponent appComponent;

    public ComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
