/*
 * Wraps the notification permission flow of a ComponentActivity in two callbacks. register creates
 * the two launchers, and checkAndRequest needs them. checkAndRequest either reports granted at
 * once or launches the system prompt. onPermissionResult maps the answer to granted, denied, or
 * the settings dialog. The dialog's buttons either report denied or open settings;
 * settingsLauncher then returns to onSettingsResult, which rechecks the permission.
 */
package com.nlbn.ads.notification;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.torretia.whocalledme.number.announcer.R;

/**
 * Asks for POST_NOTIFICATIONS where the API has it (33+) and reports granted or denied. With
 * showRationale, a refusal the system would no longer ask about is explained in a dialog that can
 * open the app's notification settings.
 */
public class NotificationPermissionHelper {
    public interface GrantedCallback {
        void onGranted();
    }

    public interface DeniedCallback {
        void onDenied();
    }

    private final ComponentActivity activity;
    private final boolean showRationale;
    private final GrantedCallback grantedCallback;
    private final DeniedCallback deniedCallback;
    /**
     * Both launchers stay null until register runs.
     */
    private ActivityResultLauncher<String> permissionLauncher;
    private ActivityResultLauncher<Intent> settingsLauncher;

    public NotificationPermissionHelper(ComponentActivity activity, boolean showRationale,
                                        GrantedCallback grantedCallback, DeniedCallback deniedCallback) {
        this.activity = activity;
        this.showRationale = showRationale;
        this.grantedCallback = grantedCallback;
        this.deniedCallback = deniedCallback;
    }

    /** Must run before the activity is STARTED. */
    public void register(ComponentActivity activity) {
        permissionLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
        settingsLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> onSettingsResult(this, result));
    }

    private boolean isGranted() {
        // Below API 33 there is no runtime notification permission, so it counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkAndRequest() {
        // Already granted: onGranted runs at once, with no prompt and no dialog.
        if (isGranted()) {
            grantedCallback.onGranted();
            return;
        }
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    private void onPermissionResult(boolean granted) {
        if (granted) {
            grantedCallback.onGranted();
        } else if (showRationale && !activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showSettingsDialog();
        } else {
            deniedCallback.onDenied();
        }
    }

    private void showSettingsDialog() {
        // Not cancelable, so the dialog ends only through one of its two buttons, and each button
        // reports an outcome.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.notification_permission_title)
                .setMessage(R.string.notification_permission_message)
                .setPositiveButton(R.string.notification_permission_settings, null)
                .setNegativeButton(R.string.notification_permission_cancel, null)
                .setCancelable(false)
                .create();
        // The buttons can be fetched only after the dialog is shown. Listeners set here replace
        // the builder's auto-dismiss, so a and b dismiss the dialog themselves.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> a(this, dialog, v));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> b(this, dialog, v));
        });
        dialog.show();
    }

    /** "Settings" in the dialog: opens the app's notification settings. */
    public static void a(NotificationPermissionHelper helper, AlertDialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, helper.activity.getPackageName());
        // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE needs API 26, so older versions
        // open the app details screen instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", helper.activity.getPackageName(), null));
        }
        // The result comes back through register's settingsLauncher to onSettingsResult.
        helper.settingsLauncher.launch(intent);
    }

    /** "Cancel" in the dialog: denied. */
    public static void b(NotificationPermissionHelper helper, AlertDialog dialog, View view) {
        dialog.dismiss();
        helper.deniedCallback.onDenied();
    }

    /** Back from the settings screen: report what the user chose there. */
    public static void onSettingsResult(NotificationPermissionHelper helper, ActivityResult result) {
        // The result code is ignored; only the permission state after returning counts.
        if (helper.isGranted()) {
            helper.grantedCallback.onGranted();
        } else {
            helper.deniedCallback.onDenied();
        }
    }
}
