/*
 * Runs as a scheduled job that starts the anti-theft service through its helper, but only when the
 * helper says it should run.
 */
package com.zensaro.my_lock.service.jobScheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;

public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        if(AntiTheftServiceHelper.getInstance(this).shouldStartService())AntiTheftServiceHelper.getInstance(this).startService(AntiTheftService.class);
        // Returning false tells the system the job is already finished, so no jobFinished call is
        // expected.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
