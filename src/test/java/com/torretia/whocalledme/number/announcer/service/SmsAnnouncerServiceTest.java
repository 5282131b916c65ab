/*
 * Drives the notification listener as the system would. Each test posts a StatusBarNotification
 * straight into onNotificationPosted. It then checks the result through the rig (vibration, torch,
 * music volume) and through the last TextToSpeech engine Robolectric created. JUnit makes a new
 * instance for each test, and field initialisers run in order, so the rig's device is set up
 * before the service is created. Preferences are set before the post they should affect.
 */
package com.torretia.whocalledme.number.announcer.service;

import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.lastEngine;
import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.speakOnInit;
import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.speechRate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import app.rx.holder.MutableIntHolder;
import app.util.AppPrefs;
import com.torretia.whocalledme.number.announcer.R;
import java.time.Duration;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelephony.ShadowSms;

/** The system binds the notification listener; it speaks what the default SMS app posts. */
@RunWith(RobolectricTestRunner.class)
public class SmsAnnouncerServiceTest {
    /**
     * Must match the package set as default SMS app in connect; a post from any other package is
     * expected to be ignored.
     */
    private static final String SMS_APP = "com.android.messaging";
    private final ServiceTestRig rig = new ServiceTestRig();
    private final ServiceController<NotificationListenerService> controller =
            Robolectric.buildService(NotificationListenerService.class).create();
    private final NotificationListenerService service = controller.get();

    @Before
    public void connect() {
        ShadowSms.setDefaultSmsPackage(SMS_APP);
        // Robolectric's create() does not bind the listener, so the test makes the call the system
        // makes on binding; the first test asserts the app saw it.
        service.onListenerConnected();
    }

    @After
    public void unbind() {
        // Runs onDestroy, so nothing the service started carries into the next test.
        controller.destroy();
    }

    private void post(String pkg, String title, String text) {
        Notification notification = new Notification.Builder(rig.app, "sms")
                .setContentTitle(title).setContentText(text).build();
        // Arguments in order: package, op package, id 1, no tag, uid 1000, pid 0, the
        // notification, current user, no group key, posted now. The title plays the sender and the
        // text the message body.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 1000, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis()));
    }

    @Test
    public void smsFromAContactIsSpokenWithNameAndText() {
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_CONTENT_MESSAGE", true);

        post(SMS_APP, "Alice", "See you at five");

        assertTrue(rig.app.isListenerConnected());
        // speakOnInit idles the looper, reports the engine ready, then returns the last text
        // handed to it.
        String spoken = speakOnInit(lastEngine());
        assertTrue(spoken, spoken.startsWith(rig.app.getString(R.string.hey_you_have_notification) + " Alice"));
        assertTrue(spoken, spoken.contains("The content is See you at five"));
        assertTrue(rig.vibrating());
        assertTrue(rig.torchOnWhileSpeaking());
    }

    @Test
    public void withUnknownNumbersOffOnlyNumbersInContactsAreSpoken() {
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_UNKNOWN_NUMBER_SMS", false);

        // This number is not among the rig's contacts, only Alice's 555-0100 is; a null engine
        // means no speech was even prepared.
        post(SMS_APP, "555-0199", "Hi");
        assertNull(lastEngine());

        post(SMS_APP, "555-0100", "Hi");
        assertTrue(speakOnInit(lastEngine()).contains("555-0100"));
    }

    @Test
    public void aSecondSmsStopsTheFirstOnesBlinking() {
        post(SMS_APP, "Alice", "See you at five");
        speakOnInit(lastEngine());
        assertTrue(rig.torchOnWhileSpeaking());

        post(SMS_APP, "Alice", "On my way");
        speakOnInit(lastEngine());
        // Samples the torch every 300 ms over 1.2 s of looper time: no leftover blink step may
        // turn it back on.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertFalse(rig.torchOn());
        }
    }

    @Test
    public void notificationFromAnotherAppIsNotSpoken() {
        post("com.example.chat", "Alice", "See you at five");

        assertNull(lastEngine());
    }

    @Test
    public void switchOffKeepsSmsSilent() {
        // With the master switch off, not even an engine is created.
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_TTS_MESSAGE", false);

        post(SMS_APP, "Alice", "See you at five");

        assertNull(lastEngine());
    }

    @Test
    public void vibrateRowOffStopsVibration() {
        AppPrefs.setBooleanPref("KEY_ENABLE_VIBRATE_SMS", false);

        post(SMS_APP, "Alice", "See you at five");

        assertFalse(rig.vibrating());
    }

    @Test
    public void sliderChangesWhileRunningTakeEffect() {
        post(SMS_APP, "Alice", "See you at five");
        TextToSpeech tts = lastEngine();
        speakOnInit(tts);
        // Defaults: music volume at 80 % of its maximum (with a maximum of 15, (int)(15 × 0.8f) =
        // 12) and rate 100, that is 1.0.
        assertEquals(rig.musicVolumeAt(80), rig.musicVolume());
        assertEquals(100, speechRate(tts));

        // The SMS screen's sliders store their value and post 4 (volume) and 3 (speed).
        AppPrefs.setIntPref(20, "KEY_SHARED_PROGRESS_VOLUME_TTS_SMS");
        AppPrefs.setIntPref(100, "KEY_SHARED_PROGRESS_SPEED_TTS_SMS");
        // The assertions follow without idling the looper, so the service must apply both changes
        // while the events are posted; the values are stored first so they are there to be read.
        EventBus.getDefault().post(new MutableIntHolder(4));
        EventBus.getDefault().post(new MutableIntHolder(3));

        assertEquals(rig.musicVolumeAt(20), rig.musicVolume());
        // Slider progress 100 ends up as rate 2.0, read back as 200.
        assertEquals(200, speechRate(tts));
    }
}
