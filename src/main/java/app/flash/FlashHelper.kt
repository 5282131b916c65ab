/*
 * Switches the device torch through CameraManager, using the first camera id it finds. Turning on
 * only starts a TorchJob coroutine on the main dispatcher when the battery level is above a stored
 * threshold. Turning off cancels that job, sets running to false and switches the torch off.
 * torchOn, running and flashJob are public state that both calls update.
 */
package app.flash

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.BatteryManager
import android.util.Log
import app.util.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlashHelper(val appContext: Context) {

    var torchOn: Boolean = false
    var cameraId: String = ""

    var flashJob: Job? = null

    var running = true

    var cameraManager: CameraManager? =
        appContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    init {
        // An empty id stands for "no camera found" or "listing ids threw"; both flash methods
        // check for it before touching the torch.
        cameraId = try {
            cameraManager?.cameraIdList?.get(0) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun turnOffFlash() {
        try {
            // Any throwable from these steps is caught below and only printed, so callers never
            // see a failure.
            flashJob?.cancel()
            running = false
            Log.d("ttn", "nhay vào hàm turnOffFlash")
            torchOn = false
            if (cameraId.isNotEmpty()) {
                cameraManager?.setTorchMode(cameraId, false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            e.printStackTrace()
            Log.d("ttn", "erorr : " + Unit)
        }

    }

    fun turnOnFlash() {
        try {
            torchOn = true
            if (cameraId.isNotEmpty()) {
                val batteryManager =
                    appContext.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
                val batteryPercentage =
                    batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
                val Threshold_flash =
                    AppPrefs.getIntPref("KEY_SHARED_PROGRESS_BATTERY_FLASH", 15)
                if (batteryPercentage > Threshold_flash) {
                    // A blinking job already running is stopped first, so only one ever runs.
                    flashJob?.cancel()
                    flashJob = CoroutineScope(Dispatchers.Main).launch(block = TorchJob(this@FlashHelper))
                }
            } else {
                // With no camera id yet, the manager is fetched again and the lookup is repeated;
                // torchOn stays true even if this lookup fails again.
                cameraManager = appContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                cameraId = try {
                    cameraManager?.cameraIdList?.get(0) ?: ""
                } catch (e: Exception) {
                    ""
                }
                // Retry only once a camera was found
                if (cameraId.isNotEmpty()) {
                    // The id is now non-empty, so this call takes the first branch and cannot
                    // recurse a second time.
                    turnOnFlash()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}
