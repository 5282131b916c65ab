/*
 * Robolectric tests of the in-app permission step, one group per test. The groups are 1 phone
 * state then the dialer role, 2 notification-listener access, 3 contacts, and 4 write settings
 * then audio storage. Each test starts the activity with the group in "data" and clicks the
 * group's buttons. It answers the prompt or system screen through shadows, then checks the enabled
 * buttons, the prompt text, and whether the step opens a feature screen or finishes. Grants made
 * on a system screen are picked up only after a lifecycle cycle that stands for coming back from
 * it.
 */
package com.torretia.whocalledme.number.announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.fragment.app.Fragment;
import app.databinding.PermissionLayoutBinding;
import com.torretia.whocalledme.number.announcer.service.NotificationListenerService;
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct;
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct;
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct;
import com.torretia.whocalledme.number.announcer.ui.permissioninapp.PermissionInAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The in-app permission step, started as home starts it (extras "data" = group, "fromMain"). */
@RunWith(RobolectricTestRunner.class)
public class PermissionInAppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private PermissionInAppActivity step(int group) {
        Intent intent = new Intent(app, PermissionInAppActivity.class).putExtra("data", group).putExtra("fromMain", true);
        return Screens.start(intent, PermissionInAppActivity.class);
    }

    private static void answer(PermissionInAppActivity step, boolean granted) {
        // Answers the latest request with one outcome for every permission it named.
        ShadowActivity.PermissionsRequest request = shadowOf(step).getLastRequestedPermission();
        if (granted) {
            // On a grant the permissions are also granted in the application shadow before the
            // callback, so any self-check the activity makes agrees with the result it is given.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The recorded request code is passed back so the step treats this as the answer to its
        // own request.
        step.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        Screens.settle();
    }

    @Test
    public void callGroupAsksPhoneStateThenTheCallerIdRoleThenOpensTheCallScreen() {
        PermissionInAppActivity step = step(1);
        PermissionLayoutBinding b = step.getBinding();
        // Only the phone button starts enabled; the spam button waits until phone state is
        // granted.
        assertTrue(b.btnPhone.isEnabled());
        assertFalse(b.btnSpam.isEnabled());
        assertEquals(step.getString(R.string.string_enable_phone), b.tvContent.getText().toString());

        b.btnPhone.performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(step).getLastRequestedPermission().requestedPermissions[0]);
        answer(step, true);
        assertFalse(b.btnPhone.isEnabled());
        assertTrue(b.btnSpam.isEnabled());
        // Granting phone state moves the step to 2 and swaps which button is enabled.
        assertEquals(2, step.getPermissionStep());

        b.btnSpam.performClick();
        Intent roleRequest = shadowOf(step).getNextStartedActivity();
        // The dialer role is added before the result arrives, so when the step checks the role on
        // RESULT_OK it finds it held and opens MiviRexAct.
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        shadowOf(step).receiveResult(roleRequest, Activity.RESULT_OK, null);
        Screens.settle();
        assertEquals(MiviRexAct.class.getName(), Screens.nextStarted(step));
        assertTrue(step.isFinishing());
    }

    @Test
    public void aDeniedPermissionKeepsTheStepOpenAndShowsItsDialog() {
        PermissionInAppActivity step = step(3);
        step.getBinding().btnContact.performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(step).getLastRequestedPermission().requestedPermissions[0]);
        answer(step, false);

        assertFalse(step.isFinishing());
        assertNull(Screens.nextStarted(step));
        // After a denial the contact button stays enabled for another try, and some DialogFragment
        // is expected among the added fragments.
        assertTrue(step.getBinding().btnContact.isEnabled());
        boolean dialogShown = false;
        for (Fragment f : step.getSupportFragmentManager().getFragments()) {
            dialogShown |= f instanceof androidx.fragment.app.DialogFragment && f.isAdded();
        }
        assertTrue(dialogShown);
    }

    @Test
    public void notificationAccessGrantedInSystemSettingsOpensTheSmsScreenOnReturn() {
        Intent intent = new Intent(app, PermissionInAppActivity.class).putExtra("data", 2).putExtra("fromMain", true);
        ActivityController<PermissionInAppActivity> controller = Robolectric.buildActivity(PermissionInAppActivity.class, intent).setup();
        Screens.settle();
        PermissionInAppActivity step = controller.get();
        step.getBinding().btnNotification.performClick();
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(step).getNextStartedActivity().getAction());
        // Access is granted while the step is in the background, as a user would grant it on the
        // settings screen.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationListenerAccessGranted(
                new ComponentName(app, NotificationListenerService.class), true);
        // The user comes back from the system screen.
        controller.pause().stop().restart().start().resume();
        // Stop, restart and resume give the step the lifecycle of a return from another activity.
        // It is then expected to see the access and open SmsAnnouncerAct.
        Screens.settle();
        assertEquals(SmsAnnouncerAct.class.getName(), Screens.nextStarted(step));
    }

    @Test
    public void aGroupAlreadyGrantedGoesStraightToItsScreen() {
        // With READ_CONTACTS granted before start, group 3 opens BlackListAct during start-up
        // without showing a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        PermissionInAppActivity contacts = step(3);
        assertEquals(BlackListAct.class.getName(), Screens.nextStarted(contacts));
        assertTrue(contacts.isFinishing());
    }

    private void writeSettings(int mode) {
        // Sets the write-settings app-op for this app's uid and package, the state from which the
        // write-settings grant is read.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void writeSettingsGroupUnlocksStorageThenCloses() {
        writeSettings(AppOpsManager.MODE_ERRORED);
        Intent intent = new Intent(app, PermissionInAppActivity.class).putExtra("data", 4).putExtra("fromMain", true);
        ActivityController<PermissionInAppActivity> controller = Robolectric.buildActivity(PermissionInAppActivity.class, intent).setup();
        Screens.settle();
        PermissionInAppActivity step = controller.get();
        PermissionLayoutBinding b = step.getBinding();
        // With write settings errored, the step opens on the write prompt and keeps storage
        // disabled until it is allowed.
        assertEquals(step.getString(R.string.string_enable_write_setting), b.tvContent.getText().toString());
        assertFalse(b.btnStorage.isEnabled());

        b.btnWrite.performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(step).getNextStartedActivity().getAction());
        // Allowing the app-op and cycling the lifecycle stands for the return from the settings
        // screen, after which the storage prompt is expected.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        controller.pause().stop().restart().start().resume();
        Screens.settle();
        assertEquals(step.getString(R.string.string_enable_storage), b.tvContent.getText().toString());
        assertTrue(b.btnStorage.isEnabled());

        b.btnStorage.performClick();
        // Storage is requested as READ_MEDIA_AUDIO. Granting it ends the group with the step
        // finishing, and no feature screen is asserted.
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, shadowOf(step).getLastRequestedPermission().requestedPermissions[0]);
        answer(step, true);
        assertTrue(step.isFinishing());
    }
}
