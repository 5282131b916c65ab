/*
 * Maps one untyped input value to one untyped output value.
 */
package app.rx.func;

public interface Function {
    Object apply(Object t);
}
