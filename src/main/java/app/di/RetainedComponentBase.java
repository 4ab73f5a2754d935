/*
 * Forwards Hilt's two activity-retained entry points to abstract methods of the concrete
 * component: building activity components and exposing the retained lifecycle.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The component that outlives one activity instance, as Hilt's activity manager looks it up. */
public abstract class RetainedComponentBase implements GeneratedComponent,
    dagger.hilt.android.components.ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  public abstract ViewModelComponent a();

  public abstract ActivityRetainedLifecycle b();

  /**
   * The declared return type of a must extend ActivityComponentBuilder for this to compile.
   */
  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return a();
  }

  /**
   * Hilt's retained component manager reads this lifecycle to tell listeners when the retained
   * scope is cleared.
   */
  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return b();
  }
}
