/*
 * Opens each settings screen under Robolectric, works its controls as a user would, then reads
 * AppPrefs' SharedPreferences to check the key each control wrote. Each helper (tap, touch and
 * slide) ends with Screens.settle so posted work finishes before the next assertion. A single tap
 * on most switch rows stores false; the SMS message-content row stores true. Beyond preferences,
 * the tests check several screen actions. The call screen's sound row starts SoundNoticeAct with
 * type 6 and shows the chosen sound from its result, and the black list row opens BlackListAct by
 * click or by a touch on its icon. The battery switch stops and restarts BatteryService, and the
 * flashlight threshold sheet saves a percentage.
 */
package com.torretia.whocalledme.number.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import app.alert.BatteryBottomSheet;
import app.databinding.BatteryDialogBindingBase;
import app.databinding.BatteryInfoBinding;
import app.databinding.FlashlightSettingsBaseBinding;
import app.databinding.SettingsScreenBaseBinding;
import app.databinding.SmsSettingsBaseBinding;
import app.util.AppPrefs;
import com.torretia.whocalledme.number.announcer.service.BatteryService;
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct;
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct;
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct;
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct;
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The call, SMS, battery and flashlight settings screens: each switch, row and slider stores its value under
 * the preference key its service reads (key names as written in CallScreeningService,
 * NotificationListenerService, BatteryService and FlashHelper).
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * AppPrefs' shared preferences, read directly so each check sees what the screen stored.
     */
    private final SharedPreferences prefs = AppPrefs.getPrefs();

    private static void tap(View view) {
        view.performClick();
        Screens.settle();
    }

    /** A finger's tap at the centre of [target], delivered through [row] as the screen does. */
    private static void touch(ViewGroup row, View target) {
        // The target's drawing rect starts in its own coordinates and is moved into the row's. For
        // a 48 by 48 icon placed at (900, 20) in the row, this gives (900, 20, 948, 68), with
        // centre (924, 44).
        Rect area = new Rect();
        target.getDrawingRect(area);
        row.offsetDescendantRectToMyCoords(target, area);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 10 ms apart make a short tap. Dispatching through the row
        // rather than the target means the row's own touch handling decides what receives it.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, area.exactCenterX(), area.exactCenterY(), 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, area.exactCenterX(), area.exactCenterY(), 0));
        Screens.settle();
    }

    private static void slide(SeekBar bar, int value) {
        // setProgress reports the change with fromUser false, so these checks pass only if the
        // screen stores progress whatever its source.
        bar.setProgress(value);
        Screens.settle();
    }

    @Test
    public void callScreenSwitchRowsAndSlidersStoreWhatTheCallServiceReads() {
        SettingsScreenBaseBinding b = Screens.start(MiviRexAct.class).getBinding();
        // The off indicator starts hidden; turning the call switch off stores false and shows it.
        assertEquals(View.GONE, b.viewSwitchOf.getVisibility());

        tap(b.imSwitchCall);
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_TTS_CALL", true));
        assertEquals(View.VISIBLE, b.viewSwitchOf.getVisibility());
        tap(b.viewOnRingerMode.binding.imSwitch);
        tap(b.viewOnVibrateMode.binding.imSwitch);
        tap(b.viewOnSilentMode.binding.imSwitch);
        tap(b.viewUnknownNumber.binding.imSwitch);
        // Slider values are stored unchanged, 40 and 70, under the call TTS volume and speed keys.
        slide(b.viewVolume.binding.sbPercent, 40);
        slide(b.viewSpeed.binding.sbPercent, 70);

        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_RINGER_MODE_CALL", true));
        // Keys are compared as exact strings, casing included, so each must match the spelling the
        // service reads.
        assertFalse(prefs.getBoolean("KEY_ENABLE_VIBRATE_CALl", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_SILENT_MODE_CALL", true));
        assertFalse(prefs.getBoolean("KEY_ENABLE_UNKNOWN_NUMBER_CALL", true));
        assertEquals(40, prefs.getInt("KEY_PROGRESS_VOLUME_TTS_CALL", 0));
        assertEquals(70, prefs.getInt("KEY_PROGRESS_SPEED_TTS_CALL", 0));
    }

    @Test
    public void callScreenSoundNoticeRowOpensThePickerAndShowsTheChosenSoundOnItsResult() {
        MiviRexAct call = Screens.start(MiviRexAct.class);
        SettingsScreenBaseBinding b = call.getBinding();
        // This row shows the more icon rather than a switch, checked through the drawable's
        // resource id.
        assertEquals(R.drawable.ic_more,
                shadowOf(b.viewSoundNotice.binding.imSwitch.getDrawable()).getCreatedFromResId());

        tap(b.viewSoundNotice);
        Intent picker = shadowOf(call).getNextStartedActivity();
        assertEquals(SoundNoticeAct.class.getName(), picker.getComponent().getClassName());
        // The picker is started with 6 in the TYPE_SOUND_NOTICE extra.
        assertEquals(6, picker.getIntExtra("TYPE_SOUND_NOTICE", 0));

        // Both the preference and the result extra carry "Bell", so the label check holds
        // whichever of the two the screen reads.
        prefs.edit().putString("KEY_SHARED_NAME_SOUND_CALL", "Bell").commit();
        shadowOf(call).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("KEY_SHARED_NAME_SOUND_CALL", "Bell"));
        Screens.settle();
        assertEquals("Bell", b.viewSoundNotice.binding.tvNoteCustomization.getText().toString());

        tap(b.viewBlackList);
        // Screens.nextStarted yields the next started activity's class name, checked against
        // BlackListAct.
        assertEquals(BlackListAct.class.getName(), Screens.nextStarted(call));
        // A finger on the row's more icon opens the row too.
        touch(b.viewBlackList, b.viewBlackList.binding.imSwitch);
        assertEquals(BlackListAct.class.getName(), Screens.nextStarted(call));
    }

    @Test
    public void smsScreenSwitchRowsAndSlidersStoreWhatTheSmsServiceReads() {
        SmsSettingsBaseBinding b = Screens.start(SmsAnnouncerAct.class).getBinding();

        tap(b.imSwitchSms);
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_TTS_MESSAGE", true));
        tap(b.viewOnRingerMode.binding.imSwitch);
        tap(b.viewOnVibrateMode.binding.imSwitch);
        tap(b.viewOnSilentMode.binding.imSwitch);
        tap(b.viewUnknownNumber.binding.imSwitch);
        tap(b.viewMessage.binding.imSwitch);
        slide(b.viewVolume.binding.sbPercent, 30);
        slide(b.viewSpeed.binding.sbPercent, 60);

        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_RINGER_MODE_SMS", true));
        assertFalse(prefs.getBoolean("KEY_ENABLE_VIBRATE_SMS", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_SILENT_MODE_SMS", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_UNKNOWN_NUMBER_SMS", true));
        // The message-content row starts off (as the SMS service's default), so the tap turns it on.
        assertTrue(prefs.getBoolean("KEY_SHARED_ENABLE_CONTENT_MESSAGE", false));
        assertEquals(30, prefs.getInt("KEY_SHARED_PROGRESS_VOLUME_TTS_SMS", 0));
        assertEquals(60, prefs.getInt("KEY_SHARED_PROGRESS_SPEED_TTS_SMS", 0));
    }

    @Test
    public void batterySwitchStopsAndStartsTheBatteryService() {
        BatteryAnnouncerAct battery = Screens.start(BatteryAnnouncerAct.class);
        // The switch is on by default, so opening the screen starts the service.
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        // BatteryService is listed as running so the screen sees it as running when the switch is
        // turned off.
        running.service = new ComponentName(app, BatteryService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));

        tap(battery.getBinding().imSwitchBattery);
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_TTS_BATTERY", true));
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // A second tap stores true again and starts the service again.
        tap(battery.getBinding().imSwitchBattery);
        assertTrue(prefs.getBoolean("KEY_SHARED_ENABLE_TTS_BATTERY", false));
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void batteryRowsAndVolumeStoreWhatTheBatteryServiceReads() {
        BatteryInfoBinding b = Screens.start(BatteryAnnouncerAct.class).getBinding();
        tap(b.viewOnRingerMode.binding.imSwitch);
        tap(b.viewOnVibrateMode.binding.imSwitch);
        // The binding fields are used with the capitalised names they have in the binding.
        tap(b.ViewOnSilentMode.binding.imSwitch);
        tap(b.ViewFullChargeAlert.binding.imSwitch);
        tap(b.ViewBatteryLow.binding.imSwitch);
        tap(b.ViewChargeAlert.binding.imSwitch);
        slide(b.viewVolume.binding.sbPercent, 55);

        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_RINGER_MODE_BATTERY", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_VIBRATE_BATTERY", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_SILENT_BATTERY", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_WHEN_FULL_BATTERY", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_WHEN_LOW_BATTERY", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_NOTICE_WHEN_CHARGE_BATTERY", true));
        assertEquals(55, prefs.getInt("KEY_SHARED_PROGRESS_VOLUME_BATTERY", 0));
    }

    @Test
    public void flashlightSwitchRowsAndThresholdSheetStoreWhatTheFlashSideReads() {
        FlashlightAlertsAct flash = Screens.start(FlashlightAlertsAct.class);
        FlashlightSettingsBaseBinding b = flash.getBinding();
        // The threshold label starts at "15%".
        assertEquals("15%", b.textLabel.getText().toString());

        tap(b.rightIcon);
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_FLASH_ALERT", true));
        tap(b.customFlashlightOne.binding.imSwitch);
        tap(b.customFlashlightTwo.binding.imSwitch);
        tap(b.customFlashlightThree.binding.imSwitch);
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_FLASH_CALl", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_FLASH_SMS", true));
        assertFalse(prefs.getBoolean("KEY_SHARED_ENABLE_SHAKE_FLASH", true));

        // The ripple text opens the battery sheet. The slider value is stored only when Save is
        // tapped, after which the sheet is removed and the label reads "30%".
        tap(b.rippleTextView);
        BatteryBottomSheet sheet = (BatteryBottomSheet) flash.getBatteryBottomSheet();
        assertTrue(sheet.isAdded());
        BatteryDialogBindingBase sheetBinding = (BatteryDialogBindingBase) sheet.getBinding();
        slide(sheetBinding.sbBattery, 30);
        tap(sheetBinding.btnSave);
        assertEquals(30, prefs.getInt("KEY_SHARED_PROGRESS_BATTERY_FLASH", 0));
        assertEquals("30%", b.textLabel.getText().toString());
        assertFalse(sheet.isAdded());

        // The left icon finishes the activity.
        tap(b.leftIcon);
        assertTrue(flash.isFinishing());
    }
}
