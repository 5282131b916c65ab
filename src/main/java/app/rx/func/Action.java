/*
 * Callback taking no argument and returning nothing, run for effect.
 */
package app.rx.func;

public interface Action {
    void run();
}
