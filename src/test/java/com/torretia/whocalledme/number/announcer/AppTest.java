/*
 * Checks that starting App under Robolectric sets App.instance and AppPrefs' app to it, leaves the
 * contact repository's black list empty and puts a LogcatTree into Logger.FOREST. It then writes
 * an int through AppPrefs and reads it back both through AppPrefs and from the preferences file
 * named after the package, which shows that AppPrefs stores there.
 */
package com.torretia.whocalledme.number.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.flash.LogcatTree;
import app.log.Logger;
import app.util.AppPrefs;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application starts as Android starts it, and what its start sets up works. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void applicationStartSetsUpPreferencesRepositoryAndLogging() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertSame(app, AppPrefs.getAppInstance());
        assertTrue(app.contactRepository.getBlackList().isEmpty());
        assertTrue(Arrays.stream(Logger.FOREST).anyMatch(tree -> tree instanceof LogcatTree));

        AppPrefs.setIntPref(7, "KEY_SHARED_SPEED_CALL");
        assertEquals(7, AppPrefs.getIntPref("KEY_SHARED_SPEED_CALL", 0));
        assertEquals(7, app.getSharedPreferences(app.getPackageName(), 0).getInt("KEY_SHARED_SPEED_CALL", 0));
    }
}
