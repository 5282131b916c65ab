package app.context;

import android.content.Context;

import com.torretia.whocalledme.number.announcer.Hilt_App;

/**
 * Keeps the Hilt_App instance typed as a plain Context.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Hilt_App context) {
        this.context = context;
    }
}
