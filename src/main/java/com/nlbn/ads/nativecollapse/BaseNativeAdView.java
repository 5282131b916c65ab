/*
 * Collapsible native ad container that reloads itself on a timer. loadAd calls the subclass's
 * fetchAd with a mode-0 CollapseRefreshTask, which stamps nextRefreshTime on success; scheduleShow
 * then posts a mode-1 task that calls loadAd again when that time comes. Hiding or detaching
 * pauses the cycle by clearing the main-thread handler, and becoming visible resumes it with
 * whatever delay remains.
 */
package com.nlbn.ads.nativecollapse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import com.torretia.whocalledme.number.announcer.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import app.ads.nativefull.ClickHandler;

/**
 * Base view for a collapsible native ad that reloads itself after the refresh interval.
 */
public abstract class BaseNativeAdView extends FrameLayout {

    public static class Factory {
        public static BaseNativeAdView getNativeAdView(
                Context context,
                String id,
                int refreshRate,
                NativeAdView adView,
                NativeAdView adView1,
                ViewGroup layoutChild
        ) {
            return new NativeCollapseView(context, id, refreshRate, adView, adView1, layoutChild);
        }
    }

    public final ViewGroup container;

    /**
     * Wall-clock time in milliseconds for the next reload; 0 means no load has finished since the
     * last loadAd, and scheduleShow then does nothing.
     */
    public long nextRefreshTime = 0;
    public final int refreshRateSec;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void fetchAd(Runnable onDone);


    /**
     * True while hidden or detached; the load-done task then stores the time without scheduling,
     * leaving onVisibilityAggregated to schedule when the view shows again.
     */
    public boolean paused = false;
    public final FrameLayout overlayLayout;
    public final FrameLayout adLayout;
    public final ImageView hideButton;

    public BaseNativeAdView(Context context, Integer refreshRate, ViewGroup layoutChild) {
        super(context);
        this.refreshRateSec = refreshRate;
        container = layoutChild;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ads_native_collapse, null, false);
        overlayLayout = view.findViewById(R.id.layout_ads_over);
        adLayout = view.findViewById(R.id.native_ads);
        hideButton = view.findViewById(R.id.btn_hide);
        hideButton.setOnClickListener(new ClickHandler(this, 6));

        addView(view);
    }


    public void loadAd() {
        Log.d("Banner Plugin", "LoadAd ...");
        // Resetting the time and clearing pending tasks means the next reload is scheduled only
        // after the new ad is delivered.
        nextRefreshTime = 0;
        handler.removeCallbacksAndMessages(null);
        fetchAd(new CollapseRefreshTask(this, 0));
    }

    public final void scheduleShow() {
        long nextRefreshTime = this.nextRefreshTime;
        if (nextRefreshTime <= 0) {
            return;
        }

        long currentTimeMs = System.currentTimeMillis();
        // Example: with a 15 s rate and a load done at 1,000,000 ms, nextRefreshTime is 1,015,000;
        // becoming visible at 1,010,000 gives a 5,000 ms delay, and at 1,020,000 the overdue time
        // clamps to 0.
        long delay = Math.max(0, nextRefreshTime - currentTimeMs);
        // Earlier posts are cleared so at most one pending reload exists at a time.
        handler.removeCallbacksAndMessages(null);
        Log.d("Banner Plugin", "Ads are scheduled to show in " + delay + " mils");
        handler.postDelayed(new CollapseRefreshTask(this, 1), delay);
    }

    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        paused = true;
        handler.removeCallbacksAndMessages(null);
    }

    @CallSuper
    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            paused = false;
            scheduleShow();
        } else {
            paused = true;
            handler.removeCallbacksAndMessages(null);
        }
    }

}
