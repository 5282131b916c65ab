/*
 * Declares one subscribe method taking an e3.a argument.
 */
package app.rx2;

public interface SingleSource {
    void subscribe(e3.a criterion);
}
