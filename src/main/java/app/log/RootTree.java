package app.log;

import android.util.Log;

/** Hands each message to every tree planted in {@link Logger}. */
public final class RootTree {
    public void error(Throwable t) {
        for (Tree tree : Logger.FOREST) {
            tree.log(tree.getCallerTag(), Log.getStackTraceString(t));
        }
    }
}
