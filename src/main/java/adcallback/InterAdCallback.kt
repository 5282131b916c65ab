package adcallback

import app.function.Function0Action
import com.nlbn.ads.callback.AdCallback

/** Interstitial callback of AppPrefs.showInterstitialAd: next runs when the flow goes on, close when the ad closes. */
class InterAdCallback(private val next: Function0Action, private val close: Function0Action) : AdCallback() {
    override fun onNextAction() {
        super.onNextAction()
        next.invoke()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        close.invoke()
    }
}
