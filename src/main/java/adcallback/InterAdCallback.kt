package adcallback

import com.nlbn.ads.callback.AdCallback

/** Interstitial callback of AppPrefs.showInterstitialAd: next runs when the flow goes on, close when the ad closes. */
class InterAdCallback(private val next: Function0<Any>, private val close: Function0<Any>) : AdCallback() {
    /**
     * super runs before next, so the library finishes its own handling before the flow goes on.
     */
    override fun onNextAction() {
        super.onNextAction()
        next.invoke()
    }

    /**
     * super runs before close, so the library finishes its own close handling first.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        close.invoke()
    }
}
