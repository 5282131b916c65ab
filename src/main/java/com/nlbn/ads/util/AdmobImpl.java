package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;
import com.torretia.whocalledme.number.announcer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The ad library's implementation: builds requests, hands them to the helper listeners of this
 * package and keeps the shared state they read (splash ad, loading dialog, timers, flags).
 */
public class AdmobImpl extends Admob {
    /**
     * Created lazily under the class lock; all ad state lives in this one object.
     */
    private static AdmobImpl instance;

    /**
     * Set by initAdmob; null before it.
     */
    public Context context;
    public Dialog loadingDialog;
    public InterstitialAd splashInterstitialAd;
    /** Native ad shown full screen after the splash interstitial (null: none). */
    public NativeAd splashNativeAd;
    /** Native ad shown full screen after an in-app interstitial (ResultFullScreenListener). */
    public NativeAd fullscreenNativeAd;
    /** The in-app interstitial and native ad AdShowHandler shows. */
    public InterstitialAd currentInterstitialAd;
    public NativeAd currentNativeAd;
    /** The preloaded rewarded ad (null until one loads) and its unit id. */
    public RewardedAd rewardedAd;
    public String rewardAdUnitId;
    public InitializationStatus initState;
    /** Activities that get no "recent" reminder when the app leaves from them. */
    public final List<Class> excludedActivities = new ArrayList<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public boolean disableAdResumeWhenClick = false;
    public int intervalShowInterstitial = 20;
    /**
     * 0 means none has closed yet, so the first request always passes, because now minus 0 far
     * exceeds any interval.
     */
    public long lastInterstitialDismissTime = 0;

    public Handler timeoutHandler;
    public Runnable timeoutRunnable;
    /**
     * Reset at each splash start; while set, the splash load callbacks drop their result.
     */
    public boolean isTimeout;
    /**
     * Reset by loadSplashInterAds2; a loaded splash ad is shown at once only when it is set.
     */
    public boolean delayFinished;
    public boolean isSplashShown;
    public boolean adShowing;
    public boolean isShowingInterstitial;
    public boolean trackSplashLoadTime = true;
    /** When set, the caller moves on before a full-screen ad shows instead of after it closes. */
    public boolean nextActionBeforeShow = false;
    /** When set, splash ad requests start at once instead of after 3 s. */
    public boolean skipLoadDelay = false;
    public long splashLoadStartTime;
    /** Interstitial show-time tracking read by InterstitialShowListener. */
    public boolean trackShowTime = false;
    public long showStartTime;

    public static synchronized AdmobImpl getInstance() {
        if (instance == null) {
            instance = new AdmobImpl();
        }
        return instance;
    }

    public static InitializationStatus fetchInitState() {
        return MobileAds.getInitializationStatus();
    }

    /**
     * A fresh request per load, with no extras or targeting.
     */
    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    @Override
    public void initAdmob(Context context, List<String> testDeviceIds) {
        this.context = context;
        // Null keeps the SDK's default request configuration.
        if (testDeviceIds != null) {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
        }
        // MobileAds.initialize returns at once; InitCompleteListener runs when initialization
        // completes.
        MobileAds.initialize(context, new InitCompleteListener(this, 1));
    }

    @Override
    public boolean isLoadFullAds() {
        // The install network is read from the library's preferences, set up by AdsApplication.
        return Helper.connected || (PreferenceManager.getInstance() != null && Adjust.getInstance().isNonOrganic());
    }

    @Override
    public void setIntervalShowInterstitial(int seconds) {
        intervalShowInterstitial = seconds;
    }

    @Override
    public List<Class> getDisableRecentNotificationActivityList() {
        // The live list, not a copy.
        return excludedActivities;
    }

    @Override
    public void clearCompositeDisposable() {
        // clear(), not dispose(): running chains stop but the container still accepts new ones.
        compositeDisposable.clear();
    }

    // ---- native ----

