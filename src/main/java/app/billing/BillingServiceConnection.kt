/*
 * Acts as a ServiceConnection that turns the connected binder into a billing service object by
 * reflectively calling asInterface on IInAppBillingService's Stub. The result, or null, is stored
 * in BillingServiceTracker.billingService.
 */
package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.facebook.FacebookSdk
import app.fensatix.FensaTix

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = FacebookSdk.getApplicationContext()
        var billingService: Any? = null
        // Skips the reflective lookup once FensaTix has flagged BillingReflectionUtils, leaving
        // billingService null.
        if (!FensaTix.isObjectCrashing(BillingReflectionUtils::class.java)) {
            try {
                billingService = BillingReflectionUtils.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                // Any failure in the reflective call is reported to FensaTix, and billingService
                // stays null.
                FensaTix.handleThrowable(BillingReflectionUtils::class.java, e)
            }
        }
        // This runs on every connect, so a failed lookup replaces an earlier object with null.
        BillingServiceTracker.billingService = billingService
    }

    /**
     * Disconnecting leaves BillingServiceTracker.billingService unchanged.
     */
    override fun onServiceDisconnected(name: ComponentName) {
    }
}
