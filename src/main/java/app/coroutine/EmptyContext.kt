/*
 * A singleton element that serves as its own key. fold calls the operation once with the initial
 * value and this object; get, plus and minusKey delegate to helper functions.
 */
package app.coroutine

object EmptyContext: p3.h_2, p3.i_2<EmptyContext> {
    override val key: p3.i_2<*>
        get() = this

    @Suppress("UNCHECKED_CAST")
    override fun <E : p3.h_2> get(key: p3.i_2<E>): E? = kotlin.jvm.internal.l_2.p(this, key) as E?

    override fun <R> fold(initial: R, operation: v3.e_2<R, p3.h_2, R>): R = operation.invoke(initial, this)

    override fun plus(context: p3.j_2): p3.j_2 = p4.k_2.l(this, context)

    override fun minusKey(key: p3.i_2<*>): p3.j_2 = kotlin.jvm.internal.l_2.y(this, key)
}
