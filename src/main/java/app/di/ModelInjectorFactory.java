/*
 * Builder used by Hilt's ViewModel creation. It ignores the saved state and lifecycle it is given
 * and, on build, returns a ViewModelMap over the application component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ModelInjectorFactory implements ViewModelComponentBuilder {
    public final AppComponent component;
    public final ActivityRetainedComponent contextHolder;

    public ModelInjectorFactory(AppComponent component, ActivityRetainedComponent contextHolder) {
        this.component = component;
        this.contextHolder = contextHolder;
    }

    /** The ViewModels here take no saved state and no lifecycle, so neither is kept. */
    @Override
    public ModelInjectorFactory savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ModelInjectorFactory viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    /**
     * Returns a new ViewModelMap on every call; nothing is cached between builds.
     */
    @Override
    public ViewModelMap build() {
        return new ViewModelMap(component, contextHolder);
    }
}
