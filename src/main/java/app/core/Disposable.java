/*
 * Declares a single release operation for resources or subscriptions.
 */
package app.core;

public interface Disposable {
    void dispose();
}
