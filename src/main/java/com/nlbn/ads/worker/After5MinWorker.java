/*
 * WorkManager worker that shows the five-minute notification through NotificationHelper, using the
 * context it was built with, and then reports success. It has no retry or failure path.
 */
package com.nlbn.ads.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.nlbn.ads.notification.NotificationHelper;

public class After5MinWorker extends Worker {
    public final Context context;

    public After5MinWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        NotificationHelper.getInstance().showAfter5MinNotification(context);
        return Result.success();
    }

}
