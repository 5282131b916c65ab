/*
 * Wraps one value and picks what call() does by kind. Kind 0 runs the wrapped Callable and turns
 * any throwable into a logged null. Kind 1 runs the billing-service setup handshake for a
 * BillingResponder. Kind 2 turns a weakly held View into a Base64 JPEG string, and any other kind
 * returns the value unchanged. apply and get ignore kind and return the stored value as is, so for
 * the View constructor they return the WeakReference rather than the View. The billing path reads
 * and writes the client's state, service and listener under client.lock, and it reports its
 * outcome only through responder.respond.
 */
package app.async

import contacts.AnalyticsService
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.DeadObjectException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.view.View
import billing.BillingResponder
import billing.BillingResult
import billing.BillingResultCodes
import billing.BillingUtils
import billing.Sink
import billing.SubscriptionListener
import com.adjust.sdk.AdjustFactory
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzke
import com.google.android.gms.internal.play_billing.zzki
import com.google.android.gms.internal.play_billing.zzlo
import com.google.android.gms.internal.play_billing.zzlq
import app.rx.func.Function
import func.Supplier
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class CallableTask : Any, Callable<Any?>, Supplier<Any?>, Function<Any?, Any?> {
    /**
     * For kinds 0 to 2, call() casts this value to a fixed type: Callable, BillingResponder or
     * WeakReference. A mismatched pair therefore throws ClassCastException only when call() runs.
     */
    val value: Any?
    val kind: Int

    constructor(view: View?) : super() {
        // A WeakReference does not stop the view from being collected; kind 2 then sees null and
        // yields an empty string.
        value = WeakReference<View?>(view)
        kind = 2
    }

    /**
     * The caller chooses kind freely, so it must pass a value of the type that call() expects for
     * that kind.
     */
    constructor(obj: Any?, i: Int) : super() {
        kind = i
        value = obj
    }

    override fun apply(obj: Any?): Any? {
        return value
    }

    override fun call(): Any? {
        when (kind) {
            0 -> {
                var obj3: Any?
                try {
                    // Catching Throwable also swallows Errors. The caller gets null both for a
                    // failure and for a Callable that really returned null, so the two cases look
                    // the same.
                    obj3 = (value as Callable<*>).call()
                } catch (th: Throwable) {
                    AdjustFactory.getLogger().error(
                        "Callable error [%s] of type [%s]", *arrayOf(th.message, th.javaClass.canonicalName)
                    )
                    obj3 = null
                }
                return obj3
            }

            1 -> {
                val responder = value as BillingResponder
                val initialState: Int
                // The state is read under the lock so the check and the saved initialState agree;
                // state 3 ends the task without any response. initialState is later compared with
                // 1 to choose how to log the outcome.
                synchronized(responder.client.lock) {
                    if (responder.client.state == 3) {
                        return null
                    }
                    initialState = responder.client.state
                }
                var resultCode: Int
                var errorCode: Int
                var wasConnecting: Boolean
                var exceptionMessage: String?
                val bundle: Bundle? = if (!TextUtils.isEmpty(null)) {
                    val bundle2 = Bundle()
                    bundle2.putString("accountName", null)
                    val client = responder.client
                    zze.zzc(bundle2, client.clientPackage, client.sessionId)
                    bundle2
                } else {
                    null
                }
                try {
                    val service: zzan?
                    synchronized(responder.client.lock) {
                        // Only the read of service is locked; the remote calls below run outside
                        // the lock on that captured reference.
                        service = responder.client.service
                    }
                    if (service == null) {
                        // With no bound service, the state goes back to 0 and SERVICE_NOT_BOUND is
                        // both logged (119, 6) and sent to the responder.
                        responder.client.setState(0)
                        val client = responder.client
                        val result: BillingResult = BillingResultCodes.SERVICE_NOT_BOUND
                        client.logEvent(119, 6, result)
                        responder.respond(result)
                        return null
                    }
                    val packageName: String = responder.client.context.packageName
                    resultCode = 3
                    // Probe from the newest API level down to find the highest one supporting subscriptions
                    var subsLevel = 23
                    // Example: if the service answers nonzero at levels 23 and 22 and 0 at 21,
                    // subsLevel ends at 21. If no level from 23 down to 3 answers 0, subsLevel
                    // becomes 0 and resultCode keeps the last nonzero answer.
                    while (true) {
                        if (subsLevel < 3) {
                            subsLevel = 0
                            break
                        }
                        resultCode = if (bundle == null) {
                            service.zzy(subsLevel, packageName, "subs")
                        } else {
                            service.zzc(subsLevel, packageName, "subs", bundle)
                        }
                        if (resultCode == 0) {
                            zze.zzk("BillingClient", "highestLevelSupportedForSubs: $subsLevel")
                            break
                        }
                        subsLevel--
                    }
                    responder.client.subscriptionsSupported = subsLevel >= 3
                    if (subsLevel < 3) {
                        zze.zzk(
                            "BillingClient",
                            "In-app billing API does not support subscription on this device."
                        )
                        // errorCode is read only on the failure path further down, where it goes
                        // into the logged failure details.
                        errorCode = 9
                    } else {
                        errorCode = 1
                    }
                    // This loop overwrites resultCode, so the success check below depends only on
                    // the "inapp" probe, not on subscriptions. If no level answers 0,
                    // highestInAppLevel keeps whatever value the client already held.
                    for (level in 23 downTo 3) {
                        resultCode = if (bundle == null) {
                            service.zzy(level, packageName, "inapp")
                        } else {
                            service.zzc(level, packageName, "inapp", bundle)
                        }
                        if (resultCode == 0) {
                            responder.client.highestInAppLevel = level
                            zze.zzk("BillingClient", "mHighestLevelSupportedForInApp: $level")
                            break
                        }
                    }
                    val client = responder.client
                    val highestInAppLevel = client.highestInAppLevel
                    // Example: a highestInAppLevel of 17 sets supports17 and every lower flag to
                    // true, and supports19, supports20 and supports21 to false.
                    client.supports21 = highestInAppLevel >= 21
                    client.supports20 = highestInAppLevel >= 20
                    client.supports19 = highestInAppLevel >= 19
                    client.supports17 = highestInAppLevel >= 17
                    client.supports16 = highestInAppLevel >= 16
                    client.supports15 = highestInAppLevel >= 15
                    client.supports14 = highestInAppLevel >= 14
                    client.supports9 = highestInAppLevel >= 9
                    client.supports6 = highestInAppLevel >= 6
                    if (highestInAppLevel < 3) {
                        zze.zzl(
                            "BillingClient",
                            "In-app billing API version 3 is not supported on this device."
                        )
                        errorCode = 36
                    }
                    if (resultCode == 0) {
                        val listener: SubscriptionListener?
                        synchronized(responder.client.lock) {
                            // State is checked again because it may have become 3 during the
                            // remote calls. State 2 is set and the listener is read inside the
                            // lock, while onConnected runs outside it.
                            if (responder.client.state == 3) {
                                return null
                            }
                            wasConnecting = initialState == 1
                            responder.client.setState(2)
                            listener = responder.client.listener
                        }
                        listener?.onConnected(responder.client.supports21)
                    } else {
                        wasConnecting = initialState == 1
                        responder.client.setState(0)
                    }
                    exceptionMessage = null
                } catch (exception: Exception) {
                    wasConnecting = initialState == 1
                    zze.zzm(
                        "BillingClient",
                        "Exception while checking if billing is supported; try to reconnect",
                        exception
                    )
                    // DeadObjectException is tested before RemoteException because it is a
                    // subclass and would otherwise map to 100. Only the unclassified case, 42,
                    // carries an exception message.
                    errorCode = if (exception is DeadObjectException) {
                        101
                    } else if (exception is RemoteException) {
                        100
                    } else if (exception is SecurityException) {
                        102
                    } else {
                        42
                    }
                    exceptionMessage = if (errorCode == 42) BillingUtils.getExceptionMessage(exception) else null
                    responder.client.setState(0)
                    resultCode = 6
                }
                if (resultCode == 0) {
                    // Logging failures are caught here, so responder.respond below runs whether or
                    // not logging works.
                    try {
                        // A connect that started from state 1 logs through logSetupEvent; any
                        // other start builds an entry with zzn(0) and logs it through sink. The
                        // cast to AnalyticsService throws if sink is another type, and the
                        // surrounding catch absorbs that.
                        if (wasConnecting) {
                            val client = responder.client
                            try {
                                client.logSetupEvent(BillingUtils.buildEvent(6))
                            } catch (th: Throwable) {
                                zze.zzm("BillingClient", "Unable to log.", th)
                            }
                        } else {
                            val sink: Sink = responder.client.sink
                            val builder: zzlo = zzlq.zzc()
                            val entry: zzke = zzki.zzc()
                            entry.zzn(0)
                            builder.zza(entry)
                            val event = builder.zzf() as zzlq
                            (sink as AnalyticsService).log(event)
                        }
                    } catch (th: Throwable) {
                        zze.zzm("BillingClient", "Unable to log.", th)
                    }
                    responder.respond(BillingResultCodes.SUCCESS)
                } else {
                    val result: BillingResult = BillingResultCodes.SETUP_ERROR
                    try {
                        if (wasConnecting) {
                            // The failure details are errorCode, the fixed 6, SETUP_ERROR and the
                            // optional exception message; the else branch packs the same items
                            // into a zzki entry instead.
                            responder.client.reportFailure(errorCode, 6, result, exceptionMessage)
                        } else {
                            val entry: zzke = zzki.zzc()
                            entry.zzn(result.responseCode)
                            entry.zzm(result.debugMessage)
                            entry.zzo(errorCode)
                            if (exceptionMessage != null) {
                                entry.zza(exceptionMessage)
                            }
                            val sink: Sink = responder.client.sink
                            val builder: zzlo = zzlq.zzc()
                            builder.zzm(entry.zzf() as zzki)
                            val event = builder.zzf() as zzlq
                            (sink as AnalyticsService).log(event)
                        }
                    } catch (th: Throwable) {
                        zze.zzm("BillingClient", "Unable to log.", th)
                    }
                    responder.respond(BillingResultCodes.SETUP_ERROR)
                }
                // Every path through the billing case returns null; its real result goes only
                // through respond.
                return null
            }

            2 -> {
                val view = (value as WeakReference<*>).get() as View?
                val obj2: String
                // A zero width or height would make Bitmap.createBitmap throw, so a blank or
                // not-yet-measured view yields an empty string instead.
                if (view != null && view.width != 0 && view.height != 0) {
                    val createBitmap: Bitmap =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(createBitmap))
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // The quality of 10, on the 0 to 100 JPEG scale, keeps the output small at the
                    // cost of visible artifacts.
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    // Flag 2 is Base64.NO_WRAP, so the string contains no line breaks.
                    obj2 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                } else {
                    obj2 = ""
                }
                return obj2
            }

            else -> {
                return value
            }
        }
    }

    /**
     * Like apply, this ignores kind and never runs the call() logic.
     */
    override fun get(): Any? {
        return value
    }
}
