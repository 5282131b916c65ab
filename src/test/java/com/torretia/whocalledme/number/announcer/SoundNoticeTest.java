/*
 * Checks the sound-notice picker against a fake MediaStore. OneSong answers every audio query with
 * one row pointing at a real temporary file. The picker starts with a current sound and the type
 * extra, and rows() lays out the RecyclerView so its children exist. The tests read the listed
 * names, tap rows to preview and to choose, and deny the audio permission to reach the settings
 * dialog. In each test that needs the song listed, deviceHasOneSong runs before picker.
 */
package com.torretia.whocalledme.number.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.alert.DeniedAudioDialog;
import app.announcer.adapters.SoundNoticeAdapter;
import app.databinding.PermissionDialogBaseBinding;
import app.util.AppPrefs;
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The sound-notice picker, opened from the call screen's sound-notice row (type 6, the current sound's path). */
@RunWith(RobolectricTestRunner.class)
public class SoundNoticeTest {
    /**
     * TemporaryFolder removes the fake audio file after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The device's audio: one three-second file, "Ring" by "Band". */
    public static class OneSong extends QueryOnlyProvider {
        /**
         * Static because Robolectric builds the provider by itself; deviceHasOneSong sets it
         * before the provider is registered.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // addRow needs exactly one value per projected column, so this answers only a
            // five-column projection. The file path, its 3000 ms length, the title and the artist
            // sit in the picker's column order.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[] {42L, path, 3000L, "Ring", "Band"});
            return rows;
        }
    }

    /**
     * currentSound goes into KEY_URI_CALLER_SOUND; every test here passes "Default".
     */
    private SoundNoticeAct picker(String currentSound) {
        Intent intent = new Intent(app, SoundNoticeAct.class)
                .putExtra("KEY_URI_CALLER_SOUND", currentSound)
                .putExtra("TYPE_SOUND_NOTICE", 6);
        return Screens.start(intent, SoundNoticeAct.class);
    }

    private static List<View> rows(SoundNoticeAct act) {
        RecyclerView list = act.getBinding().rcNoticeSound;
        // A RecyclerView has no children until it is measured and laid out. A 1080 px width with
        // up to 4000 px of height lets all four rows here be bound, so getChildCount covers the
        // whole list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tvSoundName)).getText().toString();
    }

    private void deviceHasOneSong() throws Exception {
        File song = folder.newFile("ring.mp3");
        // Three bytes give a file that exists with content at the path the provider reports.
        Files.write(song.toPath(), new byte[] {1, 2, 3});
        OneSong.path = song.getAbsolutePath();
        // Registering under MediaStore.AUTHORITY routes the app's media queries to OneSong.
        Robolectric.buildContentProvider(OneSong.class).create(MediaStore.AUTHORITY);
    }

    @Test
    public void theListHoldsTheBundledSoundsAndTheDevicesAudioAndATapPreviews() throws Exception {
        deviceHasOneSong();
        // Granting READ_MEDIA_AUDIO up front means the picker can read the device's audio without
        // the permission request seen in the denied test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        SoundNoticeAct act = picker("Default");

        List<View> rows = rows(act);
        // The three bundled sounds come first, then the one device song, so there are four rows.
        assertEquals(4, rows.size());
        assertEquals(act.getString(R.string.defaults), name(rows.get(0)));
        assertEquals(act.getString(R.string.defaults_2), name(rows.get(1)));
        assertEquals(act.getString(R.string.defaults_3), name(rows.get(2)));
        assertEquals("Ring", name(rows.get(3)));
        assertEquals("Band", ((TextView) rows.get(3).findViewById(R.id.tvNameArtist)).getText().toString());

        // Tapping index 2, the third bundled sound, must select it in the adapter and create a
        // MediaPlayer for the preview.
        rows.get(2).performClick();
        Screens.settle();
        assertEquals(2, SoundNoticeAct.getSoundAdapter(act).getSelectedPosition());
        assertNotNull(act.getMediaPlayer());
    }

    @Test
    public void okStoresTheChosenSoundsUriAndNameAndReturnsThem() throws Exception {
        deviceHasOneSong();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        SoundNoticeAct act = picker("Default");
        // Row 1 is the second bundled sound, whose stored uri and name are both "Default 1".
        rows(act).get(1).performClick();
        Screens.settle();

        act.getBinding().imChoose.performClick();
        Screens.settle();
        assertEquals("Default 1", AppPrefs.getStringPref("KEY_SHARED_URI_SOUND_CALL", ""));
        assertEquals("Default 1", AppPrefs.getStringPref("KEY_SHARED_NAME_SOUND_CALL", ""));
        // The caller gets RESULT_OK, with the name under the same key the preference uses.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("Default 1", shadowOf(act).getResultIntent().getStringExtra("KEY_SHARED_NAME_SOUND_CALL"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void deniedAudioAccessShowsTheDialogThatOpensTheAppsSettings() {
        // Without a grant, starting the picker requests READ_MEDIA_AUDIO. The test then answers
        // that request as denied, using the request code the screen chose.
        SoundNoticeAct act = picker("Default");
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, request.requestedPermissions[0]);
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        Screens.settle();

        DeniedAudioDialog dialog = null;
        // The dialog is found by its type among the activity's fragments; if several match, the
        // last one wins.
        for (androidx.fragment.app.Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeniedAudioDialog) {
                dialog = (DeniedAudioDialog) f;
            }
        }
        assertNotNull(dialog);
        ((PermissionDialogBaseBinding) dialog.getBinding()).secondButton.performClick();
        // The dialog's second button opens this app's details page in the system settings.
        Intent settings = shadowOf(act).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
