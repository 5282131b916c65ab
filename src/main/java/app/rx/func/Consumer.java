/*
 * Callback that receives one untyped value and returns nothing.
 */
package app.rx.func;

public interface Consumer {
    void accept(Object t);
}
