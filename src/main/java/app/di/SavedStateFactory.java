package app.di;

/**
 * Supplies a new p2.g_2 on each call.
 */
public final class SavedStateFactory implements l3.a {
    public SavedStateFactory() {
    }

    @Override
    public final Object get() {
        // Holds no state, so one factory can serve any number of callers.
        return new p2.g_2();
    }
}
