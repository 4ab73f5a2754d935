package app.di;

public final class ActivityComponentHolder {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    /**
     * retainedComponent is accepted but not stored; only the app and activity components are kept.
     */
    public ActivityComponentHolder(AppComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
