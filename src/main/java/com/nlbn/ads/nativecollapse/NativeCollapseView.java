/*
 * BaseNativeAdView that fetches one native ad through the Admob singleton and binds it to two
 * templates at once: floatingAdView inside the overlay and bannerAdView inside adLayout. Each
 * successful load resets the display to the overlay state, then runs onDone so the base class can
 * schedule the next refresh. On failure onDone is not run, so no refresh is scheduled.
 */
package com.nlbn.ads.nativecollapse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;

public class NativeCollapseView extends BaseNativeAdView {

    public final String adUnitId;
    public final NativeAdView bannerAdView;
    public final NativeAdView floatingAdView;
    public final Context context;
    /**
     * Holds the same layoutChild as the inherited container field.
     */
    public final ViewGroup container2;

    public NativeCollapseView(
            Context context,
            String unitId,
            int refreshRate,
            NativeAdView floatingAdView,
            NativeAdView bannerAdView,
            ViewGroup layoutChild
    ) {
        super(context, refreshRate, layoutChild);
        this.adUnitId = unitId;
        this.floatingAdView = floatingAdView;
        this.bannerAdView = bannerAdView;
        this.context = context;
        this.container2 = layoutChild;
    }

    @Override
    public final void fetchAd(Runnable onDone) {
        Admob.getInstance().loadNativeAd(context, adUnitId, new NativeCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                super.onNativeAdLoaded(nativeAd);
                container2.removeAllViews();
                container2.setVisibility(View.GONE);
                // Every new ad shows the overlay with its hide button and hides adLayout, whatever
                // state the previous ad left.
                if (overlayLayout.getVisibility() == GONE) {
                    overlayLayout.setVisibility(VISIBLE);
                    hideButton.setVisibility(VISIBLE);
                }
                if (adLayout.getVisibility() == VISIBLE) {
                    adLayout.setVisibility(GONE);
                }

                // Each parent is cleared before re-adding because the same template views are
                // reused on every refresh, and a view that still has a parent cannot be added
                // again.
                overlayLayout.removeAllViews();
                overlayLayout.addView(floatingAdView);
                Admob.getInstance().pushAdsToViewCustom(nativeAd, floatingAdView);

                adLayout.removeAllViews();
                adLayout.addView(bannerAdView);
                Admob.getInstance().pushAdsToViewCustom(nativeAd, bannerAdView);

                onDone.run();
            }

            @Override
            public void onAdFailedToLoad() {
                super.onAdFailedToLoad();
            }

        }, 3);
    }
}
