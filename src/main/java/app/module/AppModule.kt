/*
 * Declares how the singleton component builds the preferences, the Room database, the two DAOs and
 * the remote-config service. Every method is @Singleton, so each object is made once per
 * application component. Both DAOs come from that single database.
 */
package app.module

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.speech.RemoteConfigService
import com.torretia.whocalledme.number.announcer.data.local.room.CallerNameDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dao.BlackListDao
import dao.LanguageDao
import javax.inject.Singleton

/** The app's singleton bindings, provided through app.di.SingletonProvider. */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    /**
     * The file is named after the package, so any code opening context.packageName in private mode
     * shares these preferences.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    // Main-thread queries are allowed: the call screening service reads the black list on the
    // main thread.
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): CallerNameDatabase =
        Room.databaseBuilder(context, CallerNameDatabase::class.java, "caller_name_database")
            .allowMainThreadQueries()
            .build()

    /**
     * Hilt passes the singleton database here, so this DAO shares its connection and its
     * main-thread setting.
     */
    @Provides
    @Singleton
    fun provideBlackListDao(database: CallerNameDatabase): BlackListDao = database.callerDao()

    @Provides
    @Singleton
    fun provideLanguageDao(database: CallerNameDatabase): LanguageDao = database.numberDao()

    @Provides
    @Singleton
    fun provideRemoteConfigService(): RemoteConfigService = RemoteConfigService()
}
