package app.ui;

/** The fragment component's injector for the app's fragments; they have no injected members. */
public interface FragmentInjector {
}