    @Override
    public void loadNativeAd(Context context, String adUnitId, NativeCallback callback) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAdLoadedListener(context, adUnitId, callback))
                .withAdListener(new NativeAdListener(this, callback, context, adUnitId))
                .build()
                .loadAd(getAdRequest());
    }

    @Override
    public void loadNativeAd(Context context, String adUnitId, NativeCallback callback, int adChoicesPlacement) {
        // Same as the overload above, plus the AdChoices corner.
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAdLoadedListener(context, adUnitId, callback))
                .withAdListener(new NativeAdListener(this, callback, context, adUnitId))
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(adChoicesPlacement).build())
                .build()
                .loadAd(getAdRequest());
    }

    @Override
    public void loadNativeAd(Context context, List<String> adUnitIds, NativeCallback callback) {
        // A copy: the floor walk drops ids as they fail, and callers pass read-only lists.
        loadNativeAdFloor(context, new ArrayList<>(adUnitIds), callback);
    }

    /** Tries the head of the list; NativeFloorAdCallback drops it on failure and comes back here. */
    public void loadNativeAdFloor(Context context, List adUnitIds, NativeCallback callback) {
        // An empty list, at the start or after every id failed, is the one place this failure is
        // reported.
        if (adUnitIds == null || adUnitIds.isEmpty()) {
            callback.onAdFailedToLoad();
            return;
        }
        // Assumes the list holds Strings; the floor callback keeps working on the same list
        // object.
        loadNativeAd(context, (String) adUnitIds.get(0), new NativeFloorAdCallback(this, callback, context, adUnitIds));
    }

    @Override
    public void loadNativeAdWithAutoReloadWhenClick(Context context, String adUnitId, NativeCallback callback) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new NativeAutoReloadLoadedListener(context, adUnitId, callback))
                .withAdListener(new NativeAutoReloadAdListener(this, callback, context, adUnitId))
                .build()
                .loadAd(getAdRequest());
    }

    @Override
    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
        // Any of these views may be missing from the layout; each is null-checked before use and
        // registered even when null.
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        View callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        MediaView media = adView.findViewById(R.id.ad_media);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setAdvertiserView(advertiser);
        adView.setMediaView(media);
        if (headline != null) headline.setText(nativeAd.getHeadline());
        if (body != null) {
            body.setText(nativeAd.getBody());
            // INVISIBLE, not GONE, keeps the text's space in the layout; a missing icon uses GONE.
            body.setVisibility(nativeAd.getBody() == null ? View.INVISIBLE : View.VISIBLE);
        }
        // instanceof also rules out null; a call-to-action view that is not a TextView is
        // registered but not filled.
        if (callToAction instanceof TextView) {
            ((TextView) callToAction).setText(nativeAd.getCallToAction());
            callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        }
        if (icon != null) {
            if (nativeAd.getIcon() == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                icon.setVisibility(View.VISIBLE);
            }
        }
        if (advertiser != null) {
            advertiser.setText(nativeAd.getAdvertiser());
            advertiser.setVisibility(nativeAd.getAdvertiser() == null ? View.INVISIBLE : View.VISIBLE);
        }
        // Last, once all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
    }

    // ---- banner ----

    @Override
    public void loadBannerPlugin(Activity activity, ViewGroup layoutParent, ViewGroup layoutChild, BannerPlugin.Config config) {
        // A new BannerPlugin for each call.
        new BannerPlugin(activity, layoutParent, layoutChild, config).loadAd();
    }

    // ---- in-app interstitial ----

    /** Within the interval since the last interstitial closed, no ad is requested. */
    private boolean withinInterval() {
        // Example: interval 20 s and last close 15 s ago gives 15 000 < 20 000, so no ad. An
        // interval of 0 or less never holds back.
        return Calendar.getInstance().getTimeInMillis() - lastInterstitialDismissTime < intervalShowInterstitial * 1000L;
    }

    /**
     * show() can throw, for example on a finishing activity; the dialog is returned anyway so the
     * flow goes on without a visible loading screen.
     */
    private LoadingAdsDialog showLoading(Activity activity) {
        LoadingAdsDialog dialog = new LoadingAdsDialog(activity);
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("Admob", "loading dialog: " + e.getMessage());
        }
        return dialog;
    }

    @Override
    public void loadAndShowInter(AppCompatActivity activity, String adUnitId, boolean showLoading, AdCallback callback) {
        if (withinInterval()) {
            new AdmobImpl$1(callback).run();
            return;
        }
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
        }
        // Without showLoading an unshown dialog is still made, so the load callback never gets
        // null.
        LoadingAdsDialog dialog = showLoading ? showLoading(activity) : new LoadingAdsDialog(activity);
        InterstitialAd.load(activity, adUnitId, getAdRequest(), new AdmobImpl$15(this, dialog, callback, activity));
    }

    @Override
    public void loadAndShowInterWithNativeFullScreen(AppCompatActivity activity, String interAdUnitId, String nativeAdUnitId, boolean showLoading, AdCallback callback) {
        if (withinInterval()) {
            new AdmobImpl$11(callback).run();
            return;
        }
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
        }
        LoadingAdsDialog dialog = showLoading ? showLoading(activity) : new LoadingAdsDialog(activity);
        // The native ad is loaded first; the interstitial id is handed on to AdmobImpl$16.
        loadNativeAd(activity, nativeAdUnitId, new AdmobImpl$16(this, activity, interAdUnitId, dialog, callback));
    }

    // ---- splash ----

    @Override
    public void loadInterSplash(Activity activity, List<String> adUnitIds, AdCallback callback) {
        // Dropping a native ad left from an earlier splash keeps showSplashInterstitial from
        // showing it after this interstitial.
        splashNativeAd = null;
        startSplashList(activity, adUnitIds, callback);
    }

    private void startSplashList(Activity activity, List<String> adUnitIds, AdCallback callback) {
        // Each splash attempt starts with the timeout and shown flags cleared.
        isTimeout = false;
        isSplashShown = false;
        splashLoadStartTime = System.currentTimeMillis();
        // A copy: failed ids are dropped as the list is walked, and callers pass read-only lists.
        loadSplashInterAdsFloor(activity, new ArrayList<>(adUnitIds), 0, callback);
    }

    /** AdmobImpl$12 loads the head of the list; AdmobImpl$12$1 drops a failed id and comes back. */
    public void loadSplashInterAdsFloor(Context context, List adUnitIds, int delay, AdCallback callback) {
        // An empty list, at the start or after every id failed, moves the caller on without
        // onAdFailedToLoad.
        if (adUnitIds == null || adUnitIds.isEmpty()) {
            callback.onNextAction();
            return;
        }
        // delay is in ms; a new main-looper handler is made per call.
        new Handler(Looper.getMainLooper()).postDelayed(new AdmobImpl$12(this, context, adUnitIds, callback), delay);
    }

    /** One interstitial load as a Single of its result (no delay). */
    public Single<AdResult> requestAd(Context context, String adUnitId, Runnable onImpression) {
        return Single.create(new DelayedLoadCallback(this, context, adUnitId, 0, 2));
    }

    /** One native load as a Single of its result; onImpression runs on the ad's impression. */
    public Single<AdResult> loadNativeAd(Context context, String adUnitId, TaskRunner onImpression) {
        return Single.create(new DelayedRequestCallback(this, context, adUnitId, onImpression, 0));
    }

    /** Tries the ids in order through mapper ((index, id) -> result) and keeps the first that loads. */
    private Single<AdResult> firstLoaded(List<String> adUnitIds, Function mapper) {
        // Each id carries its index so the mapper knows its position in the list.
        List<Pair<Integer, String>> indexed = new ArrayList<>();
        for (int i = 0; i < adUnitIds.size(); i++) {
            indexed.add(new Pair<>(i, adUnitIds.get(i)));
        }
        // concatMapSingle requests one id at a time in order, and first() stops after a success:
        // for [A, B, C] with A failing and B loading, C is never requested. No success, or an
        // empty list, gives AdResult.failure() rather than an error.
        return Observable.fromIterable(indexed)
                .concatMapSingle(mapper)
                .filter(result -> ((AdResult) result).isSuccess)
                .first(AdResult.failure());
    }

    @Override
    public void loadInterSplashWithNativeFullScreen(Activity activity, List<String> interAdUnitIds, List<String> nativeAdUnitIds, AdCallback callback) {
        isTimeout = false;
        isSplashShown = false;
        splashNativeAd = null;
        splashLoadStartTime = System.currentTimeMillis();
        // The interstitial and the native ad load side by side; AdResultConsumer (mode 0) shows
        // what loaded, AdErrorCallback moves the caller on if the chain fails.
        Single<AdResult> interstitial = firstLoaded(interAdUnitIds, new AdResultMapper(this, activity, true, 0));
        // The callback overrides nothing; results come through the Single.
        Single<AdResult> nativeAd = firstLoaded(nativeAdUnitIds, new NativeAdMapper(this, activity, new NativeCallback() {
        }, true));
        // zip waits for both sides, so the slower one sets the wait, and an error from either goes
        // to AdErrorCallback. Held in compositeDisposable so clearCompositeDisposable cancels it.
        compositeDisposable.add(Single.zip(interstitial, nativeAd, Pair::new)
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(activity)))
                .subscribe(new AdResultConsumer(this, callback, activity, 0), new AdErrorCallback(callback, 0)));
    }

    /** The splash interstitial (then the native ad full screen), or only the native ad. */
    public void showSplashWithNative(Activity activity, NativeAd nativeAd, AdCallback callback) {
        // A held interstitial takes priority; then the nativeAd argument is unused and
        // splashNativeAd decides what follows.
        if (splashInterstitialAd != null) {
            showSplashInterstitial(activity, callback);
        } else if (nativeAd != null) {
            new NativeFullscreenDialog(activity, nativeAd, () -> {
                // The callback may be null; the dialog still shows and closes.
                if (callback != null) {
                    callback.onAdClosed();
                    callback.onNextAction();
                }
            }).show();
        } else if (callback != null) {
            callback.onNextAction();
        }
    }

    @Override
    public void loadInterSplashWithNativeFullScreen(Activity activity, String interAdUnitId, String nativeAdUnitId, AdCallback callback) {
        // Single ids are wrapped in mutable lists for the list overload.
        List<String> interIds = new ArrayList<>();
        interIds.add(interAdUnitId);
        List<String> nativeIds = new ArrayList<>();
        nativeIds.add(nativeAdUnitId);
        loadInterSplashWithNativeFullScreen(activity, interIds, nativeIds, callback);
    }

    @Override
    public void loadSplashInterAds2(Activity activity, String adUnitId, long timeout, AdCallback callback) {
        isTimeout = false;
        isSplashShown = false;
        delayFinished = false;
        // Clearing both ads keeps showSplashInterstitial from showing one left by an earlier
        // splash.
        splashInterstitialAd = null;
        splashNativeAd = null;
        splashLoadStartTime = System.currentTimeMillis();
        // Kept in fields so the failure path and showSplashInterstitial can cancel the timeout.
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new SplashTimeoutRunnable(activity, callback, this);
        // timeout is in ms.
        timeoutHandler.postDelayed(timeoutRunnable, timeout);
        // The splash stays at least this long even when the ad loads at once.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(activity, callback, this), 1000);
        InterstitialAd.load(activity, adUnitId, getAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // A result after the timeout is dropped: the caller has already moved on.
                if (isTimeout) return;
                splashInterstitialAd = interstitialAd;
                interstitialAd.setOnPaidEventListener(new InterstitialPaidListener2(activity, interstitialAd, callback, 0));
                // Otherwise the ad is only held in splashInterstitialAd for a later show.
                if (delayFinished) {
                    showSplashInterstitial(activity, callback);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (isTimeout) return;
                // Cancels the timeout, as this path moves the caller on itself.
                timeoutHandler.removeCallbacks(timeoutRunnable);
                splashInterstitialAd = null;
                if (callback != null) {
                    callback.onAdFailedToLoad(loadAdError);
                    callback.onNextAction();
                }
            }
        });
    }

    /** False once the splash timed out: the caller has moved on, so a late ad is not shown. */
    public boolean canShowSplashAd() {
        return !isTimeout;
    }

    /** Preloads a rewarded ad; AdmobImpl$17 keeps it in rewardedAd. */
    public void initRewardAds(Context context, String adUnitId) {
        // Stored before the load, so the unit id is known whether or not the load succeeds.
        rewardAdUnitId = adUnitId;
        RewardedAd.load(context, adUnitId, getAdRequest(), new AdmobImpl$17(this, context));
    }

    public boolean interstitialSplashLoaded() {
        return splashInterstitialAd != null;
    }

    /** Shows the held splash interstitial, or moves the caller on when there is none. */
    public void showSplashInterstitial(Activity activity, AdCallback callback) {
        // Cancelled whether or not an ad is held: from here this method settles the outcome.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        if (splashInterstitialAd == null) {
            if (callback != null) {
                // No ad: the caller sees onAdClosed then onNextAction, the same order as after a
                // real close.
                callback.onAdClosed();
                callback.onNextAction();
            }
            return;
        }
        isShowingInterstitial = true;
        // With a native ad held, SplashDismissHolder shows it full screen once the interstitial closes.
        splashInterstitialAd.setFullScreenContentCallback(splashNativeAd != null
                ? new SplashDismissHolder(activity, splashNativeAd, callback, this)
                : new SplashAdCallback(activity, callback, this));
        // Process-wide: RESUMED only while some activity of the app is in the foreground.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // A short loading screen, then SplashDelayedShowRunnable (action 0) shows the ad.
            try {
                // An earlier loading dialog is dismissed first so the field never loses a shown
                // dialog.
                dismissLoadingDialog();
                loadingDialog = new LoadingAdsDialog(activity);
                loadingDialog.show();
            } catch (Exception e) {
                // show() failed; null keeps dismissLoadingDialog from touching a dialog that never
                // appeared.
                loadingDialog = null;
            }
            new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayedShowRunnable(this, callback, activity, 0), 800);
        } else {
            // In the background: onCheckShowSplashWhenFail shows it once the app is back.
            isSplashShown = false;
            isShowingInterstitial = false;
        }
    }

    @Override
    public void onCheckShowSplashWhenFail(AppCompatActivity activity, AdCallback callback, int delay) {
        // delay is in ms.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashShowFailRunnable(activity, callback, this), delay);
    }

    @Override
    public void dismissLoadingDialog() {
        // Only dismissed while showing; the reference stays in loadingDialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
