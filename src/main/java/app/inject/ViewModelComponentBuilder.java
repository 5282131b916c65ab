/*
 * Collects the singleton and activity-retained components and turns them into a ViewModelCacheImpl
 * on build(); each build() makes a new one.
 */
package app.inject;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;
import app.di.ViewModelCacheImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/** Builds the view-model component whose map supplies the injected view models. */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The handle is not stored; the method only returns this so calls can chain, and the built
     * component never receives it.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    /**
     * As with savedStateHandle, the lifecycle is discarded and only the builder is returned.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelCacheImpl(singletonComponent, activityRetainedComponent);
    }
}
