package com.nlbn.ads.util;

import androidx.lifecycle.Observer;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.nlbn.ads.worker.FileObserverWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Enqueues the new-file worker once no unique work of that name exists, then stops observing.
 */
class AdsApplication$2 implements Observer {
    public final AdsApplication application;
    public final WorkManager workManager;

    public AdsApplication$2(AdsApplication application, WorkManager workManager) {
        super();
        this.application = application;
        this.workManager = workManager;
    }

    @Override
    public final void onChanged(Object obj) {
        List workInfos = (List) obj;
        if (workInfos == null || workInfos.isEmpty()) {
            // If full ads are not loaded, it stays registered and retries on the next change.
            if (Admob.getInstance().isLoadFullAds()) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(FileObserverWorker.class)
                        .setInitialDelay(1L, TimeUnit.MINUTES)
                        .build();
                // KEEP leaves an already queued or running worker untouched, so repeated triggers
                // cannot stack runs.
                WorkManager.getInstance(this.application.getApplicationContext()).enqueueUniqueWork("handle_new_file_worker", ExistingWorkPolicy.KEEP, workRequest);
                // A fresh LiveData for the same name is used; removal works only if WorkManager
                // returns the same instance the observer was added to.
                this.workManager.getWorkInfosForUniqueWorkLiveData("handle_new_file_worker").removeObserver(this);
            }
        }
    }
}
