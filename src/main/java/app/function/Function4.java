package app.function;

/**
 * A function with four parameters.
 *
 * @param <T1> the first type parameter 
 * @param <T2> the second type parameter 
 * @param <T3> the third type parameter 
 * @param <T4> the fourth type parameter 
 */
public interface Function4<T1, T2, T3, T4> extends kotlin.Function {
    /**
     * Runs the function.
     * @param t1 the type-1 parameter 
     * @param t2 the type-2 parameter 
     * @param t3 the type-3 parameter 
     * @param t4 the type-4 parameter 
     * @return the result
     */
    Object invoke(T1 t1, T2 t2, T3 t3, T4 t4);
}
