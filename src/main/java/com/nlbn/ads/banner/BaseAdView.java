/*
 * Runs a repeating ad cycle for subclasses that only implement fetchAd. loadAd cancels anything
 * posted on the handler and starts a fetch. onLoadDone hides the placeholder and sets the next due
 * time. scheduleShow posts the next loadAd for that time. Visibility changes and detaching set
 * paused and clear or re-post that load, so all timing goes through nextRefreshTime and the one
 * main-thread handler.
 */
package com.nlbn.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.nativeadvance.NativeAdmobView;

/**
 * A self-refreshing ad view: fetchAd loads one ad; after each successful load the next load is
 * due refreshRateSec later, and runs only while the view is visible. layoutChild is the
 * placeholder shown until the first ad arrives.
 */
public abstract class BaseAdView extends FrameLayout {

    /**
     * Builds a NativeAdmobView with the given arguments and returns it as a BaseAdView.
     */
    public static class Factory {
        public static BaseAdView getNativeAdView(Context context, String id, int refreshRate, NativeAdView adView, ViewGroup layoutChild) {
            return new NativeAdmobView(context, id, refreshRate, adView, layoutChild);
        }
    }

    public final ViewGroup container;
    public final int refreshRateSec;
    /**
     * Runs every load on the UI thread; removeCallbacksAndMessages(null) clears everything this
     * view has posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A value of 0 or less means no refresh is due, and scheduleShow then does nothing.
     */
    public long nextRefreshTime = 0;
    public boolean paused = false;

    public BaseAdView(Context context, int refreshRate, ViewGroup layoutChild) {
        super(context);
        this.refreshRateSec = refreshRate;
        this.container = layoutChild;
    }

    public abstract void fetchAd(Runnable onDone);

    public void loadAd() {
        // Cleared while a fetch runs, so a visibility change during the fetch cannot post a second
        // load before this one reports back.
        nextRefreshTime = 0;
        handler.removeCallbacksAndMessages(null);
        fetchAd(this::onLoadDone);
    }

    private void onLoadDone() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        // With a rate of 0 or less, nextRefreshTime stays 0 and the view loads only once.
        if (refreshRateSec <= 0) {
            return;
        }
        // For example, a rate of 30 puts the next load 30000 ms from now; the 1000L keeps the
        // product in long arithmetic.
        nextRefreshTime = System.currentTimeMillis() + refreshRateSec * 1000L;
        if (!paused) {
            scheduleShow();
        }
    }

    public final void scheduleShow() {
        if (nextRefreshTime <= 0) {
            return;
        }
        // Clamped at 0, so a view hidden past its due time reloads as soon as it becomes visible
        // again.
        long delay = Math.max(0, nextRefreshTime - System.currentTimeMillis());
        // Drops any earlier post so that only one load is ever pending.
        handler.removeCallbacksAndMessages(null);
        Log.d("Banner Plugin", "Ads are scheduled to show in " + delay + " mils");
        handler.postDelayed(this::loadAd, delay);
    }

    @CallSuper
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stays paused, so a fetch that finishes after detach schedules nothing.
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
