/*
 * Drives the battery service with real broadcasts. batteryChanged updates the rig's battery level
 * and sends a sticky ACTION_BATTERY_CHANGED. The receiver answers events by starting the service
 * with an action, which runStartedAction feeds back into the service's start command.
 * ServiceTestRig supplies the app, the speech engines and the volume, vibration and torch checks.
 * Each test begins with a service created at 50 % and ends by destroying whichever controller is
 * current.
 */
package com.torretia.whocalledme.number.announcer.service;

import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.idle;
import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.lastEngine;
import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.speakOnInit;
import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.speechRate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.speech.tts.TextToSpeech;
import app.util.AppPrefs;
import com.torretia.whocalledme.number.announcer.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The battery service runs in the foreground; its receiver turns battery broadcasts into speech. */
@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest {
    /**
     * A field initialiser, so each test gets its own rig.
     */
    private final ServiceTestRig rig = new ServiceTestRig();
    private ServiceController<BatteryService> controller;

    /**
     * level is out of 100 because EXTRA_SCALE is fixed at 100; low is passed through as
     * EXTRA_BATTERY_LOW.
     */
    private void batteryChanged(int level, boolean low) {
        rig.battery(level);
        // A sticky broadcast stays with the system, so a receiver registered later still gets the
        // last state on registration.
        rig.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_BATTERY_LOW, low));
        idle();
    }

    /** Runs the service action the receiver started, as Android delivers it. */
    private void runStartedAction(String action) {
        Intent started = shadowOf(rig.app).getNextStartedService();
        // The started intent must carry the expected action, so a wrong event fails here.
        assertEquals(action, started.getAction());
        // Flags 0 and start id 1 stand for a plain first start of the command.
        controller.withIntent(started).startCommand(0, 1);
    }

    @Before
    public void startService() {
        // The 50 % state is sent before the service exists, so registration delivers it at once,
        // and it must not count as an event.
        batteryChanged(50, false);
        controller = Robolectric.buildService(BatteryService.class).create();
        idle();
        // The sticky battery state delivered on registration is not an event.
        assertNull(shadowOf(rig.app).getNextStartedService());
    }

    @After
    public void stopService() {
        // Destroys the controller current at the end, including the one reachingFullSpeaksOnce
        // rebuilds.
        controller.destroy();
    }

    @Test
    public void pluggingInSpeaksTheChargingTextInTheForeground() {
        // Speech rate is twice the speed slider: 100 gives 200, and the default 50 gives 100.
        AppPrefs.setIntPref(60, "KEY_SHARED_PROGRESS_VOLUME_BATTERY");
        AppPrefs.setIntPref(100, "KEY_SHARED_PROGRESS_SPEED_BATTERY");

        rig.app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // Plugging in reaches the service only through the started intent, so the speech is
        // checked after running it.
        runStartedAction("KEY_SERVICE_ACTION_POWER_CONNECTED");

        TextToSpeech tts = lastEngine();
        assertEquals(rig.app.getString(R.string.charger_conneted), speakOnInit(tts));
        assertEquals(200, speechRate(tts));
        assertEquals(rig.musicVolumeAt(60), rig.musicVolume());
        assertTrue(rig.vibrating());
        assertTrue(rig.torchOnWhileSpeaking());
        // Speaking happens with the service in the foreground and its notification posted.
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
    }

    @Test
    public void reachingFullSpeaksOnce() {
        // Two full readings in a row must start the service only once; the second start is looked
        // for just below.
        batteryChanged(100, false);
        batteryChanged(100, false);

        runStartedAction("KEY_SERVICE_ACTION_BATTERY_FULL");
        assertNull(shadowOf(rig.app).getNextStartedService());
        TextToSpeech tts = lastEngine();
        assertEquals(rig.app.getString(R.string.full_battery), speakOnInit(tts));
        // Unset volume and speed are the sliders' defaults: 80 % and 50 (normal speed).
        assertEquals(rig.musicVolumeAt(80), rig.musicVolume());
        assertEquals(100, speechRate(tts));

        // Nor again when the service restarts and finds the battery still full.
        controller.destroy();
        // The new instance gets the sticky full state on registration and must still not repeat
        // the event. Whatever records that it was spoken therefore outlives the service object.
        controller = Robolectric.buildService(BatteryService.class).create();
        idle();
        assertNull(shadowOf(rig.app).getNextStartedService());
    }

    @Test
    public void disabledEventSaysNothing() {
        rig.app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        // The charging engine is kept because lastEngine would still return it if no new engine
        // were built.
        runStartedAction("KEY_SERVICE_ACTION_POWER_CONNECTED");
        TextToSpeech charging = lastEngine();
        // Only the low-battery event is switched off; its action still reaches the service.
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_WHEN_LOW_BATTERY", false);

        batteryChanged(10, true);
        runStartedAction("KEY_SERVICE_ACTION_BATTERY_LOW");

        // No engine is built, so the charging phrase is not spoken again.
        assertSame(charging, lastEngine());
    }

    @Test
    public void lowBatteryBelowTheFlashThresholdKeepsTheFlashOff() {
        // Flash threshold 20 with the battery at 18: the torch stays off while speaking, but
        // vibration still runs.
        AppPrefs.setIntPref(20, "KEY_SHARED_PROGRESS_BATTERY_FLASH");

        batteryChanged(18, true);
        runStartedAction("KEY_SERVICE_ACTION_BATTERY_LOW");

        assertEquals(rig.app.getString(R.string.low_battery), speakOnInit(lastEngine()));
        assertTrue(rig.vibrating());
        assertFalse(rig.torchOnWhileSpeaking());
    }
}
