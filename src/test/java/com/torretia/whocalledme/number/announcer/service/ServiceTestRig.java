package com.torretia.whocalledme.number.announcer.service;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.VibratorManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import com.torretia.whocalledme.number.announcer.App;
import com.torretia.whocalledme.number.announcer.QueryOnlyProvider;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device the service tests run on: a phone with one torch camera, a contact "Alice"
 * (555-0100), a battery at 50 %, contacts and phone-state permissions granted.
 */
final class ServiceTestRig {
    /**
     * Alice's number as digits only; the provider row below stores it as "555-0100".
     */
    static final String ALICE_NUMBER = "5550100";

    final App app = (App) RuntimeEnvironment.getApplication();
    final AudioManager audio = app.getSystemService(AudioManager.class);
    final CameraManager camera = app.getSystemService(CameraManager.class);
    /**
     * This sensor is registered with the sensor manager in the constructor, and shake() sends its
     * events.
     */
    final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    ServiceTestRig() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        // Camera "0" must be added before its torch can be set, and torchOn() reads the same id.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        try {
            // The torch starts off, so a later torchOn() returning true was caused by the app. A
            // failure here becomes an AssertionError and fails the test at setup.
            camera.setTorchMode("0", false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        battery(50);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
        // ContactsContract queries made through the app's content resolver reach the Contacts
        // provider below.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    void battery(int percent) {
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, percent);
    }

    boolean torchOn() {
        return shadowOf(camera).getTorchMode("0");
    }

    /** A shake of about 3 g. */
    void shake() {
        // 30 m/s² along x; at 9.81 m/s² per g that is about 3.06 g.
        shadowOf(app.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {30f, 0f, 0f}).build());
    }

    boolean vibrating() {
        return shadowOf(app.getSystemService(VibratorManager.class).getDefaultVibrator()).isVibrating();
    }

    int musicVolume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    int musicVolumeAt(int percent) {
        // The result is truncated. With a maximum of 15, 80 % gives 12 and 20 % gives 3.
        return (int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * (percent / 100f));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a value made on a background thread, letting the main looper run meanwhile. */
    static <T> T await(Supplier<T> value) {
        // A value that is already ready is returned without idling.
        T result = value.get();
        // At most 500 rounds of 10 ms, about 5 s plus idling time; a value still null after that
        // fails assertNotNull.
        for (int i = 0; i < 500 && result == null; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            result = value.get();
        }
        assertNotNull(result);
        return result;
    }

    /**
     * What the app speaks once the engine reports it is ready. The utterance is still going: the
     * engine reports it done at the next idle of the main looper.
     */
    static String speakOnInit(TextToSpeech tts) {
        // Pending main-looper tasks run before onInit is fired by hand with SUCCESS.
        idle();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    /** Lets the blinking started with the speech take its first step (before the speech ends). */
    boolean torchOnWhileSpeaking() {
        // Only the next queued task runs, not a full idle, so the report that the speech is done
        // stays queued.
        shadowOf(Looper.getMainLooper()).runOneTask();
        return torchOn();
    }

    static TextToSpeech lastEngine() {
        return ShadowTextToSpeech.getLastTextToSpeechInstance();
    }

    /** The rate the app set on the engine, times 100 (TextToSpeech keeps it in its params). */
    static int speechRate(TextToSpeech tts) {
        // This is a private platform field read by reflection. The rate is stored as an int, so
        // 1.0 reads as 100.
        android.os.Bundle params = ReflectionHelpers.getField(tts, "mParams");
        return params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE);
    }

    /** The contacts provider: one contact, Alice, with one number. */
    public static final class Contacts extends QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Row values are positional: they fit only the projection the app passes, in its
            // order. A projection of another width makes addRow throw IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                cursor.addRow(new Object[] {"1", "Alice", 1, 0L});
            } else if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && "1".equals(args[0])) {
                cursor.addRow(new Object[] {"1", "555-0100"});
            }
            return cursor;
        }
    }
}
