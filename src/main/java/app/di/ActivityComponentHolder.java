/*
 * Fragment builder returned by ActivityComponent.s(). fragment(...) ignores its argument and
 * returns this holder, so calls can chain. Each build() makes a new FragmentComponent over the
 * stored app component and the activity component that created the holder.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class ActivityComponentHolder implements FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;

    public ActivityComponentHolder(AppComponent appComponent, ActivityRetainedComponent retainedComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /** One builder serves one fragment; the fragment itself is not kept. */
    @Override
    public ActivityComponentHolder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentComponent(appComponent, activityComponent);
    }
}
