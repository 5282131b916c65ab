package app.function;

/**
 * A function with three parameters.
 *
 * @param <T1> the first type parameter 
 * @param <T2> the second type parameter 
 * @param <T3> the third type parameter 
 */
public interface Function3<T1, T2, T3> extends kotlin.Function {
    /**
     * Runs the function.
     * @param t1 the type-1 parameter 
     * @param t2 the type-2 parameter 
     * @param t3 the type-3 parameter 
     * @return the result
     */
    Object invoke(T1 t1, T2 t2, T3 t3);
}
