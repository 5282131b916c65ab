/*
 * A coroutine bound to an owner thread and an event loop. When it resumes from another thread, it
 * unparks the owner thread so that thread wakes and continues.
 */
package app.coroutine

import java.util.concurrent.locks.LockSupport

class BlockingEventLoopCoroutine<T>(
    context: p3.j_2,
    @JvmField val ownerThread: Thread,
    @JvmField val eventLoop: EventLoop
) : BaseCoroutine<T>(context, true) {

    override fun resumeOnOtherThread(state: Any?){

        if (Thread.currentThread() !=ownerThread){
            LockSupport.unpark(ownerThread)
        }
    }
}
