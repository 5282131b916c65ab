/*
 * Activity-level Hilt component that holds the singleton and retained components and hands out
 * view-model and fragment machinery. getHiltInternalFactoryFactory builds a fresh
 * ViewModelCacheImpl on each call. It passes that cache's view-model key set, together with a new
 * ViewModelComponentBuilder, to Hilt's factory. fragmentComponentBuilder returns a builder that
 * ignores the fragment it is given. Its build wraps this same component in a
 * ViewModelComponentImpl, so fragments reach view models through this activity's factory.
 */
package app.di;

import androidx.fragment.app.Fragment;
import app.inject.ViewModelComponentBuilder;
import app.ui.ActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityComponentImpl implements ActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
    /**
     * Self reference so the anonymous builder below can pass this component on.
     */
    public final ActivityComponentImpl activityCImpl = this;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    /**
     * Both parents come from ActivityRetainedComponentImpl's builder, which shares its own
     * singleton component.
     */
    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Only the class-name keys of the cache's map are handed over here; the providers are
        // reached later through the builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                new ViewModelCacheImpl(singletonComponent, activityRetainedComponent).getHiltViewModelMap().keySet(),
                new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not stored, so every fragment gets an identical component.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // A new wrapper on each build, always delegating back to this activity component.
                return new ViewModelComponentImpl(activityCImpl);
            }
        };
    }
}
