/*
 * Application base that owns the Hilt component manager. On the first onCreate, it takes providers
 * from the generated singleton component and stores what App needs before the superclass's
 * onCreate runs. The manager is created together with the instance, so generatedComponent can be
 * called at any point after construction.
 */
package com.torretia.whocalledme.number.announcer;

import android.content.SharedPreferences;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import contacts.AnalyticsService;

import com.nlbn.ads.util.AdsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dao.BlackListDao;

import app.di.SingletonComponentImpl;

import storage.PrefsStorage;

import app.context.AppContextHolder;

public abstract class Hilt_App extends AdsApplication implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(new AppContextHolder(this));

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Keeps a repeated onCreate from redoing the injection. It is set before any provider is read.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      Object generatedComponent = generatedComponent();
      // Both casts assume the concrete application is App and the component is
      // SingletonComponentImpl; anything else throws ClassCastException.
      App app = (App) this;
      SingletonComponentImpl component = (SingletonComponentImpl) generatedComponent;
      new PrefsStorage((SharedPreferences) component.settingsProvider.get());
      app.contactRepository = new AnalyticsService((BlackListDao) component.blackListProvider.get());
    }
    // Injection happens before super.onCreate(), so contactRepository is already set when the
    // superclass's onCreate runs.
    super.onCreate();
  }
}
