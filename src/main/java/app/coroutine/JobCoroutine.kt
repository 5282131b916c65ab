/*
 * An abstract node attached to a JobImpl; subclasses get the cause through handle. dispose
 * detaches the node. When the job's state is this node, it compare-and-sets the state to an empty
 * value. When the state holds a list, it compare-and-sets this node's successor link. Any other
 * state, including a different node, is left alone. job is lateinit, so it must be assigned before
 * dispose, getParent or toString runs.
 */
package app.coroutine

abstract class JobCoroutine : l4.i_2(), Disposable, IncompleteState, v3.c_2<Throwable?, Unit> {
    lateinit var job: JobImpl

    /**
     * A node has no list of its own, so a job whose state is this node is handled by the
     * single-node branch in dispose.
     */
    final override fun getList(): NodeList? = null

    final override fun dispose() {

        val node = job
        while (true){
            val state =node.getState()
            when{

                state is JobCoroutine ->{
                    // Another node occupies the state, so this one is not attached there and
                    // nothing changes.
                    if ((state !== this)) return
                    val empty = p4.k_2.j
                    do {
                        if (JobImpl.stateUpdater.compareAndSet(node, state, empty)) {
                            return
                        }
                    } while (JobImpl.stateUpdater.get(node) === state)
                }
                state is IncompleteState ->{
                    if (state.getList() !=null ) {
                        // Unlink this node from the list it is in.
                        while (true) {
                            val next = e()
                            if (next is l4.p_2) return
                            if (next === this) return
                            val nextNode = next as l4.i_2
                            val removedUpdater = l4.i_2.c
                            var removed = removedUpdater.get(nextNode) as l4.p_2?
                            if (removed == null) {
                                removed = l4.p_2(nextNode)
                                removedUpdater.lazySet(nextNode, removed)
                            }
                            val nextUpdater = l4.i_2.a_2
                            while (true) {
                                if (nextUpdater.compareAndSet(this, next, removed)) {
                                    nextNode.c()
                                    return
                                }
                                if (nextUpdater.get(this) !== next) break
                            }
                        }
                    }
                    return
                }
                else ->{
                    return
                }


            }

        }
    }

    open fun getParent(): Job = job

    final override fun isActive(): Boolean = true

    /**
     * The result has the form SimpleName@hex[job@hex]. Both parts use identity hashes, so neither
     * object's hashCode is called.
     */
    final override fun toString(): String =
        "${this.javaClass.simpleName}@${this.identityHexString()}[job@${job.identityHexString()}]"

    abstract fun handle(cause: Throwable?)
}
