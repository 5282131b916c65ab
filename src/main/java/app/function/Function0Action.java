package app.function;

/** A function without parameters. */
public interface Function0Action extends m3.a {

    /**
     * Runs the function.
     *
     * @return the result
     */
    Object invoke();

}
