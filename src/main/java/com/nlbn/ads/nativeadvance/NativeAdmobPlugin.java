/*
 * Wires a native ad into a caller's layout in one constructor call: it asks BaseAdView.Factory for
 * a view built from the config, adds that view to layoutParent at full width, and starts the first
 * load. No field keeps the created view.
 */
package com.nlbn.ads.nativeadvance;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BaseAdView;

/**
 * Create NativeAdmobPlugin for using in custom layout
 *
 * Used for custom layout
 */
public class NativeAdmobPlugin {


    public NativeAdmobPlugin(
            Context context,
            NativeAdView nativeAdView,
            ViewGroup layoutParent,
            ViewGroup layoutChild,
            NativeConfig config
    ) {
        BaseAdView nativeAdView_ = BaseAdView.Factory.getNativeAdView(
                context,
                config.defaultAdUnitId,
                config.refreshRateSec,
                nativeAdView,
                layoutChild
        );
        // Full width with wrap-content height, so the ad view's height follows the ad content it
        // holds.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParent.addView(nativeAdView_, layoutParams);
        nativeAdView_.loadAd();
    }


    public static class NativeConfig {
        public String defaultAdUnitId;
        /**
         * Defaults to 15 seconds when setDefaultRefreshRateSec is never called; defaultAdUnitId
         * has no default and stays null until set.
         */
        public int refreshRateSec = 15;

        public void setDefaultAdUnitId(String defaultAdUnitId) {
            this.defaultAdUnitId = defaultAdUnitId;
        }

        public void setDefaultRefreshRateSec(int defaultRefreshRateSec) {
            this.refreshRateSec = defaultRefreshRateSec;
        }
    }
}
