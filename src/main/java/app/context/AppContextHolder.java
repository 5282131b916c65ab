package app.context;

import android.content.Context;

import app.di.SingletonComponentImpl;
import app.module.AppModule;
import com.torretia.whocalledme.number.announcer.Hilt_App;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Keeps the Hilt_App instance typed as a plain Context, and builds the app's singleton component
 * for it.
 */
public final class AppContextHolder implements ComponentSupplier {
    public final Context context;

    public AppContextHolder(Hilt_App context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl(new AppModule(), new ApplicationContextModule(context));
    }
}
