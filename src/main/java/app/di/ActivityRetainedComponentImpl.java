/*
 * Retained-scope Hilt component created from the singleton component. It builds activity
 * components and owns one retained lifecycle. The constructor runs initialize, which wraps
 * SavedStateFactory in DoubleCheck. As a result, getActivityRetainedLifecycle returns the same
 * RetainedLifecycleImpl on every call for a given instance of this component.
 * activityComponentBuilder returns a builder that ignores the activity passed to it. That builder
 * creates an ActivityComponentImpl sharing this component and its singleton parent.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent  {
    /**
     * Self reference used by the anonymous builder to pass this component on.
     */
    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public final SingletonComponentImpl appModule;
    public Provider savedStateFactoryProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl appModule) {
        this.appModule = appModule;
        // Must run in the constructor, because getActivityRetainedLifecycle dereferences the
        // provider without a null check.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // DoubleCheck memoizes the first get, so a factory that makes a new instance per call
        // yields one shared instance.
        this.savedStateFactoryProvider = DoubleCheck.provider(new SavedStateFactory());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponentImpl(appModule, activityRetainedCImpl);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the memoized factory only ever returns RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) savedStateFactoryProvider.get();
    }
}
