/*
 * Loads a native ad through the Admob singleton and shows it inside this view, using the supplied
 * NativeAdView as the template. Its fetchAd override swaps the template in on success, binds the
 * ad to it, then runs onDone; on failure onDone is never run.
 */
package com.nlbn.ads.nativeadvance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BaseAdView;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;

/**
 * Create NativeAdmobView for using in custom layout
 */
public class NativeAdmobView extends BaseAdView {

    public final String adUnitId;
    public final ViewGroup container;
    public final NativeAdView adView;
    public final Context context;

    public NativeAdmobView(Context context, String id, int refreshRate, NativeAdView adView, ViewGroup layoutChild) {
        super(context, refreshRate, layoutChild);
        this.adUnitId = id;
        this.adView = adView;
        this.context = context;
        this.container = layoutChild;
    }

    @Override
    public final void fetchAd(Runnable onDone) {
        Admob.getInstance().loadNativeAd(context, adUnitId, new NativeCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                super.onNativeAdLoaded(nativeAd);
                // The caller's layoutChild is emptied and hidden only once an ad has actually
                // arrived.
                container.removeAllViews();
                container.setVisibility(View.GONE);
                // Clearing first lets every reload re-add the same adView instance; adding a view
                // that still has a parent throws.
                NativeAdmobView.this.removeAllViews();
                NativeAdmobView.this.addView(adView);
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);

                onDone.run();
            }

            @Override
            public void onAdFailedToLoad() {
                super.onAdFailedToLoad();
            }

        });
    }
}
