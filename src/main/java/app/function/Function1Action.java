package app.function;

/**
 * A function with one parameter.
 *
 * @param <T> the parameter type
 */
public interface Function1Action<T> extends kotlin.Function {

    /**
     * Runs the function.
     * @param c the parameter
     * @return the result
     */
    Object invoke(T c);

}
