/*
 * Application-wide Hilt component that keeps the app module and context module and creates five
 * singleton providers in its constructor. Each provider wraps a SingletonProvider, tagged with a
 * numeric index, in DoubleCheck. Each field's object is therefore created on its first get and
 * reused for the life of this component. retainedComponentBuilder returns a lambda builder that
 * makes a new ActivityRetainedComponentImpl on each build. Each of those shares this component.
 */
package app.di;

import app.module.AppModule;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

public final class SingletonComponentImpl implements FragmentGetContextFixEntryPoint, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Self reference passed to providers and builders created here.
     */
    public final SingletonComponentImpl singletonCImpl = this;
    public final AppModule application;
    public final ApplicationContextModule appContext;

    public Provider settingsProvider;
    public Provider soundNoticeProvider;
    public Provider blackListProvider;
    public Provider multiLangProvider;
    public Provider splashProvider;

    public SingletonComponentImpl(AppModule application, ApplicationContextModule appContextModule) {
        this.application = application;
        this.appContext = appContextModule;
        initialize(application, appContextModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule applicationParam,
            final ApplicationContextModule appContextModuleParam) {
        // The index is all that tells these five SingletonProvider instances apart. Note that the
        // black-list provider gets 1 and the sound-notice provider 2, not field order, so changing
        // an index changes what its field yields.
        this.settingsProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 0));
        this.soundNoticeProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 2));
        this.blackListProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 1));
        this.multiLangProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 3));
        this.splashProvider = DoubleCheck.provider(new SingletonProvider(singletonCImpl, 4));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set leaves the fragment context behaviour at Hilt's default.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ActivityRetainedComponentImpl(singletonCImpl);
    }
}
