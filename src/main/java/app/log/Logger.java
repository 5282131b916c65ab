package app.log;

import java.util.ArrayList;

public abstract class Logger {
    public static final a ROOT_TREE = new a();
    public static final ArrayList TAGS = new ArrayList();
    /**
     * Volatile, so readers see a newly assigned array; it starts empty, not null.
     */
    public static volatile b[] FOREST = new b[0];
}
