/*
 * Process-wide singleton that holds the application context, starts the anti-theft service and a
 * periodic job, and keeps a registry of open BaseActivity screens. init must run first, because it
 * stores the context that scheduleJob needs. It also creates the list that addActivity,
 * removeActivity and releaseAll use, so calling any of those earlier throws NullPointerException.
 * The enabled flag is only stored and returned here.
 */
package app.manager;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import app.ui.BaseActivity;
import app.camera.AppPrefs;

import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;
import com.zensaro.my_lock.service.jobScheduler.JobSchedulerService;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private Context context;
    private static AppManager instance;
    /**
     * Static, so the registry is shared by every reference to the singleton and is replaced on
     * each init.
     */
    private static List<BaseActivity> activities;
    private boolean enabled;

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    private void scheduleJob() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Job id 1 is fixed, so each init schedules over the same job and replaces it rather
            // than adding another. setPersisted keeps the job across reboots.
            JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(context, JobSchedulerService.class));
            builder.setPeriodic(1000);
            builder.setPersisted(true);
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(builder.build());
        }
    }

    // Closes every registered screen and empties the registry.
    public void releaseAll() {
        for (BaseActivity baseActivity : activities) {
            // Null entries are skipped here but are still dropped by the clear below.
            if (baseActivity != null) {
                baseActivity.closeActivity();
            }
        }
        activities.clear();
    }

    public void addActivity(BaseActivity baseActivity) {
        activities.add(baseActivity);
    }

    public void removeActivity(BaseActivity baseActivity) {
        activities.remove(baseActivity);
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * The activity list is created last and replaced on every call, so activities registered
     * before a repeated init are forgotten.
     */
    public void init(Context context) {
        this.context = context;
        AppPrefs.init(context);
        if (AntiTheftServiceHelper.getInstance(context).isEnabled()) {
            AntiTheftServiceHelper.getInstance(context).startService(AntiTheftService.class);
        }
        scheduleJob();
        activities = new ArrayList<>();
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
