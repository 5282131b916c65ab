/*
 * Covers the uninstall path. The splash pushes an Uninstall shortcut that reopens the splash with
 * shortcut_value set, and a splash launched with that extra leads to the uninstall screen and then
 * the reason screen. The reason screen refuses an empty other reason, sends a kept app to
 * permissions or home, and opens the app's details settings. Screens are started and checked
 * through OnboardingTest's intent, start and assertOpened helpers.
 */
package com.torretia.whocalledme.number.announcer;

import static com.torretia.whocalledme.number.announcer.OnboardingTest.assertOpened;
import static com.torretia.whocalledme.number.announcer.OnboardingTest.intent;
import static com.torretia.whocalledme.number.announcer.OnboardingTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Layout;
import android.text.TextPaint;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import app.util.AppPrefs;
import com.nlbn.ads.util.Helper;
import com.torretia.whocalledme.number.announcer.ui.main.MainAct;
import com.torretia.whocalledme.number.announcer.ui.permission.PermissionAct;
import com.torretia.whocalledme.number.announcer.ui.splash.SplashAct;
import com.torretia.whocalledme.number.announcer.ui.uninstall.UninstallActivity;
import com.torretia.whocalledme.number.announcer.ui.uninstall.UninstallReasonActivity;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The "Uninstall" shortcut, the uninstall screen and the reason screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UninstallTest {

    /**
     * Runs after each test, even one that failed, so a test that switches Helper.connected on
     * cannot leak it into the next.
     */
    @After
    public void organicInstall() {
        Helper.connected = false;
    }

    @Test
    public void splashPushesTheUninstallShortcutWithItsExtra() {
        Helper.connected = true; // the ads library's full-ads switch, which the shortcut needs
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, intent(SplashAct.class)).setup().get();
        // Three seconds of main-looper time are given for the splash to push its shortcut.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(splash);
        // Exactly one dynamic shortcut is expected, so any extra shortcut would fail this check.
        assertEquals(1, shortcuts.size());
        assertEquals("Uninstall", shortcuts.get(0).getShortLabel().toString());
        Intent shortcut = shortcuts.get(0).getIntent();
        // The shortcut targets the splash, not the uninstall screen; the extra tells the splash
        // where to go next.
        assertEquals(SplashAct.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("uninstall", shortcut.getStringExtra("shortcut_value"));
    }

    @Test
    public void launchFromTheShortcutReachesTheUninstallScreenAndItsReasons() {
        OnboardingTest.online();
        SplashAct splash = OnboardingTest.splash(
                intent(SplashAct.class).putExtra("shortcut_value", "uninstall"), Duration.ofSeconds(3));
        assertOpened(splash, UninstallActivity.class);

        // The uninstall screen is started fresh from its own explicit intent, not from the one the
        // splash produced.
        UninstallActivity uninstall = start(UninstallActivity.class, intent(UninstallActivity.class));
        uninstall.binding.tvStillUninstall.performClick();
        assertEquals(UninstallReasonActivity.class.getName(),
                shadowOf(uninstall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherReasonWithoutTextIsRefusedWithAHint() {
        UninstallReasonActivity reasons = start(UninstallReasonActivity.class, intent(UninstallReasonActivity.class));
        // Reason 5 is the free-text reason. Choosing it and confirming with nothing typed must be
        // refused.
        reasons.binding.llReasonUninstall5.performClick();
        reasons.binding.tvReasonUninstallCancel.performClick();
        assertEquals(reasons.getString(R.string.reason_des_other), ShadowToast.getTextOfLatestToast());
        // A refusal starts no screen and leaves the reason screen open.
        assertNull(shadowOf(reasons).getNextStartedActivity());
        assertFalse(reasons.isFinishing());
    }

    @Test
    public void keepingTheAppReturnsToTheFirstRunPermissionsOrHome() {
        UninstallActivity uninstall = start(UninstallActivity.class, intent(UninstallActivity.class));
        uninstall.binding.btnDontUninstall.performClick();
        // With KEY_OPEN_FIRST_CLICK3 unset, keeping the app leads to the first-run permission
        // screen.
        assertOpened(uninstall, PermissionAct.class);

        // Once the flag is set, confirming reason 1 on the reason screen opens home instead.
        AppPrefs.setBooleanPref("KEY_OPEN_FIRST_CLICK3", true);
        UninstallReasonActivity reasons = start(UninstallReasonActivity.class, intent(UninstallReasonActivity.class));
        reasons.binding.llReasonUninstall1.performClick();
        reasons.binding.tvReasonUninstallCancel.performClick();
        assertOpened(reasons, MainAct.class);
    }

    @Test
    public void theReasonTitleMeasuresWithAPlainPaint() {
        UninstallReasonActivity reasons = start(UninstallReasonActivity.class, intent(UninstallReasonActivity.class));
        CharSequence title = reasons.binding.tvReasonUninstallTitle.getText();
        // A new TextPaint carries none of the view's styling, so the width depends only on the
        // title's characters and is above zero for any visible text.
        assertTrue(Layout.getDesiredWidth(title, new TextPaint()) > 0);
    }

    @Test
    public void uninstallNowOpensTheAppDetailsSettings() {
        UninstallReasonActivity reasons = start(UninstallReasonActivity.class, intent(UninstallReasonActivity.class));
        // Uninstall now opens the system's details page for this package rather than removing
        // anything itself.
        reasons.binding.tvUnInstallNow.performClick();
        Intent details = shadowOf(reasons).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + reasons.getPackageName(), details.getDataString());
    }
}
