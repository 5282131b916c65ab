package app.log;

import java.util.ArrayList;

public abstract class Logger {
    public static final RootTree ROOT_TREE = new RootTree();
    public static final ArrayList TAGS = new ArrayList();
    /**
     * Volatile, so readers see a newly assigned array; it starts empty, not null.
     */
    public static volatile Tree[] FOREST = new Tree[0];

    /** Adds a tree; from then on every message also goes to it. */
    public static void plant(Tree tree) {
        synchronized (TAGS) {
            TAGS.add(tree);
            FOREST = (Tree[]) TAGS.toArray(new Tree[0]);
        }
    }
}
