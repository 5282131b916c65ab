package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.torretia.whocalledme.number.announcer.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.nlbn.ads.notification.NotificationAttribute;
import com.nlbn.ads.notification.NotificationConfig;
import com.nlbn.ads.notification.NotificationHelper;
import com.nlbn.ads.notification.SpecialRecentActivity;
import com.nlbn.ads.worker.After30MinJobService;
import com.nlbn.ads.worker.RecentJobService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Application base that wires ads, remote config and notifications at startup, and schedules
 * reminder jobs when the whole process goes to the background. Subclasses supply ad ids, debug
 * flag and test devices.
 */
public abstract class AdsApplication extends Application implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    public Activity currentActivity;
    /**
     * Fixed JobScheduler ids; a new schedule with the same id replaces the pending one, so these
     * must stay unique within the app.
     */
    public final int after30MinJobId = 3004;
    public final int recentJobId = 3006;
    public static final int initFlag = 0;
    public Observer<List<WorkInfo>> after5MinObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any ad or tracking init below so they all see the same debug flag.
        AppUtil.isDebug = buildDebug();
        Log.i("Application", " run debug: " + AppUtil.isDebug);

        Admob.getInstance().initAdmob(this, getListTestDeviceId());

        int defaultsAsyncFirebase = getDefaultsAsyncFirebase();
        long minimumFetch = getMinimumFetch();
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(minimumFetch).build());
        mFirebaseRemoteConfig.setDefaultsAsync(defaultsAsyncFirebase);
        // The listener applies interval and resume ad id only after fetch completes; until then
        // those values stay unset.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new AdsApplication$1(this, mFirebaseRemoteConfig));
        // Must run before the resume ad manager and notification helper, which may read
        // preferences.
        PreferenceManager.init(this);
        if (enableAdsResume()) {
            AppOpenManager.getInstance().init(this);
        }

        NotificationHelper.getInstance()
                .initNotification(getIntentOpenNotification());

        if (enableAdjustTracking())
            Adjust.getInstance().init(this, this.getAdjustToken(), buildDebug());
        // The executor runs its one task and then lets its thread end.
        ExecutorService packageListExecutor = Executors.newSingleThreadScheduledExecutor();
        packageListExecutor.execute(new TaskRunner(this, 2));
        packageListExecutor.shutdown();

        // Observes the process lifecycle, not a single activity, so onStart/onPause fire only when
        // the whole app enters or leaves the foreground.
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);
        // Needed so currentActivity tracks the last started or resumed activity; onPause uses it
        // to pick the notification.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * When true, the resume ad manager is initialised and its ad id set after remote config
     * completes.
     */
    abstract public boolean enableAdsResume();

    abstract public String getResumeAdId();

    public String getKeyRemoteAdsResume() {
        return "";
    }

    public boolean enableRemoteAdsResume() {
        return false;
    }

    /**
     * Seconds between remote config fetches; 30 means a fetch within 30 s of the last reuses
     * cached values.
     */
    public long getMinimumFetch() {
        return 30L;
    }

    public int getDefaultsAsyncFirebase() {
        return R.xml.remote_config_defaults;
    }

    @Nullable
    public Intent getIntentOpenNotification() {
        // May return null if the package has no launcher activity; callers pass it on unchecked.
        return getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
    }

    abstract public String getKeyRemoteIntervalShowInterstitial();

    abstract public Boolean buildDebug();

    public String getAdjustToken() {
        return null;
    }

    /**
     * Passed to ad init as test devices; may be empty.
     */
    abstract public List<String> getListTestDeviceId();

    public OnAdjustAttributionChangedListener getAdjustAttributionChangedListener() {
        return null;
    }

    public boolean enableAdjustTracking() {
        return false;
    }

    public int getVersionCode() {
        return 100;
    }

    public void logRevenueAdjustWithCustomEvent(double eventValue, String tokenEvent) {

    }

    public void logRevenueAppsflyerWithCustomEvent(double eventValue, String tokenEvent) {

    }

    /**
     * App returned to the foreground: drop every pending background reminder so none fires while
     * the user is in the app.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);

        JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Kiểm tra xem jobId đã được lên lịch hay chưa
        if (isJobScheduled(getApplicationContext(), after30MinJobId)) {
            // Hủy bỏ công việc nếu đã được lên lịch
            jobScheduler.cancel(after30MinJobId);
        }

        if (isJobScheduled(getApplicationContext(), recentJobId)) {
            // Hủy bỏ công việc nếu đã được lên lịch
            jobScheduler.cancel(recentJobId);
        }

        // Cancelling unique work that does not exist is a no-op, so this is safe on every start.
        WorkManager.getInstance(getApplicationContext()).cancelUniqueWork("handle_after_5min_worker");
    }

    /**
     * App went to the background. Notifications are only set up when full ads are loaded and a
     * notification config exists.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Null until an activity has started, e.g. if the process pauses before any UI showed.
        if (currentActivity == null) return;
        Admob admob = Admob.getInstance();
        NotificationHelper notificationHelper = NotificationHelper.getInstance();
        NotificationConfig notificationConfig = notificationHelper.getNotificationConfig();

        if (!admob.isLoadFullAds()) return;
        if (notificationConfig == null) return;

        Context context = getApplicationContext();
        // Activities in this list get no recent notification, but the after-30-min and after-5-min
        // steps below still run.
        List<Class> disableActivityList = admob.getDisableRecentNotificationActivityList();
        boolean isDisableRecentNotificationActivity = disableActivityList != null && disableActivityList.contains(currentActivity.getClass());

        if (!isDisableRecentNotificationActivity) {
            List<SpecialRecentActivity> activities = notificationConfig.getSpecialRecentActivity();
            if (activities != null && !activities.isEmpty()) {
                // Matching is by substring of the simple class name, so a screen name "Main" also
                // matches "MainSettingsActivity"; the first match in list order wins.
                if (activities.stream().anyMatch(item -> currentActivity.getClass().getSimpleName().contains(item.getScreenName()))) {
                    SpecialRecentActivity existActivity = activities.stream()
                            .filter(item -> currentActivity.getClass().getSimpleName().contains(item.getScreenName()))
                            .findFirst()
                            .orElse(null);
                    // Only one recent job is kept; the old one is cancelled so the new title,
                    // content and delay take effect.
                    JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // Kiểm tra xem jobId đã được lên lịch hay chưa
                    if (isJobScheduled(getApplicationContext(), recentJobId)) {
                        // Hủy bỏ công việc nếu đã được lên lịch
                        jobScheduler.cancel(recentJobId);
                    }

                    PersistableBundle pBundle = new PersistableBundle();
                    pBundle.putString("title", existActivity.getTitle());
                    pBundle.putString("content", existActivity.getContent());
                    ComponentName componentName = new ComponentName(getApplicationContext(), RecentJobService.class);
                    JobInfo info = new JobInfo.Builder(recentJobId, componentName)
                            .setExtras(pBundle)
                            .setMinimumLatency((long) existActivity.getDelay() * 1000)
                            .build();
                    jobScheduler.schedule(info);
                } else {
                    NotificationAttribute attribute = notificationConfig.getRecent();
                    boolean isShow = true;
                    if (attribute != null) {
                        // A recent config only shows for the listed target activities
                        isShow = false;
                        if (attribute.getActivitySpecificTargets() != null && !attribute.getActivitySpecificTargets().isEmpty()) {
                            isShow = attribute.getActivitySpecificTargets().stream().anyMatch(item -> currentActivity.getClass().getSimpleName().contains(item));
                        }
                    }
                    if (isShow)
                        notificationHelper.showRecentAppNotification(context, getIntentOpenNotification());
                }

            } else
                notificationHelper.showRecentAppNotification(context, getIntentOpenNotification());
        }

        if (notificationConfig.getAfter30min() != null && notificationConfig.getAfter30min().getEnableNotification()) {
            JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Kiểm tra xem jobId đã được lên lịch hay chưa
            if (isJobScheduled(getApplicationContext(), after30MinJobId)) {
                // Hủy bỏ công việc nếu đã được lên lịch
                jobScheduler.cancel(after30MinJobId);
            }
            ComponentName componentName = new ComponentName(getApplicationContext(), After30MinJobService.class);
            JobInfo info = new JobInfo.Builder(after30MinJobId, componentName)
                    .setMinimumLatency(30 * 60 * 1000)
                    .build();
            jobScheduler.schedule(info);
        }

        if (notificationConfig.getAfter5min() != null && notificationConfig.getAfter5min().getEnableNotification()) {
            // The observer (PeriodicWorkObserver) enqueues the periodic after-5-min worker.
            observeAfur5MinWorker();
        }

    }

    /**
     * Enqueues (or updates) the after-5-min periodic work through PeriodicWorkObserver on the
     * first work-info update, which then detaches itself. Each call adds another observer, and
     * the field keeps only the latest.
     */
    public final void observeAfur5MinWorker() {
        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        LiveData<List<WorkInfo>> after5MinObserver = workManager.getWorkInfosForUniqueWorkLiveData("handle_after_5min_worker");

        // Define the observer
        Observer<List<WorkInfo>> listObserver = new Observer<List<WorkInfo>>() {
            @Override
            public void onChanged(List<WorkInfo> workInfos) {
                if (workInfos == null || workInfos.isEmpty())
                    return;
                for (WorkInfo workInfo : workInfos) {
                    if (workInfo == null)
                        continue;

                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.FAILED) {
                        // Refers to the local LiveData, which shadows the field of the same name.
                        after5MinObserver.removeObserver(this);  // Use the outer variable here
                        return;
                    }
                }
            }
        };
        this.after5MinObserver = new PeriodicWorkObserver(this, after5MinObserver);
        after5MinObserver.observeForever(this.after5MinObserver);
    }

    /**
     * Scans all pending jobs of this app; returns false if the scheduler service is unavailable.
     */
    public boolean isJobScheduled(Context context, int jobId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                if (jobInfo.getId() == jobId) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        Admob.getInstance().clearCompositeDisposable();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
