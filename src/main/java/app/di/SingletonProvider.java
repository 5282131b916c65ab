/*
 * Resolves one singleton binding per instance: the id fixed at construction picks which provide
 * method of the component's application module runs on each get(). The two DAO cases first ask
 * soundNoticeProvider for the database and cast it.
 */
package app.di;

import android.content.Context;

import com.torretia.whocalledme.number.announcer.data.local.room.CallerNameDatabase;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;

/**
 * The singleton component's switching provider: the id chooses the binding that AppModule
 * provides (0 preferences, 1 black-list DAO, 2 database, 3 language DAO, 4 remote-config service).
 */
public final class SingletonProvider implements Provider<Object> {
    public final SingletonComponentImpl singletonCImpl;
    public final int id;

    public SingletonProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
    }

    @Override
    public Object get() {
        // The application context is looked up on every call, even for ids that do not use it.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.appContext);
        switch (id) {
        case 0:
            return singletonCImpl.application.provideSharedPreferences(context);
        case 1:
            // A ClassCastException follows if soundNoticeProvider yields anything but a
            // CallerNameDatabase.
            return singletonCImpl.application.provideBlackListDao((CallerNameDatabase) singletonCImpl.soundNoticeProvider.get());
        case 2:
            return singletonCImpl.application.provideDatabase(context);
        case 3:
            return singletonCImpl.application.provideLanguageDao((CallerNameDatabase) singletonCImpl.soundNoticeProvider.get());
        case 4:
            return singletonCImpl.application.provideRemoteConfigService();
        default:
            // Any id outside 0 to 4 fails only when get() is called, and the error carries the bad
            // id.
            throw new AssertionError(id);
        }
    }
}
