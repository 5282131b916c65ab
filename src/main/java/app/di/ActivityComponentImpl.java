package app.di;

import app.ui.ActivityEntryPoint;

public final class ActivityComponentImpl implements ActivityEntryPoint, p2.a, dagger.hilt.android.internal.managers.i_2, r2.a {
    /**
     * Points to this instance; field initializers run before the constructor body, so it is
     * already set there.
     */
    public final ActivityComponentImpl activityCImpl = this;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
