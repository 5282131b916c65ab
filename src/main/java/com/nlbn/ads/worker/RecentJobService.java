/*
 * Job that reads the "title" and "content" strings from its extras and passes them to
 * NotificationHelper.showRecentSpecial. Either string is null if the job was scheduled without it.
 * The job finishes synchronously, so both callbacks return false.
 */
package com.nlbn.ads.worker;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;

import com.nlbn.ads.notification.NotificationHelper;

@SuppressLint("SpecifyJobSchedulerIdRange")
public class RecentJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        String title = params.getExtras().getString("title");
        String content = params.getExtras().getString("content");

        NotificationHelper.getInstance().showRecentSpecial(getApplicationContext(), title, content);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
