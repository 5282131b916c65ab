package app.flash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The blinking started by FlashHelper.turnOnFlash: switches the torch on and off every
 * [BLINK_MS] until the job is cancelled or the helper's running flag is cleared.
 */
class TorchJob(val helper: FlashHelper) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is set here, so a flag cleared by an earlier stop does not end this new run at
        // once.
        helper.running = true
        // The loop exits on cancellation or on a cleared flag. delay also throws when the job is
        // cancelled.
        while (scope.isActive && helper.running) {
            // With no camera manager the torch call is skipped, but the state still toggles.
            helper.cameraManager?.setTorchMode(helper.cameraId, helper.torchOn)
            // At 300 ms per phase, the torch completes one on/off cycle every 600 ms.
            delay(BLINK_MS)
            helper.torchOn = !helper.torchOn
        }
    }

    companion object {
        const val BLINK_MS = 300L
    }
}
