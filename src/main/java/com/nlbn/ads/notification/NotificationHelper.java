/*
 * Builds and posts one notification per reminder kind on a single channel. getNotificationConfig
 * reads the settings that decide which reminders are on. The show methods pass a fixed id, texts
 * and a source tag to post. post makes sure the channel exists, picks the intent to open (the
 * given one, else the launch intent), tags a copy of it and posts it. openIntent is the only state
 * shared between the methods.
 */
package com.nlbn.ads.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.nlbn.ads.util.Helper;
import com.torretia.whocalledme.number.announcer.R;

/**
 * Posts the reminder notifications (recent, after 30 min, after 5 min, new file, new screenshot);
 * each opens the app's launch intent tagged with where it came from.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "reminder_channel";
    /**
     * Each id is both the notification id and the PendingIntent request code, so a new reminder of
     * a kind replaces the earlier one. The recent-app and special-recent reminders share
     * ID_RECENT.
     */
    public static final int ID_RECENT = 3001;
    public static final int ID_AFTER_30MIN = 3002;
    public static final int ID_AFTER_5MIN = 3003;
    public static final int ID_NEW_FILE = 3005;
    public static final int ID_SCREENSHOT = 3007;
    private static NotificationHelper instance;
    /**
     * Null until initNotification runs; post then falls back to the package's launch intent.
     */
    private Intent openIntent;

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /** The intent every notification opens (the app's launch intent). */
    public void initNotification(Intent intent) {
        this.openIntent = intent;
    }

    /** Null when Remote Config holds no (valid) "notification_config". */
    public NotificationConfig getNotificationConfig() {
        String json = FirebaseRemoteConfig.getInstance().getString("notification_config");
        // A blank value counts as no config.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, NotificationConfig.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Opens the intent passed in rather than openIntent.
     */
    public void showRecentAppNotification(Context context, Intent intent) {
        post(context, ID_RECENT, context.getString(R.string.notification_recent_title),
                context.getString(R.string.notification_recent_content),
                Helper.Notification.OPEN_NOTIFICATION_FROM_RECENT, intent);
    }

    public void showRecentSpecial(Context context, String title, String content) {
        post(context, ID_RECENT, title, content, Helper.Notification.OPEN_NOTIFICATION_FROM_RECENT, openIntent);
    }

    public void showAfter30MinNotification(Context context) {
        post(context, ID_AFTER_30MIN, context.getString(R.string.notification_after_30min_title),
                context.getString(R.string.notification_after_30min_content),
                Helper.Notification.OPEN_NOTIFICATION_FROM_AFTER_30MIN, openIntent);
    }

    public void showAfter5MinNotification(Context context) {
        post(context, ID_AFTER_5MIN, context.getString(R.string.notification_after_5min_title),
                context.getString(R.string.notification_after_5min_content),
                Helper.Notification.OPEN_NOTIFICATION_FROM_AFTER_5MIN, openIntent);
    }

    public void showNewFileDownloadedNotification(Context context, String path) {
        // The text is the file name after the last '/', for example "/sdcard/Download/a.pdf"
        // becomes "a.pdf". A path with no '/' is kept whole, since lastIndexOf gives -1 and
        // substring starts at 0.
        post(context, ID_NEW_FILE, context.getString(R.string.notification_new_file_title),
                path.substring(path.lastIndexOf('/') + 1),
                Helper.Notification.OPEN_NOTIFICATION_FROM_OPEN_PDF, openIntent);
    }

    public void showNewScreenshotNotification(Context context, String path) {
        post(context, ID_SCREENSHOT, context.getString(R.string.notification_new_screenshot_title),
                path.substring(path.lastIndexOf('/') + 1),
                Helper.Notification.OPEN_NOTIFICATION_FROM_OPEN_SCREENSHOT, openIntent);
    }

    private void post(Context context, int id, String title, String content, String from, Intent base) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26. Creating one with an existing id changes only its name and
        // description, so repeating this on every post keeps the user's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_reminders), NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (base == null) {
            base = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        // With no intent to open, the notification is posted with no tap action.
        if (base != null) {
            // The extras go on a copy, so the shared openIntent is left untouched.
            Intent intent = new Intent(base)
                    .putExtra(Helper.Notification.INTENT_OPEN_NOTIFICATION_FROM, from)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_UPDATE_CURRENT makes a reused request code carry the new extras; FLAG_IMMUTABLE
            // is required on API 31 and later.
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }
}
