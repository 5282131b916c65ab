/*
 * Long-running WorkManager worker that watches external storage recursively and turns new files
 * into notifications. doWork builds a RecursiveFileObserver whose callback filters each event
 * path. Office documents, PDFs, text files, and png/jpg/jpeg images not named as screenshots go to
 * the new-file notification. Images whose name contains "screenshot" go to the screenshot
 * notification. The worker then sleeps in ten-second steps until stopped. Both finally and
 * onStopped stop the observer, and a second stop does nothing because
 * RecursiveFileObserver.stopWatching nulls its list.
 */
package com.nlbn.ads.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torretia.whocalledme.number.announcer.R;
import com.nlbn.ads.notification.NotificationHelper;

public class FileObserverWorker extends Worker {

    public RecursiveFileObserver observer;
    public final Context context;

    public FileObserverWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    public void showMonitoringNotification() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the NotificationChannel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id does not add a second channel, so running
            // this on every start is fine.
            NotificationChannel channel = new NotificationChannel("FileObserverChannel", "File observer", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        // Build the notification (it is not posted)
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "FileObserverChannel")
                .setContentTitle("Monitoring Files")
                .setContentText("Resume your reading where you left off!")
                .setSmallIcon(R.drawable.ic_notification_small)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        builder.build();
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            showMonitoringNotification();

            // Create the file observer
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The callback runs on the FileObserver event thread, not on the worker thread.
            // filePath arrives already joined to its watched directory by SingleFileObserver.
            observer = new RecursiveFileObserver(path, (event, filePath) -> {
                Log.e("NEW FILE", filePath);
                // Skip temporary and partially written files
                if (filePath.contains("pending") || filePath.contains("tmp") || filePath.contains("temp")) {
                    return;
                }
                boolean isScreenshot = false;
                if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO) {
                    // fileName is the text after the last slash, lowercased, so "Report.PDF"
                    // matches "pdf".
                    String fileName = filePath.substring(filePath.lastIndexOf('/') + 1).toLowerCase();
                    if (fileName.endsWith("doc") || fileName.endsWith("docx") || fileName.endsWith("ppt")
                            || fileName.endsWith("pptx") || fileName.endsWith("xls") || fileName.endsWith("xlsx")
                            || fileName.endsWith("pdf") || fileName.endsWith("txt")) {
                        NotificationHelper.getInstance().showNewFileDownloadedNotification(context, filePath);
                        return;
                    }
                    // Unlike the name above, this extension is not lowercased, so only lowercase
                    // suffixes would match equals; equalsIgnoreCase takes any case. Screenshots are
                    // left to the branch below.
                    String extension = filePath.substring(filePath.lastIndexOf('.') + 1);
                    // For "IMG_1.JPG" the extension "JPG" passes. "Screenshot_1.png" is held back
                    // here because fileName was lowercased before the contains test.
                    if ((extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) && !fileName.contains("screenshot")) {
                        NotificationHelper.getInstance().showNewFileDownloadedNotification(context, filePath);
                        return;
                    }
                }
                // Reached only when the block above did not return, so any image named as a
                // screenshot lands here. Events other than CREATE and MOVED_TO fall through both
                // blocks and post nothing.
                if (event == FileObserver.CREATE || event == FileObserver.MOVED_TO) {
                    String extension = filePath.substring(filePath.lastIndexOf('.') + 1);
                    extension = extension.toLowerCase();
                    if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg")) {
                        String fileName = filePath.substring(filePath.lastIndexOf('/') + 1).toLowerCase();
                        // The name test matches the one above, so a png, jpg or jpeg image goes to
                        // exactly one of the two notifications.
                        if (fileName.contains("screenshots") || fileName.contains("screenshot")) {
                            isScreenshot = true;
                        }
                    }
                    if (isScreenshot) {
                        NotificationHelper.getInstance().showNewScreenshotNotification(context, filePath);
                    }
                }
            });
            observer.startWatching();

            // Keep the worker alive until it is stopped
            while (!isStopped()) {
                Thread.sleep(10000);
            }
        } catch (Exception e) {
            // Any exception, including an InterruptedException from sleep, ends in failure. The
            // finally block still stops the observer.
            return Result.failure();
        } finally {
            if (observer != null) observer.stopWatching();
        }

        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        // Covers onStopped arriving before doWork has created the observer.
        if (observer != null) {
            observer.stopWatching();
        }
    }

}
