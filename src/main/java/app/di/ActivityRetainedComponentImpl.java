package app.di;

public final class ActivityRetainedComponentImpl implements m2.a, dagger.hilt.android.internal.managers.a,
        dagger.hilt.android.internal.managers.f_2, r2.a  {
    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    public final SingletonComponentImpl appModule;
    public l3.a savedStateFactoryProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl appModule) {
        this.appModule = appModule;
        // Runs after appModule is set; savedStateFactoryProvider stays null until it returns.
        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.savedStateFactoryProvider = s2.a.a(new SavedStateFactory());
    }
}
