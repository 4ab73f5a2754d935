package app.di;

/**
 * Only keeps the app component reference for service-scope creation.
 */
public final class ServiceComponentHolder {
    public final AppComponent appComponent;

    public ServiceComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
