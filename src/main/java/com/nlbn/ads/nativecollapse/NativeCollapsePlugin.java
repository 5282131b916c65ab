/*
 * Builds a collapsible native ad from a NativeConfig and attaches it to a caller's layout in one
 * constructor call. It inflates two NativeAdView templates, the floating one for the overlay and
 * the banner one for the ad layout, hands both to BaseNativeAdView.Factory, adds the result to
 * layoutParent at full width, and starts the first load.
 */
package com.nlbn.ads.nativecollapse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torretia.whocalledme.number.announcer.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Create NativeCollapsePlugin for using in custom layout
 *
 * Used for custom layout
 */
public class NativeCollapsePlugin {


    public NativeCollapsePlugin(
            Context context,
            ViewGroup layoutParent,
            ViewGroup layoutChild,
            NativeConfig config
    ) {
        BaseNativeAdView nativeAdView_ = BaseNativeAdView.Factory.getNativeAdView(
                context,
                config.defaultAdUnitId,
                config.refreshRateSec,
                (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_floating, null),
                (NativeAdView) LayoutInflater.from(context).inflate(R.layout.layout_native_banner, null),
                layoutChild
        );
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParent.addView(nativeAdView_, layoutParams);

        nativeAdView_.loadAd();
    }


    public static class NativeConfig {
        public String defaultAdUnitId;
        /**
         * Defaults to 15 seconds; defaultAdUnitId has no default and stays null until set.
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
