/*
 * Three named states, with no behaviour beyond the constants.
 */
package coroutine.state;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
