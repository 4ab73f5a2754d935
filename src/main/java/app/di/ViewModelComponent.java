/*
 * Activity builder returned by ActivityRetainedComponent.a(). activity(...) returns this without
 * keeping the activity. Each build() makes a new ActivityComponent that shares the app component
 * and this retained component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ViewModelComponent implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponent retainedComponent;

    public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /** One builder serves one activity; the activity itself is not kept. */
    @Override
    public ViewModelComponent activity(Activity activity) {
        return this;
    }

    @Override
    public ActivityComponent build() {
        return new ActivityComponent(appComponent, retainedComponent);
    }
}
