/*
 * Robolectric tests of the home screen. Each test starts MainAct, then drives it with card clicks,
 * back presses or lifecycle calls. It checks which activity home starts next, which dialog it
 * shows and what it stores in shared preferences. Permissions, the dialer role and
 * notification-listener access are set through Robolectric shadows before home starts, because the
 * tests expect home to choose between a feature screen and the permission step from that state.
 * Feature screens keep static flags that home reads when it resumes, so those flags are cleared
 * before every test.
 */
package com.torretia.whocalledme.number.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import app.databinding.FragmentHomeBaseBinding;
import app.util.AppPrefs;
import com.torretia.whocalledme.number.announcer.service.NotificationListenerService;
import com.torretia.whocalledme.number.announcer.ui.main.MainAct;
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct;
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct;
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct;
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity;
import com.torretia.whocalledme.number.announcer.ui.setting.SettingAct;
import dialog.ExitDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Home (MainAct), started as the first-run permission step starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The Robolectric application, used to grant permissions and to reach the shadows of its
     * system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noFeatureReturnPending() {
        // Static fields outlive a single test, so these flags are reset here. Otherwise a return
        // that an earlier test left pending could show a rating dialog in a later one.
        MiviRexAct.isShowing = false;
        SmsAnnouncerAct.isSmsAlertShown = false;
        BatteryAnnouncerAct.isShowing = false;
        FlashlightAlertsAct.isFlashlightAlertShown = false;
    }

    private static String click(MainAct home, View card) {
        // Reading the started activity right after each click keeps one entry per card, so each
        // assertion in the caller matches the card just clicked.
        card.performClick();
        Screens.settle();
        return Screens.nextStarted(home);
    }

    @Test
    public void cardsOpenTheirScreensOnceTheirPermissionsAreGranted() {
        // With phone state, contacts, the dialer role and listener access all granted, every card
        // is expected to open its own screen instead of the permission step.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationListenerAccessGranted(
                new ComponentName(app, NotificationListenerService.class), true);
        MainAct home = Screens.start(MainAct.class);
        FragmentHomeBaseBinding b = home.getBinding();

        assertEquals(MiviRexAct.class.getName(), click(home, b.cvMiviRex));
        assertEquals(SmsAnnouncerAct.class.getName(), click(home, b.cvSMSAnnouncer));
        assertEquals(BatteryAnnouncerAct.class.getName(), click(home, b.cvBatteryAnnouncer));
        assertEquals(FlashlightAlertsAct.class.getName(), click(home, b.cvFlashAnnouncer));
        assertEquals(BlackListAct.class.getName(), click(home, b.cvBlackList));
        assertEquals(SettingAct.class.getName(), click(home, b.imSetting));
    }

    @Test
    public void cardsWhosePermissionIsMissingOpenThePermissionStepForTheirGroup() {
        // Nothing is granted here, so these three cards each open PermissionInAppActivity. The
        // loop checks that the "data" extra carries 1, 2 and 3 in card order; a missing extra
        // would read as 0 and fail.
        MainAct home = Screens.start(MainAct.class);
        FragmentHomeBaseBinding b = home.getBinding();
        View[] cards = {b.cvMiviRex, b.cvSMSAnnouncer, b.cvBlackList};
        for (int group = 1; group <= 3; group++) {
            cards[group - 1].performClick();
            Screens.settle();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(PermissionInAppActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(group, intent.getIntExtra("data", 0));
        }
    }

    @Test
    public void backShowsTheRatingDialogOnOddBackCountsElseTheExitDialog() {
        MainAct home = Screens.start(MainAct.class);

        // On the first back press home is expected to add the rating dialog and store 2 under
        // NUMBER_BACK, so the count read below is the value after the press.
        home.onBackPressed();
        Screens.settle();
        assertTrue(home.getSaveVoiceDialog().isAdded());
        assertEquals(2, home.getSharedPreferences("PREF_NAME", Activity.MODE_PRIVATE).getInt("NUMBER_BACK", 0));
        // The rating dialog is dismissed before the second press, so the test can see which dialog
        // that press opens.
        home.getSaveVoiceDialog().dismiss();
        Screens.settle();

        // With NUMBER_BACK at 2, this press is expected to show ExitDialog and to hide the home
        // native ad layout while it shows.
        home.onBackPressed();
        Screens.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, home.getBinding().nativeAdLayout.getVisibility());
    }

    /** On a feature screen the user used the master switch, then went back on rate step 1 -> 2. */
    private static void useSwitchThenGoBack(View masterSwitch, View back) {
        masterSwitch.performClick();
        Screens.settle();
        // The rate step is set to 1 just before back, so the expected bump makes it 2. That even
        // step is the case in which home shows the rating dialog.
        AppPrefs.getPrefs().edit().putInt("KEY_INCREASE_COUNT_BACK", 1).commit();
        back.performClick();
        Screens.settle();
        assertEquals(2, AppPrefs.getIncreaseCount());
    }

    @Test
    public void returningFromAFeatureScreenOnAnEvenRateStepShowsTheRatingDialog() {
        // Home is built through a controller so the test can pause and resume it, standing for the
        // return from each feature screen started on top of it.
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class, new Intent(app, MainAct.class)).setup();
        Screens.settle();
        // The same round runs for all four feature screens; the branches differ only in which
        // switch and back views each binding exposes.
        for (int screen = 0; screen < 4; screen++) {
            if (screen == 0) {
                MiviRexAct call = Screens.start(MiviRexAct.class);
                useSwitchThenGoBack(call.getBinding().imSwitchCall, call.getBinding().imBack);
                assertTrue(MiviRexAct.isShowing);
            } else if (screen == 1) {
                SmsAnnouncerAct sms = Screens.start(SmsAnnouncerAct.class);
                useSwitchThenGoBack(sms.getBinding().imSwitchSms, sms.getBinding().imBack);
                assertTrue(SmsAnnouncerAct.isSmsAlertShown);
            } else if (screen == 2) {
                BatteryAnnouncerAct battery = Screens.start(BatteryAnnouncerAct.class);
                useSwitchThenGoBack(battery.getBinding().imSwitchBattery, battery.getBinding().imBack);
                assertTrue(BatteryAnnouncerAct.isShowing);
            } else {
                FlashlightAlertsAct flash = Screens.start(FlashlightAlertsAct.class);
                useSwitchThenGoBack(flash.getBinding().rightIcon, flash.getBinding().leftIcon);
                assertTrue(FlashlightAlertsAct.isFlashlightAlertShown);
            }

            // Pause and resume make home read the flag and rate step left by the feature screen.
            // The dialog is expected with its dismiss option on, and it is dismissed so the next
            // round starts without it.
            controller.pause().resume();
            Screens.settle();
            assertTrue(controller.get().getSaveVoiceDialog().isAdded());
            assertTrue(controller.get().getSaveVoiceDialog().getShouldDismiss());
            controller.get().getSaveVoiceDialog().dismiss();
            Screens.settle();
        }
        // After four rounds every flag is expected back to false, so home must clear each screen's
        // flag when it handles the return.
        assertFalse(MiviRexAct.isShowing || SmsAnnouncerAct.isSmsAlertShown
                || BatteryAnnouncerAct.isShowing || FlashlightAlertsAct.isFlashlightAlertShown);
        // True is passed as the default, so false here can only come from a stored value written
        // during the rounds.
        assertFalse(AppPrefs.getBoolean("KEY_IS_SWITCH_SCREEN_CALL", true));
    }

    @Test
    public void returningOnAnOddRateStepShowsNoRatingDialog() {
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class, new Intent(app, MainAct.class)).setup();
        Screens.settle();
        // Rate step 3 is odd, so even with MiviRex's flag set the resume must add no rating
        // dialog. The flag is still expected to be cleared.
        AppPrefs.getPrefs().edit().putInt("KEY_INCREASE_COUNT_BACK", 3).commit();
        MiviRexAct.isShowing = true;
        controller.pause().resume();
        Screens.settle();
        assertFalse(controller.get().getSaveVoiceDialog().isAdded());
        assertFalse(MiviRexAct.isShowing);
    }

    @Test
    public void aFeatureScreenResultReloadsTheHomeAdSlot() {
        // KEY_NATIVE_HOME is stored false, and the ad frame is given a child and shown by hand, so
        // any emptying seen later comes from home handling the result.
        AppPrefs.getPrefs().edit().putBoolean("KEY_NATIVE_HOME", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainAct home = Screens.start(MainAct.class);
        home.getBinding().adFrame.addView(new View(home));
        home.getBinding().adFrame.setVisibility(View.VISIBLE);

        home.getBinding().cvBatteryAnnouncer.performClick();
        Screens.settle();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // A cancelled result with no data is enough: home is expected to empty and hide the ad
        // frame and to start nothing else.
        shadowOf(home).receiveResult(opened, Activity.RESULT_CANCELED, null);
        Screens.settle();

        assertEquals(0, home.getBinding().adFrame.getChildCount());
        assertEquals(View.GONE, home.getBinding().adFrame.getVisibility());
        assertNull(Screens.nextStarted(home));
    }
}
