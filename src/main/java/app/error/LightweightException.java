/*
 * Unchecked exception that skips stack capture, making creation cheaper while getStackTrace stays
 * empty.
 */
package app.error;

// Skips stack trace capture.
public final class LightweightException extends RuntimeException {
    private static final long serialVersionUID = 3875212506787802066L;

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return this;
    }
}
