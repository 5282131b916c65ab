package app.di;

import app.module.AppModule;

public final class SingletonComponentImpl implements SingletonEntryPoint, n2.a, dagger.hilt.android.internal.managers.d, r2.a {
    public final SingletonComponentImpl singletonCImpl = this;
    public final AppModule application;
    public final q2.a appContext;

    public l3.a settingsProvider;
    public l3.a soundNoticeProvider;
    public l3.a blackListProvider;
    public l3.a multiLangProvider;
    public l3.a splashProvider;

    public SingletonComponentImpl(AppModule application, q2.a appContextModule) {
        this.application = application;
        this.appContext = appContextModule;
        // Runs after both fields are assigned; every provider field is null until it returns.
        initialize(application, appContextModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule applicationParam,
            final q2.a appContextModuleParam) {
        // Each provider gets a distinct id. The ids do not follow field order (soundNotice 2,
        // blackList 1), so pair them by number.
        this.settingsProvider = s2.a.a(new SingletonProvider(singletonCImpl, 0));
        this.soundNoticeProvider = s2.a.a(new SingletonProvider(singletonCImpl, 2));
        this.blackListProvider = s2.a.a(new SingletonProvider(singletonCImpl, 1));
        this.multiLangProvider = s2.a.a(new SingletonProvider(singletonCImpl, 3));
        this.splashProvider = s2.a.a(new SingletonProvider(singletonCImpl, 4));
    }
}
