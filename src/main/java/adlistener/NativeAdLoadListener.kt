package adlistener

import android.content.Context
import com.facebook.appevents.i_2
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import kotlin.jvm.internal.Ref

/** Keeps the native ad preloaded from native_home (kind 1) for the home screen. */
class NativeAdLoadListener(private val kind: Int, private val adRef: Ref.ObjectRef<Any?>, private val context: Context) :
    NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        super.onNativeAdLoaded(nativeAd)
        // The same ad object goes into the caller's ref and the static field d, kept apart from c.
        adRef.element = nativeAd
        i_2.d = nativeAd
    }
}
