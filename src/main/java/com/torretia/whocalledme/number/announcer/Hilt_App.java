package com.torretia.whocalledme.number.announcer;

import android.content.SharedPreferences;

import component.ComponentHolder;

import contacts.AnalyticsService;

import com.nlbn.ads.util.AdsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dao.BlackListDao;

import generated.GeneratedComponent;
import app.di.SingletonComponentImpl;

import storage.DeviceStorage;

import app.util2.LanguageRepository;

public abstract class Hilt_App extends AdsApplication implements ComponentHolder {
  public final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(new LanguageRepository(this,3));

  @Override
  public final Object getGeneratedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag makes injection run only once, even if onCreate is called again.
    if (!injected) {
      injected = true;
      GeneratedComponent generatedComponent = (GeneratedComponent) getGeneratedComponent();
      App app = (App) this;
      SingletonComponentImpl component = (SingletonComponentImpl) generatedComponent;
      new DeviceStorage((SharedPreferences) component.sharedPreferencesProvider.get());
      app.analyticsService = new AnalyticsService((BlackListDao) component.blackListDaoProvider.get());
    }
    // Injection happens before super.onCreate(), so analyticsService is already set when the
    // superclass's onCreate runs.
    super.onCreate();
  }
}
