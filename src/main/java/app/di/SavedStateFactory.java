package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Supplies a new RetainedLifecycleImpl on each call.
 */
public final class SavedStateFactory implements Provider {
    public SavedStateFactory() {
    }

    @Override
    public final Object get() {
        // Holds no state, so one factory can serve any number of callers.
        return new RetainedLifecycleImpl();
    }
}
