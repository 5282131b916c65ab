/*
 * Robolectric tests that walk the first run one screen at a time: splash, language list, intro
 * pager, first-run permission screen and the hand-over to home. Each test starts one activity
 * directly with the intent the previous screen would send, then lets the main looper run its
 * posted work. It then checks the next started activity, whether the activity is finishing and the
 * preference keys the step stores. Network state and the static Helper.connected flag are set
 * before the splash or intro starts, and the @After method puts the flag back.
 */
package com.torretia.whocalledme.number.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.nativefull.IntroPageFragments;
import app.permission2.PermissionClickListener;
import app.databinding.IntroBindingBase;
import app.util.AppPrefs;
import com.facebook.internal.j_2;
import com.nlbn.ads.util.Helper;
import com.torretia.whocalledme.number.announcer.ui.intro.IntroAct;
import com.torretia.whocalledme.number.announcer.ui.main.MainAct;
import com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangAct;
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct;
import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The first run as the app starts it: splash, language, intro, first-run permissions, home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Takes the activity to resumed, then drains the main looper so work posted during creation
     * has run before any assertion.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void assertOpened(Activity from, Class<?> to) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /** Waits until the language screen's list (loaded off the main thread) lays out its rows. */
    static RecyclerView languageList(MultiLangAct activity) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, and returns the list even if it is still empty
        // after about five seconds. Each round drains the looper and forces a 1080 by 1920 measure
        // and layout, so posted adapter updates become child rows.
        RecyclerView list = activity.binding.rvLang;
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
        }
        return list;
    }

    /** A connected Wi-Fi network as a device reports it (Robolectric's own networks have no type name). */
    static void online() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name goes into the private field by reflection because NetworkInfo offers no
        // public setter for it.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The user has allowed notifications; the splash starts and runs for [wait]. */
    static SplashAct splash(Intent intent, Duration wait) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, intent).setup().get();
        // idleFor advances the looper clock by the wait and runs every task that falls due in that
        // span, so delayed splash steps complete within it.
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        return splash;
    }

    static SplashAct splashOpensLanguageScreen(Duration wait) {
        SplashAct splash = splash(intent(SplashAct.class), wait);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MultiLangAct.class.getName(), next.getComponent().getClassName());
        // Extra 1 is the first-run mode of the language screen; the settings-mode test starts it
        // with 2.
        assertEquals(1, next.getIntExtra("MultiLangAct_Lang", 0));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void splashRunsConsentAndTheLoadingBarThenHandsOverToTheLanguageScreen() {
        online();
        // Online, after ten seconds the bar is expected to stand at 99 when the splash hands over.
        assertEquals(99, splashOpensLanguageScreen(Duration.ofSeconds(10)).binding.progressBar.getProgress());
    }

    @Test
    public void offlineSplashSkipsConsentAndStillOpensTheLanguageScreen() {
        shadowOf(connectivity()).clearAllNetworks();
        // With every network cleared, three seconds are enough and the bar stays at 0, so the
        // offline path hands over without running the bar.
        assertEquals(0, splashOpensLanguageScreen(Duration.ofSeconds(3)).binding.progressBar.getProgress());
    }

    @Test
    public void firstRunLanguageChoiceIsStoredAndOpensTheIntro() throws Exception {
        MultiLangAct activity = start(MultiLangAct.class, intent(MultiLangAct.class).putExtra("MultiLangAct_Lang", 1));
        RecyclerView list = languageList(activity);
        // Six languages are listed. The child at index 2 is the third row, and its selection is
        // read back as position 2.
        assertEquals(6, list.getAdapter().getItemCount());
        list.getChildAt(2).performClick();
        assertEquals(2, activity.getAdHelperLazy().getSelectedPosition());
        // Confirming is expected to store the choice, read back here as "fr", then open the intro
        // and finish, because the screen is in first-run mode.
        activity.binding.imgChooseLang.performClick();
        assertEquals("fr", j_2.d(activity));
        assertOpened(activity, IntroAct.class);
    }

    @Test
    public void settingsModeMarksTheCurrentLanguageAppliesTheChoiceAndGoesBack() throws Exception {
        // "de" is stored before start; settings mode is expected to mark it as selected at
        // position 3.
        j_2.e(RuntimeEnvironment.getApplication(), "de");
        MultiLangAct activity = start(MultiLangAct.class, intent(MultiLangAct.class).putExtra("MultiLangAct_Lang", 2));
        RecyclerView list = languageList(activity);
        assertEquals(3, activity.getAdHelperLazy().getSelectedPosition());
        list.getChildAt(1).performClick();
        // Row 1 and confirm are expected to store "es" and switch the activity's resource locale
        // to it. The screen then finishes without starting another one, which returns to its
        // caller.
        activity.binding.imgChooseLang.performClick();
        assertEquals("es", j_2.d(activity));
        assertEquals("es", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    /** Taps the shown page's Next until the intro leaves; returns the intro. */
    static IntroAct nextThroughIntro() {
        IntroAct intro = start(IntroAct.class, intent(IntroAct.class));
        // The page count comes from the adapter, so the loop covers four pages, or six when ad
        // pages join.
        int pages = intro.binding.viewPager.getAdapter().getItemCount();
        for (int page = 0; page < pages; page++) {
            // Checking the current item before each tap proves every tap moves exactly one page;
            // the tap on the last page is expected to leave the intro.
            assertEquals(page, intro.binding.viewPager.getCurrentItem());
            // FragmentStateAdapter tags each page fragment "f" plus its item id, which equals the
            // position with default ids, so this finds the current page's fragment.
            Fragment shown = intro.getSupportFragmentManager().findFragmentByTag("f" + page);
            if (shown instanceof IntroPageFragments) {
                ((IntroBindingBase) ((IntroPageFragments) shown).binding).tvIntroNext.performClick();
            } else { // a native-ad page moves on when tapped
                shown.requireView().performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return intro;
    }

    @Test
    public void introLastPageOpensTheFirstRunPermissionScreen() {
        IntroAct intro = nextThroughIntro();
        // The intro is expected to store KEY_OPEN_FIRST_CLICK2 when it finishes. With
        // KEY_OPEN_FIRST_CLICK3 unset, it opens the permission screen.
        assertTrue(AppPrefs.getBoolean("KEY_OPEN_FIRST_CLICK2", false));
        assertOpened(intro, PermissionAct.class);
    }

    @Test
    public void introWithItsAdPagesLeadsHomeOnceThePermissionScreenWasPassed() {
        // KEY_OPEN_FIRST_CLICK3 stored in advance stands for a permission screen already passed,
        // so the intro is expected to go straight home.
        AppPrefs.setBooleanPref("KEY_OPEN_FIRST_CLICK3", true);
        Helper.connected = true; // full ads: two native-ad pages join the four intro pages
        online();
        IntroAct intro = nextThroughIntro();
        assertEquals(6, intro.binding.viewPager.getAdapter().getItemCount());
        assertOpened(intro, MainAct.class);
    }

    @After
    public void organicInstall() {
        // Helper.connected is static, so it is reset after each test to keep the ad pages out of
        // the others.
        Helper.connected = false;
    }

    @Test
    public void permissionRowAsksItsPermissionExplainsADenialAndShowsAGrant() {
        PermissionAct permission = start(PermissionAct.class, intent(PermissionAct.class));
        String[] contacts = {Manifest.permission.READ_CONTACTS};
        permission.binding.tvContact.performClick();
        // The request code is taken from the recorded request, so the result below reaches the
        // same branch a real callback would.
        int request = shadowOf(permission).getLastRequestedPermission().requestCode;
        assertEquals(contacts[0], shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered directly, after which the contact dialog fragment is expected to
        // be added.
        permission.onRequestPermissionsResult(request, contacts, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(permission.getContactDialog().isAdded());

        // Once granted, a second tap finds the permission held and marks the row granted. It also
        // sets the row's right-side drawable, index 2 of the compound drawables, to ic_switch_on.
        shadowOf(permission).grantPermissions(contacts);
        permission.binding.tvContact.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(permission.getContactGranted());
        assertEquals(R.drawable.ic_switch_on,
                shadowOf(permission.binding.tvContact.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void permissionRowListenerAsksForNotificationsAndOpensTheWriteSettingsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // MODE_ERRORED on the write-settings app-op leaves that permission ungranted, so the write
        // row has to open the system screen.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        PermissionAct permission = start(PermissionAct.class, intent(PermissionAct.class));
        // The listener is invoked with the row view instead of a click. With 2 on the notification
        // row it requests POST_NOTIFICATIONS; with 1 on the write row it starts the write-settings
        // action.
        new PermissionClickListener(permission, 2).invoke(permission.binding.tvNotification);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        // Earlier starts are cleared so the next started activity read below is the one from the
        // write row.
        shadowOf(permission).clearNextStartedActivities();
        new PermissionClickListener(permission, 1).invoke(permission.binding.tvWriteSetting);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(permission).getNextStartedActivity().getAction());
    }

    @Test
    public void permissionContinueOpensHomeAndMarksTheFirstRunDone() {
        PermissionAct permission = start(PermissionAct.class, intent(PermissionAct.class));
        // Done needs no grants. It stores KEY_OPEN_FIRST_CLICK3, the key that sends a later intro
        // straight home, and opens home.
        permission.binding.btnDone.performClick();
        assertTrue(AppPrefs.getBoolean("KEY_OPEN_FIRST_CLICK3", false));
        assertOpened(permission, MainAct.class);
    }
}
