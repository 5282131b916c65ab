/*
 * Fragment-level component that delegates view-model factory lookup to the activity component it
 * wraps. A fragment therefore sees the same registered view models as its activity. It keeps no
 * state beyond that reference.
 */
package app.di;

import app.ui.FragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelComponentImpl implements FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {
    public final ActivityComponentImpl viewModelComponent;

    public ViewModelComponentImpl(ActivityComponentImpl viewModelComponent) {
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelComponent.getHiltInternalFactoryFactory();
    }
}
