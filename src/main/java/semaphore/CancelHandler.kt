/*
 * Runs as a completion callback that ignores its cause and resumes the semaphore's waiter with
 * waiter.value; modes other than 0 first store that value through Semaphore.waiterUpdater, then
 * resume.
 */
package semaphore

import kotlin.jvm.functions.Function1

class CancelHandler(
    private val semaphore: Semaphore,
    private val waiter: Waiter,
    private val mode: Int
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> {
                semaphore.resumeWaiter(waiter.value)
            }

            else -> {
                Semaphore.waiterUpdater.set(
                    semaphore,
                    waiter.value
                )
                semaphore.resumeWaiter(waiter.value)
            }
        }
    }
}
