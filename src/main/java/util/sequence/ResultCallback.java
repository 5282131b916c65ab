package util.sequence;

import coroutines.Continuation2;

/**
 * Subclasses handle a result passed together with a Continuation2.
 */
public abstract class ResultCallback {
    public abstract void handle(Object result, Continuation2 continuation);
}
