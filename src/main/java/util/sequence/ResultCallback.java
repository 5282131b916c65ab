package util.sequence;

import kotlin.coroutines.Continuation;

/**
 * Subclasses handle a result passed together with a Continuation.
 */
public abstract class ResultCallback {
    public abstract void handle(Object result, Continuation continuation);
}
