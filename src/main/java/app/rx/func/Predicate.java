/*
 * Tests one untyped value, answering true or false.
 */
package app.rx.func;

public interface Predicate {
    boolean test(Object t);
}
