/*
 * Runs the reminder flow end to end under Robolectric with TestAdsApplication. After the app's
 * start has initialized the app-open manager, the test stores an ad network and sets up an
 * activity. It then fires the application's onPause for the process lifecycle and checks three
 * results: the recent reminder notification, a pending job with a thirty-minute latency, and
 * unique work that reaches ENQUEUED. Last, it runs the job service and a fresh worker directly and
 * checks that each posts its own notification. The await helper polls WorkManager, whose results
 * arrive from its own threads.
 */
package com.nlbn.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;

import com.nlbn.ads.notification.NotificationHelper;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.PreferenceManager;
import com.nlbn.ads.worker.After30MinJobService;
import com.nlbn.ads.worker.After5MinWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.UUID;

/**
 * AdsApplication's start wires the library; leaving the app (full-ads user, reminder config from
 * the Remote Config defaults) posts the "recent" reminder, schedules the after-30-min job and
 * enqueues the after-5-min work, and those post their notifications when they run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAdsApplication.class)
public class RemindersTest {

    @Test
    public void leavingTheAppSchedulesAndPostsReminders() throws Exception {
        TestAdsApplication app = (TestAdsApplication) RuntimeEnvironment.getApplication();
        assertTrue(AppOpenManager.getInstance().isInitialized());
        // WorkManager is initialized with a default configuration before onPause, so the enqueue
        // it makes and the getInstance call below both find an instance.
        WorkManager.initialize(app, new Configuration.Builder().build());
        // A non-organic install (network stored from Adjust's attribution) gets the full ad set.
        PreferenceManager.getInstance().putString("admob_network", "Google Ads");
        Robolectric.buildActivity(Activity.class).setup();

        app.onPause(ProcessLifecycleOwner.get());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(NotificationHelper.ID_RECENT));
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job id is read from the app, so the lookup uses the same id the app scheduled with.
        JobInfo after30 = jobs.getPendingJob(app.after30MinJobId);
        // 30 * 60 * 1000 is 1,800,000 ms, thirty minutes.
        assertEquals(30 * 60 * 1000L, after30.getMinLatencyMillis());
        WorkManager workManager = WorkManager.getInstance(app);
        // The probe returns null while the unique work name has no entries yet, so await keeps
        // polling until the entry appears and is ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, await(() -> {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("handle_after_5min_worker").get();
            return infos.isEmpty() ? null : infos.get(0).getState();
        }, WorkInfo.State.ENQUEUED));

        // onStartJob is called with null parameters; only the notification it posts is checked.
        Robolectric.setupService(After30MinJobService.class).onStartJob(null);
        assertNotNull(shadowOf(notifications).getNotification(NotificationHelper.ID_AFTER_30MIN));
        // The scheduled entry stays ENQUEUED, so a new request with no initial delay is enqueued
        // to run the worker now.
        OneTimeWorkRequest now = new OneTimeWorkRequest.Builder(After5MinWorker.class).build();
        workManager.enqueue(now);
        UUID id = now.getId();
        assertEquals(WorkInfo.State.SUCCEEDED, await(() -> workManager.getWorkInfoById(id).get().getState(), WorkInfo.State.SUCCEEDED));
        assertNotNull(shadowOf(notifications).getNotification(NotificationHelper.ID_AFTER_5MIN));
    }

    /**
     * A small interface lets await call WorkManager's future get(), which throws checked
     * exceptions.
     */
    interface Probe {
        WorkInfo.State get() throws Exception;
    }

    /** WorkManager works on its own threads and reports back through the main looper. */
    private static WorkInfo.State await(Probe probe, WorkInfo.State wanted) throws Exception {
        // At most 500 rounds. Each round idles the main looper, reads the probe and sleeps 10 ms
        // if the state is not yet wanted, so a miss gives up after about five seconds. The last
        // state read, possibly null, is returned for the caller's assertEquals to report.
        WorkInfo.State state = null;
        for (int i = 0; i < 500 && state != wanted; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            state = probe.get();
            if (state != wanted) Thread.sleep(10);
        }
        return state;
    }
}
