/*
 * Shows one AdMob banner inside layoutParent. The constructor wraps the activity, config and
 * placeholder in a BannerAdView and adds it full width, and loadAd hands over to that view. Its
 * fetchAd builds a fresh AdView each time, sized as an anchored adaptive banner for the screen
 * width. On success the new AdView replaces the view's children, the parent becomes visible and
 * onDone runs; on failure onDone does not run. Clicks are logged and can switch off the app-open
 * ad on resume.
 */
package com.nlbn.ads.banner;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.AdmobImpl;
import com.nlbn.ads.util.FirebaseUtil;

/**
 * An adaptive or collapsible banner in layoutParent, with layoutChild (a placeholder such as a
 * shimmer) shown until it loads; a failed load hides both.
 */
public class BannerPlugin {
    public enum BannerType {
        Adaptive,
        CollapsibleBottom
    }

    public static class Config {
        public String defaultAdUnitId;
        public BannerType defaultBannerType = BannerType.Adaptive;
        /**
         * Handed to BaseAdView as the refresh rate, in seconds.
         */
        public int defaultRefreshRateSec;
        /** Seconds between two collapsible requests; loads in between ask for a plain banner. */
        public int defaultCBFetchIntervalSec;
    }

    /**
     * Static, so the collapsible interval is shared by every banner in the process; starting at 0,
     * the first collapsible request always qualifies.
     */
    private static long lastCollapsibleRequest = 0;
    private final BaseAdView bannerView;

    public BannerPlugin(Activity activity, ViewGroup layoutParent, ViewGroup layoutChild, Config config) {
        bannerView = new BannerAdView(activity, config, layoutParent, layoutChild);
        layoutParent.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void loadAd() {
        bannerView.loadAd();
    }

    private static final class BannerAdView extends BaseAdView {
        private final Activity activity;
        private final Config config;
        private final ViewGroup layoutParent;

        BannerAdView(Activity activity, Config config, ViewGroup layoutParent, ViewGroup layoutChild) {
            super(activity, config.defaultRefreshRateSec, layoutChild);
            this.activity = activity;
            this.config = config;
            this.layoutParent = layoutParent;
        }

        @Override
        public void fetchAd(Runnable onDone) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(config.defaultAdUnitId);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Width in dp, truncated: 1080 px at density 2.75 gives 392.7, so the banner is sized
            // for 392 dp.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
            AdRequest.Builder request = new AdRequest.Builder();
            long now = System.currentTimeMillis();
            if (config.defaultBannerType == BannerType.CollapsibleBottom
                    && now - lastCollapsibleRequest >= config.defaultCBFetchIntervalSec * 1000L) {
                // Stamped when the request is built, so a collapsible load that fails still holds
                // back the next one for the whole interval.
                lastCollapsibleRequest = now;
                Bundle extras = new Bundle();
                extras.putString("collapsible", "bottom");
                request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Removes the previous AdView and any other child of this banner view before
                    // adding the new one.
                    removeAllViews();
                    addView(adView);
                    layoutParent.setVisibility(View.VISIBLE);
                    onDone.run();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    if (container != null) {
                        container.setVisibility(View.GONE);
                    }
                    layoutParent.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked() {
                    if (AdmobImpl.getInstance().disableAdResumeWhenClick) {
                        AppOpenManager.getInstance().disableAdResumeByClickAction();
                    }
                    FirebaseUtil.logClickAdsEvent(activity, config.defaultAdUnitId);
                }
            });
            adView.loadAd(request.build());
        }
    }
}
