package com.nlbn.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AdmobImpl;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.AppOpenManagerImpl;
import com.nlbn.ads.util.ConsentHelper;
import com.nlbn.ads.util.SplashDelayedShowRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ad flows on the SDK stand-in, where every load fails: each must end where the caller goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {

    public static class Recorder extends AdCallback {
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onNextAction() {
            calls.add("next");
        }

        @Override
        public void onAdClosed() {
            calls.add("closed");
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            calls.add("failed");
        }
    }

    public static class ExcludedActivity extends Activity {
    }

    public static class OtherActivity extends Activity {
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeRequestWithFloorsEndsInFailureCallback() {
        int[] failures = {0};
        // Read-only, as Kotlin's listOf is: the floor walk must not change the caller's list.
        List<String> floors = Arrays.asList("native_high", "native_low");
        Admob.getInstance().loadNativeAd(RuntimeEnvironment.getApplication(), floors, new NativeCallback() {
            @Override
            public void onAdFailedToLoad() {
                failures[0]++;
            }
        });
        idle();
        assertEquals(1, failures[0]);
    }

    @Test
    public void bannerThatFailsToLoadHidesItsArea() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout placeholder = new FrameLayout(activity);
        parent.addView(placeholder);
        activity.setContentView(parent);
        BannerPlugin.Config config = new BannerPlugin.Config();
        config.defaultAdUnitId = "banner";
        config.defaultBannerType = BannerPlugin.BannerType.CollapsibleBottom;
        Admob.getInstance().loadBannerPlugin(activity, parent, placeholder, config);
        idle();
        assertEquals(View.GONE, parent.getVisibility());
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void interstitialRequestRunsNextActionAndClosesLoadingDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Recorder callback = new Recorder();
        Admob.getInstance().loadAndShowInter(activity, "inter", true, callback);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle();
        assertEquals(Arrays.asList("failed", "next"), callback.calls);
        assertFalse(loading.isShowing());
    }

    @Test
    public void splashAdEndsInNextActionWithinTimeoutOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder callback = new Recorder();
        Admob.getInstance().loadSplashInterAds2(activity, "inter_splash", 3000L, callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertTrue(callback.calls.contains("next"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, callback.calls.stream().filter("next"::equals).count());
    }

    @Test
    public void splashInterstitialListEndsInNextActionAfterEveryIdFailed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder callback = new Recorder();
        Admob.getInstance().loadInterSplash(activity, Arrays.asList("inter_splash_2", "inter_splash"), callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("failed", "next"), callback.calls);
    }

    @Test
    public void splashWithNativeFullScreenEndsInNextActionWhenNothingLoads() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder callback = new Recorder();
        Admob.getInstance().loadInterSplashWithNativeFullScreen(activity,
                Arrays.asList("inter_splash_2", "inter_splash"), Arrays.asList("native_full_splash"), callback);
        // The loads run on RxJava's threads and report through the main looper.
        for (int i = 0; i < 500 && callback.calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertEquals(Arrays.asList("next"), callback.calls);
    }

    @Test
    public void splashShowStepWithoutALoadedInterstitialReleasesTheCallerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdmobImpl admob = AdmobImpl.getInstance();
        admob.splashInterstitialAd = null;
        try {
            admob.nextActionBeforeShow = true;
            Recorder released = new Recorder();
            new SplashDelayedShowRunnable(admob, released, activity, 0).run();
            assertEquals(Arrays.asList("closed", "next"), released.calls);
            admob.nextActionBeforeShow = false;

            Recorder callback = new Recorder();
            new SplashDelayedShowRunnable(admob, callback, activity, 1).run();
            assertEquals(Arrays.asList("closed", "next"), callback.calls);
            // Without a callback there is no caller to release.
            new SplashDelayedShowRunnable(admob, null, activity, 0).run();
            new SplashDelayedShowRunnable(admob, null, activity, 2).run();
        } finally {
            admob.nextActionBeforeShow = false;
            AppOpenManager.getInstance().enableAppResume();
        }
    }

    @Test
    public void appOpenAdIsSkippedOnExcludedActivities() {
        AppOpenManager manager = AppOpenManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        manager.setAppResumeAdId("resume");
        Recorder callback = new Recorder();
        manager.setResumeCallback(callback);
        manager.disableAppResumeWithActivity(ExcludedActivity.class);

        Robolectric.buildActivity(ExcludedActivity.class).setup();
        AppOpenManagerImpl.getInstance().onStart(ProcessLifecycleOwner.get());
        idle();
        assertTrue(callback.calls.isEmpty());

        Robolectric.buildActivity(OtherActivity.class).setup();
        AppOpenManagerImpl.getInstance().onStart(ProcessLifecycleOwner.get());
        idle();
        assertEquals(Arrays.asList("failed"), callback.calls);
    }

    @Test
    public void consentPathCallsItsContinuation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentHelper helper = ConsentHelper.getInstance(activity);
        int[] continued = {0};
        helper.obtainConsentAndShow(activity, () -> continued[0]++);
        idle();
        assertEquals(1, continued[0]);
        assertTrue(helper.canRequestAds());
        // The next screen (MainAct after SplashAct) asks again and is let on too.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        helper.obtainConsentAndShow(next, () -> continued[0]++);
        idle();
        assertEquals(2, continued[0]);
    }
}
