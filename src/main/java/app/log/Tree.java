package app.log;

/** A log destination planted in {@link Logger}; each message goes out under its caller tag. */
public abstract class Tree {
    /** An explicit tag for the next message, or null to let the tree work one out. */
    public String getCallerTag() {
        return null;
    }

    /**
     * tag is null unless getCallerTag is overridden.
     */
    public abstract void log(String tag, String message);
}
