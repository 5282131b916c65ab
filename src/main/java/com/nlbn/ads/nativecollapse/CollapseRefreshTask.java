/*
 * Runnable that drives the refresh cycle of a BaseNativeAdView: mode 0 runs when a load completes
 * and sets the next refresh time, and any other mode, as posted by scheduleShow, starts a new
 * load.
 */
package com.nlbn.ads.nativecollapse;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class CollapseRefreshTask implements Runnable {
    public final int mode;
    public final BaseNativeAdView owner;

    public CollapseRefreshTask(BaseNativeAdView baseAdView, int mode) {
        this.mode = mode;
        this.owner = baseAdView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BaseNativeAdView baseAdView = this.owner;
        switch (mode) {
            default:
                baseAdView.loadAd();
                return;
            case 0:
                ViewGroup viewGroup = baseAdView.container;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    baseAdView.container.setVisibility(View.GONE);
                }
                Log.d("Banner Plugin", "On load ad done ...");
                long currentTimeMs = System.currentTimeMillis();
                // refreshRateSec is widened to long before multiplying so the millisecond product
                // cannot overflow int; a rate of 15 gives now plus 15,000.
                baseAdView.nextRefreshTime = ((long) baseAdView.refreshRateSec) * 1000 + currentTimeMs;
                // While paused only the time is stored; scheduleShow runs later from
                // onVisibilityAggregated once the view is visible.
                if (!baseAdView.paused) {
                    baseAdView.scheduleShow();
                    return;
                }
                return;
        }
    }
}
