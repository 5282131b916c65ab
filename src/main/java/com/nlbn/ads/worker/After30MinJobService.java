/*
 * Job that posts the thirty-minute notification through the shared NotificationHelper when the
 * scheduler starts it. It returns false from both callbacks, so the work counts as finished at
 * once and asks for no reschedule.
 */
package com.nlbn.ads.worker;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.nlbn.ads.notification.NotificationHelper;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class After30MinJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        NotificationHelper.getInstance().showAfter30MinNotification(getApplicationContext());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
