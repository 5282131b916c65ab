/*
 * Runs on the host activity's handler: mode 0 cancels its toast, and any other mode re-enables
 * touch.
 */
package app.ui

class DelayedTask(val host: BaseActivity<*, *>, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> host.toast?.cancel()
            else -> host.touchEnabled = true
        }
    }
}
