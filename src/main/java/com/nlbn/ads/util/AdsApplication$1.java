package com.nlbn.ads.util;

import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.notification.NotificationHelper;

/**
 * Handles the remote config fetch result: sets the interstitial interval and resume ad id, and may
 * start the new-file worker.
 */
class AdsApplication$1 implements OnCompleteListener<Boolean> {
    public final AdsApplication application;
    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            int intervalDefault = 20;
            if (this.application.getKeyRemoteIntervalShowInterstitial() != null && !this.application.getKeyRemoteIntervalShowInterstitial().isEmpty()) {
                // The remote long is cast to int; values outside the int range wrap.
                Admob.getInstance().setIntervalShowInterstitial((int) this.remoteConfig.getLong(this.application.getKeyRemoteIntervalShowInterstitial()));
            } else {
                Admob.getInstance().setIntervalShowInterstitial(intervalDefault);
            }
            if (this.application.enableRemoteAdsResume()) {
                if (this.application.enableAdsResume())
                    AppOpenManager.getInstance().setAppResumeAdId(FirebaseRemoteConfig.getInstance().getString(this.application.getKeyRemoteAdsResume()));
            } else {
                if (this.application.enableAdsResume())
                    AppOpenManager.getInstance().setAppResumeAdId(this.application.getResumeAdId());
            }
            NotificationHelper notificationHelper = NotificationHelper.getInstance();
            if (notificationHelper.getNotificationConfig() != null && notificationHelper.getNotificationConfig().isEnableHandleNewFile()) {
                WorkManager workManager = WorkManager.getInstance(this.application.getApplicationContext());
                // The forever-observer is removed by the observer itself only once it enqueues the
                // worker.
                workManager.getWorkInfosForUniqueWorkLiveData("handle_new_file_worker")
                        .observeForever(new AdsApplication$2(this.application, workManager));
            }
        } else {
            // On a failed fetch the resume id is set even when resume ads are disabled, and the
            // interval falls back to 20.
            AppOpenManager.getInstance().setAppResumeAdId(this.application.getResumeAdId());
            int intervalDefault = 20;
            Admob.getInstance().setIntervalShowInterstitial(intervalDefault);
        }
    }

    public AdsApplication$1(AdsApplication application, FirebaseRemoteConfig remoteConfig) {
        super();
        this.application = application;
        this.remoteConfig = remoteConfig;
    }
}
