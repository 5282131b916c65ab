package adcallback

import com.facebook.appevents.i_2
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import kotlin.jvm.internal.Ref

/** Keeps the native ad preloaded from native_all (kind 0) for the feature screens. */
class NativeAdCallback(private val adRef: Ref.ObjectRef<Any?>, private val kind: Int) : NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        super.onNativeAdLoaded(nativeAd)
        // The same ad object goes into both the caller's ref and the static field c.
        adRef.element = nativeAd
        i_2.c = nativeAd
    }
}
