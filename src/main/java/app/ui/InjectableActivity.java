package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableSet;

import app.components.ComponentProvider;
import app.di.ActivityComponentImpl;
import app.factory.FactoryEntryPoint;
import app.factory.ViewModelFactory;
import app.inject.ViewModelComponentBuilder;
import app.util.ViewUtils;

/**
 * Activity base that builds its component lazily and supplies a view model factory for injected
 * view models.
 */
public abstract class InjectableActivity extends AppCompatActivity implements ComponentProvider {
  public volatile dagger.hilt.android.internal.managers.b componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public InjectableActivity() {
    // The cast means every subclass must be a BaseActivity2. Injection runs when the context
    // becomes available.
    addOnContextAvailableListener(new ContextListener((BaseActivity2) this));
  }

  @Override
  public final Object generatedComponent() {
    // Volatile field plus lock: only one manager is created, even when called from several
    // threads.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new dagger.hilt.android.internal.managers.b(this);
        }
      }
    }
    return this.componentManager.c();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    FactoryEntryPoint entryPoint =
        (FactoryEntryPoint) ViewUtils.getEntryPoint(this, FactoryEntryPoint.class);
    // View models that are created through injection
    ImmutableSet viewModelClasses =
        ImmutableSet.of(
            "com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM",
            "com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangVM",
            "com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeVM",
            "com.torretia.whocalledme.number.announcer.ui.splash.SplashVM");

    // The entry point must be an ActivityComponentImpl, or this cast throws ClassCastException.
    ActivityComponentImpl activityImpl = (ActivityComponentImpl) entryPoint;
    ViewModelComponentBuilder injectorFactory =
        new ViewModelComponentBuilder(activityImpl.singletonComponent, activityImpl.activityRetainedComponent);
    return new ViewModelFactory(viewModelClasses, factory, injectorFactory);
  }
}
