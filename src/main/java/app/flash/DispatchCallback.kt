package app.flash

import com.facebook.appevents.i_2
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import events.LanguageEvent
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

/**
 * The splash's preload of the language screen's native ad (kind 1): the loaded ad is kept in
 * i_2.e and a sticky LanguageEvent tells the language screen to show it.
 */
class DispatchCallback(private val adRef: Ref.ObjectRef<Any?>, private val kind: Int) : NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        super.onNativeAdLoaded(nativeAd)
        adRef.element = nativeAd
        // The ad is stored before the event is posted, so a receiver can read i_2.e as soon as the
        // event arrives.
        i_2.e = nativeAd
        // Sticky, so a screen that registers after the load still receives the event.
        EventBus.getDefault().postSticky(LanguageEvent())
    }
}
