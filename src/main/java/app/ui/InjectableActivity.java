/*
 * Base activity that creates its dependency component lazily and supplies a view model factory
 * backed by it. The constructor registers a ContextListener, which fetches the component through
 * generatedComponent when the first context arrives. getDefaultViewModelProviderFactory wraps the
 * default factory so the listed view models are built by injection. componentManager,
 * componentLock and injected are shared with that listener and may be read from several threads.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ActivityComponentImpl;
import app.inject.ViewModelComponentBuilder;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so that a thread seeing it non-null also sees the fully built manager, as
   * double-checked locking requires.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Read and set by ContextListener so injection runs once per instance.
   */
  public boolean injected = false;

  public InjectableActivity() {
    // The cast means every instance must be a BaseActivity2, or construction fails with
    // ClassCastException.
    addOnContextAvailableListener(new ContextListener((BaseActivity2) this));
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked test skips locking once the manager exists. The second test, under the lock,
    // keeps two racing threads from each creating one.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    ActivityEntryPoint entryPoint =
        (ActivityEntryPoint) EntryPoints.get(this, ActivityEntryPoint.class);
    // View models that are created through injection
    ImmutableSet viewModelClasses =
        ImmutableSet.of(
            "com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM",
            "com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangVM",
            "com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeVM",
            "com.torretia.whocalledme.number.announcer.ui.splash.SplashVM");

    // The entry point is cast to reach its singleton and retained components, which seed the
    // builder for injected view models.
    ActivityComponentImpl activityImpl = (ActivityComponentImpl) entryPoint;
    ViewModelComponentBuilder injectorFactory =
        new ViewModelComponentBuilder(activityImpl.singletonComponent, activityImpl.activityRetainedComponent);
    // Classes named in the set are built by injection. Every other view model falls back to the
    // wrapped default factory.
    return new HiltViewModelFactory(viewModelClasses, factory, injectorFactory);
  }
}
