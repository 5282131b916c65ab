/*
 * Observes the work info list for a unique periodic job, schedules it, and then removes an
 * observer after handling the change. It builds a 15-minute periodic request with a 5-minute
 * initial delay. The request is enqueued under a fixed unique name with the UPDATE policy, so an
 * existing job of that name is updated rather than duplicated.
 */
package com.nlbn.ads.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.nlbn.ads.notification.NotificationHelper;
import com.nlbn.ads.worker.After5MinWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PeriodicWorkObserver implements Observer {
    public final AdsApplication app;
    public final LiveData liveData;

    public PeriodicWorkObserver(AdsApplication adsApplication, LiveData liveData) {
        this.app = adsApplication;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int i = AdsApplication.initFlag;
        this.app.getClass();
        PeriodicWorkRequest periodicWorkRequest;
        // An empty or null list means no job info exists yet; the request built here is the same
        // as in the other branch.
        if (list == null || list.isEmpty()) {
            periodicWorkRequest = (PeriodicWorkRequest)
                    new PeriodicWorkRequest.Builder(After5MinWorker.class, 15, TimeUnit.MINUTES)
                            .setInitialDelay(5, TimeUnit.MINUTES)
                            .build();
        } else {
            WorkInfo.State state = ((WorkInfo) list.get(0)).getState();
            // When the after-5-minute notification is enabled in the config, an enqueued or
            // running job is cancelled first, so the enqueue below schedules it afresh.
            if ((state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING)) {
                if (NotificationHelper.getInstance().getNotificationConfig().getAfter5min().getEnableNotification()) {
                    WorkManager.getInstance(app.getApplicationContext()).cancelUniqueWork("handle_after_5min_worker");
                }
            }
            periodicWorkRequest = (PeriodicWorkRequest)
                    new PeriodicWorkRequest.Builder(After5MinWorker.class, 15, TimeUnit.MINUTES)
                            .setInitialDelay(5, TimeUnit.MINUTES)
                            .build();
        }
        // Example: enqueued at time T, the first run can happen from T plus 5 minutes, then
        // roughly every 15 minutes after that.
        WorkManager.getInstance(app.getApplicationContext()).enqueueUniquePeriodicWork(
                "handle_after_5min_worker",
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicWorkRequest);
        // The observer removed is the application's after5MinObserver field, so observation stops
        // here only when that field refers to this observer.
        liveData.removeObserver(app.after5MinObserver);
    }
}
