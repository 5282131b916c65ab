/*
 * Exposes the library's ad calls through one instance. getInstance always hands back the AdmobImpl
 * singleton, so every method here shares that object's state: the splash ads, the loading dialog,
 * the interstitial interval and the excluded activities.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

import java.util.List;

/**
 * Entry point of the ad library: native, banner, splash and in-app interstitial ads. The single
 * instance is an {@link AdmobImpl}.
 */
public abstract class Admob {

    public static Admob getInstance() {
        return AdmobImpl.getInstance();
    }

    /**
     * testDeviceIds may be null, and then no test devices are set.
     */
    public abstract void initAdmob(Context context, List<String> testDeviceIds);

    /** True when the user gets the full ad set (non-organic install or a listed package). */
    public abstract boolean isLoadFullAds();

    /**
     * After an interstitial closes, loadAndShowInter requests no new one until this many seconds
     * have passed (20 by default).
     */
    public abstract void setIntervalShowInterstitial(int seconds);

    /**
     * Returns the live list itself, so callers add their activities to it directly.
     */
    public abstract List<Class> getDisableRecentNotificationActivityList();

    public abstract void clearCompositeDisposable();

    public abstract void loadNativeAd(Context context, String adUnitId, NativeCallback callback);

    /**
     * Works on a copy of the ids and tries them in order, one at a time. The next id is tried when
     * one fails, and the callback reports a failure only after every id has failed.
     */
    public abstract void loadNativeAd(Context context, List<String> adUnitIds, NativeCallback callback);

    /** As loadNativeAd, with the corner of the ad's AdChoices icon (NativeAdOptions.ADCHOICES_*). */
    public abstract void loadNativeAd(Context context, String adUnitId, NativeCallback callback, int adChoicesPlacement);

    public abstract void loadNativeAdWithAutoReloadWhenClick(Context context, String adUnitId, NativeCallback callback);

    public abstract void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView);

    /**
     * Builds a BannerPlugin for these layouts and starts its load at once.
     */
    public abstract void loadBannerPlugin(Activity activity, ViewGroup layoutParent, ViewGroup layoutChild, BannerPlugin.Config config);

    /**
     * Within the interval it skips loading. Otherwise it turns off app-open resume for this
     * activity's class, when that manager is initialized, before loading.
     */
    public abstract void loadAndShowInter(AppCompatActivity activity, String adUnitId, boolean showLoading, AdCallback callback);

    public abstract void loadAndShowInterWithNativeFullScreen(AppCompatActivity activity, String interAdUnitId, String nativeAdUnitId, boolean showLoading, AdCallback callback);

    public abstract void loadInterSplash(Activity activity, List<String> adUnitIds, AdCallback callback);

    public abstract void loadInterSplashWithNativeFullScreen(Activity activity, List<String> interAdUnitIds, List<String> nativeAdUnitIds, AdCallback callback);

    public abstract void loadInterSplashWithNativeFullScreen(Activity activity, String interAdUnitId, String nativeAdUnitId, AdCallback callback);

    /**
     * timeout is in ms. The splash stays at least 1 s even when the ad loads sooner, and a load
     * that fails before the timeout moves the caller on.
     */
    public abstract void loadSplashInterAds2(Activity activity, String adUnitId, long timeout, AdCallback callback);

    public abstract void onCheckShowSplashWhenFail(AppCompatActivity activity, AdCallback callback, int delay);

    /**
     * Does nothing unless a loading dialog is showing.
     */
    public abstract void dismissLoadingDialog();
}
