package app.function;

/**
 * A function with two parameters.
 *
 * @param <T1> the first type parameter 
 * @param <T2> the second type parameter 
 */
public interface Function2Action<T1, T2> extends kotlin.Function {
    /**
     * Runs the function.
     * @param t1 The type-1 parameter 
     * @param t2 The type-2 parameter 
     * @return the result
     */
    Object invoke(T1 t1, T2 t2);
}
