/*
 * On either callback, a(cause) or invoke(cause), disposes the f handle of every element in a,
 * whatever the cause.
 */
package app.coroutine

class DisposeHandlersOnCancel(
    val a: Array<c_2>
) : j_2() {
    override fun a(cause: Throwable?) {
        b()
    }

    fun b() {
        for (handle in a) {
            handle.f.dispose()
        }
    }

    override fun invoke(cause: Throwable?) {
        b()
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$a]"
}
