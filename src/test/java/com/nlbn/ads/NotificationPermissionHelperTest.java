/*
 * Checks that the notification-permission helper, built on a ComponentActivity under Robolectric,
 * either asks the system for POST_NOTIFICATIONS and passes a denial to its denied callback, or
 * skips the request and calls its granted callback when the permission is already held. Both tests
 * build the activity through startHelper, which registers the helper after create and before
 * start. Each callback bumps a counter in one of two one-element arrays, and the tests read those
 * counters back.
 */
package com.nlbn.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.nlbn.ads.notification.NotificationPermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** On API 33+ the helper asks for POST_NOTIFICATIONS and reports the answer. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionHelperTest {
    /**
     * One-element arrays let the lambdas given to the helper change a count the test reads back;
     * JUnit makes a new instance per test, so both counts start at zero.
     */
    private final int[] granted = {0};
    private final int[] denied = {0};

    private NotificationPermissionHelper startHelper(ActivityController<ComponentActivity> controller) {
        ComponentActivity activity = controller.create().get();
        NotificationPermissionHelper helper = new NotificationPermissionHelper(activity, false,
                () -> granted[0]++, () -> denied[0]++);
        // The helper is registered after create() and before start()/resume(), and this order is
        // kept by both tests.
        helper.register(activity);
        controller.start().resume();
        return helper;
    }

    @Test
    public void asksForPostNotificationsAndReportsDenied() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        NotificationPermissionHelper helper = startHelper(controller);
        helper.checkAndRequest();
        // Robolectric records the request instead of showing a dialog, so the test reads it back
        // here and answers it itself.
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        // Answering with the recorded request code routes the denial to the helper; idling the
        // main looper lets the posted result reach the callback before the counts are checked.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, denied[0]);
        assertEquals(0, granted[0]);
    }

    @Test
    public void reportsGrantedWithoutAskingAgain() {
        // Granting on the application shadow before the activity exists makes the check see the
        // permission as held, so no request is recorded and the granted callback has already run
        // when checkAndRequest returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        NotificationPermissionHelper helper = startHelper(controller);
        helper.checkAndRequest();
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        assertEquals(1, granted[0]);
    }
}
