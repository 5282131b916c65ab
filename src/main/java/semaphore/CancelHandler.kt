package semaphore

import app.function.Function1Action

class CancelHandler(
    private val semaphore: Semaphore,
    private val waiter: Waiter,
    private val mode: Int
) : Function1Action<Throwable?, Unit> {

    /**
     * Mode 0 only resumes the waiter; any other mode first stores waiter.value into the
     * semaphore's waiter field.
     */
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
