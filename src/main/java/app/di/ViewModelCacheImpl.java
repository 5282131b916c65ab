package app.di;

public final class ViewModelCacheImpl implements p2.e_2, r2.a  {
    public final SingletonComponentImpl singletonComponent;

    /**
     * Each provider returns a new view model on every get().
     */
    public ViewModelProvider2 blackListVMProvider;

    public ViewModelProvider2 multiLangVMProvider;

    public ViewModelProvider2 soundNoticeVMProvider;

    public ViewModelProvider2 splashVMProvider;

    public ViewModelCacheImpl(SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        initialize(singletonComponent, activityRetainedComponent);
    }

    /**
     * Ids 0 to 3 choose the view model in ViewModelProvider2.get(); keep them in step with its
     * switch.
     */
    private void initialize(final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent) {
        this.blackListVMProvider = new ViewModelProvider2(singletonComponent, this, 0);
        this.multiLangVMProvider = new ViewModelProvider2(singletonComponent, this, 1);
        this.soundNoticeVMProvider = new ViewModelProvider2(singletonComponent, this, 2);
        this.splashVMProvider = new ViewModelProvider2(singletonComponent, this, 3);
    }
}
