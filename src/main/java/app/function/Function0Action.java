package app.function;

/** A function without parameters. */
public interface Function0Action extends kotlin.Function {

    /**
     * Runs the function.
     *
     * @return the result
     */
    Object invoke();

}
