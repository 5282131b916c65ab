package app.ui;

/** The activity component's injector for the app's activities; they have no injected members. */
public interface ActivityInjector {
}
