/*
 * Exercises AdmobImpl's interstitial callbacks directly, with no ad actually served. FailingShow
 * is an interstitial whose show immediately reports failure through the callback set on it. The
 * first test gives FailingShow to the load callback of the native-then-interstitial flow. It
 * checks that the caller's Recorder sees "closed" then "next" and that the loading dialog is
 * dismissed. It also checks that a click on either of the flow's interstitials logs the unit id.
 * The second test starts a real load with the delayed-interstitial callback; the load fails,
 * giving "failed" then "next". After each test the interstitial-showing flag is cleared.
 */
package com.nlbn.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.nlbn.ads.AdFlowsTest.Recorder;
import com.nlbn.ads.dialog.LoadingAdsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The interstitial callbacks of the native-then-interstitial and delayed-interstitial flows. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialCallbacksTest {

    /** An interstitial that loaded under the unit "inter" and whose show fails. */
    static class FailingShow extends InterstitialAd {
        /**
         * Keeps the callback the code under test sets, so show can call its failure method.
         */
        FullScreenContentCallback callback;

        @Override
        public String getAdUnitId() {
            return "inter";
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
        }

        @Override
        public void setImmersiveMode(boolean immersiveMode) {
        }

        @Override
        public void show(Activity activity) {
            // Failing inside show makes the flow's failure handling run within onAdLoaded, so the
            // recorded calls are complete as soon as onAdLoaded returns.
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "show failed", "test"));
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder callback = new Recorder();
    private final LoadingAdsDialog dialog = new LoadingAdsDialog(activity);

    @After
    public void noInterstitialShowing() {
        // The showing flag lives in the AppOpenManagerImpl singleton; clearing it keeps one test's
        // state out of the next.
        AppOpenManagerImpl.getInstance().setInterstitialShowing(false);
    }

    @Test
    public void interstitialAfterAFailedNativeThatFailsToShowReleasesTheCallerAndLogsATap() {
        // The stored splash interstitial is cleared so the flow starts with none.
        AdmobImpl.getInstance().splashInterstitialAd = null;
        dialog.show();
        AdmobImpl$16$2 load = new AdmobImpl$16$2(
                new AdmobImpl$16(AdmobImpl.getInstance(), activity, "inter", dialog, callback));
        load.onAdLoaded(new FailingShow());
        assertEquals(Arrays.asList("closed", "next"), callback.calls);
        assertFalse(dialog.isShowing());

        // A tap on either interstitial of the flow logs the unit it was loaded with.
        new AdmobImpl$16$2$1(load).onAdClicked();
        // The other interstitial's click callback is built around the same AdmobImpl that load
        // holds, with null for its second argument.
        new AdmobImpl$16$1$1(new AdmobImpl$16$1(load.this$0, null)).onAdClicked();
        // Both taps must each log "event_user_click_ads inter" under the FirebaseAnalyticsUtil
        // tag, for a count of exactly two.
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseAnalyticsUtil").stream()
                .filter(log -> log.msg.equals("event_user_click_ads inter")).count());
    }

    @Test
    public void delayedInterstitialThatFailsToLoadReleasesTheCaller() {
        dialog.show();
        InterstitialAd.load(activity, "inter", new AdRequest.Builder().build(),
                new AdmobImpl$14(AdmobImpl.getInstance(), dialog, callback, activity, 0));
        // Idling the main looper delivers the load failure to the callback before the calls are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed", "next"), callback.calls);
        assertFalse(dialog.isShowing());
    }
}
