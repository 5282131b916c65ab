/*
 * Plays incoming calls into the screening service. ring sets the telephony state to ringing and
 * calls onScreenCall with a tel: handle. Each test then reads the call response and the speech
 * engine the service builds on a background thread. ServiceTestRig supplies the app, a contact
 * named Alice, the blacklist store and the volume, vibration and torch checks. The service
 * subscribes to EventBus when a call arrives, and the same bus carries the call screen's slider
 * changes.
 */
package com.torretia.whocalledme.number.announcer.service;

import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.await;
import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.idle;
import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.lastEngine;
import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.speakOnInit;
import static com.torretia.whocalledme.number.announcer.service.ServiceTestRig.speechRate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.telecom.CallScreeningService.CallResponse;
import android.telephony.TelephonyManager;
import app.rx.holder.MutableIntHolder;
import app.util.AppPrefs;
import com.torretia.whocalledme.number.announcer.R;
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList;
import dao.BlackListDao;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CallDetailsBuilder;

/** Telecom hands an incoming call to the screening service; the service blocks or announces it. */
@RunWith(RobolectricTestRunner.class)
public class CallScreeningServiceTest {
    private final ServiceTestRig rig = new ServiceTestRig();
    private final TelephonyManager telephony = rig.app.getSystemService(TelephonyManager.class);
    /**
     * A new service is built for each test, and onScreenCall is called on it directly.
     */
    private final CallScreeningService service =
            Robolectric.buildService(CallScreeningService.class).create().get();

    @After
    public void unbind() {
        // Robolectric cannot run this service's onDestroy (its shadow is no ShadowService), so the
        // test drops the subscription the call made.
        EventBus.getDefault().unregister(service);
    }

    private void ring(String number) {
        // Ringing is set first because the service follows call-state changes, as the answering
        // test shows with OFFHOOK.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        service.onScreenCall(CallDetailsBuilder.newBuilder()
                .setHandle(Uri.fromParts("tel", number, null)).build());
    }

    /** The engine the service builds on a background thread, spoken once it is ready. */
    private String announcement() {
        // Returns the text spoken once the engine is ready, or null when the service speaks
        // nothing, as in silent mode.
        return speakOnInit(await(service::getTts));
    }

    private CallResponse response() {
        // The response the service last gave for the ringing call.
        return shadowOf(service).getLastRespondToCallInput().get().getCallResponse();
    }

    @Test
    public void callerInContactsIsSpokenByNameWithFlashAndVibration() {
        ring(ServiceTestRig.ALICE_NUMBER);

        // A caller in contacts is let through and only announced.
        assertFalse(response().getDisallowCall());
        assertEquals("There is an incoming call from Alice", announcement());
        assertTrue(rig.vibrating());
        assertTrue(rig.torchOnWhileSpeaking());
        // The alerts end with the announcement.
        idle();
        // After idle lets the speech finish, the torch and vibration are both off.
        assertFalse(rig.torchOn());
        assertFalse(rig.vibrating());
    }

    @Test
    public void shakingThePhoneStopsFlashAndVibration() {
        ring(ServiceTestRig.ALICE_NUMBER);
        announcement();
        assertTrue(rig.torchOnWhileSpeaking());

        // A shake alone ends both alerts, without waiting for the speech to finish.
        rig.shake();

        assertFalse(rig.torchOn());
        assertFalse(rig.vibrating());
    }

    @Test
    public void listedNumberIsBlockedAndNotSpoken() {
        ((BlackListDao) rig.app.contactRepository.first).insert(new ItemBlackList(0, "555-0199"));

        // The number is listed with a dash but rings without one, so blocking must match on the
        // digits, not the text.
        ring("5550199");

        assertTrue(response().getDisallowCall());
        // A blocked call is rejected as well as disallowed, and no engine is ever built for it.
        assertTrue(response().getRejectCall());
        idle();
        assertNull(service.getTts());
        assertNull(lastEngine());
    }

    @Test
    public void switchOffKeepsTheCallSilent() {
        // With the call switch off, the call still goes through, but no speech engine is created.
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_TTS_CALL", false);

        ring(ServiceTestRig.ALICE_NUMBER);

        assertFalse(response().getDisallowCall());
        idle();
        assertNull(lastEngine());
    }

    @Test
    public void ringerModeRowsDecide() {
        // A silent ringer with the silent-mode row off means no speech and no torch.
        AppPrefs.setBooleanPref("KEY_SHARED_ENABLE_SILENT_MODE_CALL", false);
        rig.audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        ring(ServiceTestRig.ALICE_NUMBER);
        assertNull(announcement());
        assertFalse(rig.torchOnWhileSpeaking());

        // Vibrate mode speaks under its own row and turns the ring stream down to a fifth.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // idle lets the service handle the idle call state before the next ring.
        idle();
        rig.audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        ring(ServiceTestRig.ALICE_NUMBER);
        assertEquals(rig.app.getString(R.string.there_is_an_incoming_call_from) + "Alice", announcement());
        // For a ring-stream maximum of 15, the expected volume is (int) (15 × 0.2) = 3.
        assertEquals((int) (rig.audio.getStreamMaxVolume(AudioManager.STREAM_RING) * 0.2),
                rig.audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void volumeAndSpeedComeFromTheStoredValuesAndTheSliders() {
        // Stored before the call, these are read when the engine is set up: volume 40 and rate
        // 200.
        AppPrefs.setIntPref(40, "KEY_PROGRESS_VOLUME_TTS_CALL");
        AppPrefs.setIntPref(100, "KEY_PROGRESS_SPEED_TTS_CALL");
        ring(ServiceTestRig.ALICE_NUMBER);
        announcement();
        assertEquals(rig.musicVolumeAt(40), rig.musicVolume());
        assertEquals(200, speechRate(service.getTts()));

        // The call screen's sliders post 2 (volume) and 1 (speed) while the call is announced.
        AppPrefs.setIntPref(60, "KEY_PROGRESS_VOLUME_TTS_CALL");
        AppPrefs.setIntPref(25, "KEY_PROGRESS_SPEED_TTS_CALL");
        // Each post makes the live engine reread its stored value, 60 for volume and 25 for speed,
        // so the speech rate becomes 50.
        EventBus.getDefault().post(new MutableIntHolder(2));
        EventBus.getDefault().post(new MutableIntHolder(1));
        // The check comes with no idle in between, because EventBus delivers these posts
        // synchronously to the subscriber.
        assertEquals(rig.musicVolumeAt(60), rig.musicVolume());
        assertEquals(50, speechRate(service.getTts()));
    }

    @Test
    public void answeringStopsTheAlertsAndTheNextCallIsSpokenAgain() {
        ring(ServiceTestRig.ALICE_NUMBER);
        TextToSpeech first = await(service::getTts);
        speakOnInit(first);

        // Answering, seen as OFFHOOK, turns the torch off and shuts the first engine down.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        idle();
        assertFalse(rig.torchOn());
        assertTrue(shadowOf(first).isShutdown());

        ring(ServiceTestRig.ALICE_NUMBER);
        TextToSpeech second = await(service::getTts);
        // The next call builds a new engine rather than reusing the one that was shut down.
        assertNotSame(first, second);
        assertEquals(rig.app.getString(R.string.there_is_an_incoming_call_from) + "Alice", speakOnInit(second));
    }
}
