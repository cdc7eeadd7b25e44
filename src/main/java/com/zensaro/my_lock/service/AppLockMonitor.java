/*
 * Decides from the current foreground app whether to cover the screen with a LockView overlay, and
 * records unlocks so that later checks can skip the lock. checkForeground gets the newest
 * foreground package, and onForegroundChanged compares it with the locked-app list and with the
 * package seen on the previous check. For a locked app that has just been entered, checkTimeLock
 * applies the mode stored under "setting value time lock". Mode 3 skips apps already in the
 * unlocked list, mode 2 skips apps unlocked within five minutes, and any other mode always locks.
 * A correct password writes to those same lists, and an install receiver adds new apps to the
 * locked list.
 */
package com.zensaro.my_lock.service;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.camera.AppPrefs;
import app.camera.BlurUtils;
import app.model.NamedTimestamp;

import com.zensaro.my_lock.view_widget.LockView;

import java.util.Date;
import java.util.List;

public class AppLockMonitor {
    private Context context;
    private UsageStatsManager usageStatsManager;
    private ActivityManager activityManager;
    private WindowManager windowManager;
    private LockView lockView;
    private BroadcastReceiver packageInstallReceiver;
    /**
     * Holds the package seen on the previous check. It starts empty, so the first locked app found
     * is always checked.
     */
    private String lastForegroundPackage = "";



    /**
     * The overlay is set up and the install receiver is registered right away, so the owner must
     * call unregisterInstallReceiver when it is done with this monitor.
     */
    public AppLockMonitor(Context context) {
        this.context = context;
        usageStatsManager = (UsageStatsManager)context.getSystemService(Context.USAGE_STATS_SERVICE);
        activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        setupLockView();
        createInstallReceiver();
        registerInstallReceiver();
    }

    private void checkTimeLock(String foregroundPackage){
        // Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
        final int timeLimit = 5 * 60 * 1000;
        if(AppPrefs.getInt("setting value time lock", 1) == 3){ // skip apps already unlocked
            List<String> fristOpenAppList = AppPrefs.getUnlockedApps();
            if(fristOpenAppList.contains(foregroundPackage)){
                return;
            }
        }else if(AppPrefs.getInt("setting value time lock", 1) == 2){ // lock every 5min
            List<NamedTimestamp> timeAppList = AppPrefs.getUnlockTimes();
            int index = -1;
            for(int i = 0; i<timeAppList.size(); i++){
                if(timeAppList.get(i).getName().equals(foregroundPackage)) {
                    index = i;
                    break;
                }
            }
            if(index != -1){
                long currentTime = new Date().getTime();
                long lastTime = timeAppList.get(index).getTimestamp();
                // For example, an app unlocked at t=1000000 and opened again at t=1200000 gives a
                // gap of 200000, which is under 300000, so there is no lock. At t=1400000 the gap
                // is 400000 and the lock shows.
                if(currentTime - lastTime < timeLimit){
                    return;
                }
            }
        }
        // This line is reached in any mode other than 2 or 3, when no matching entry exists, or
        // when the mode-2 entry is older than the limit.
        showLock(true, foregroundPackage);
    }

    private String  getForegroundPackage(){
        String pkgName = "";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            pkgName = getForegroundPackageLollipop();
        }
        else
        {
            pkgName = getForegroundPackageLegacy();
        }
        return pkgName;
    }

    private String getForegroundPackageLollipop(){
        String pkgName = "";
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if(tasks != null && !tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                pkgName = topActivity.getPackageName();
                return pkgName;
            }
        }else {
            long time = System.currentTimeMillis();
            UsageEvents.Event event = new UsageEvents.Event();

            String lastForegroundPackage = "";
            // The code looks back ten seconds of usage events and keeps the last
            // MOVE_TO_FOREGROUND package, so the newest switch wins. If there is no such event in
            // that window, it returns an empty string. onForegroundChanged ignores the empty
            // string and keeps lastForegroundPackage unchanged.
            UsageEvents stats = usageStatsManager.queryEvents(time - 1000 * 10, time);
            while (stats.hasNextEvent()) {
                stats.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    lastForegroundPackage = event.getPackageName();
                }
            }
            if (!TextUtils.isEmpty(lastForegroundPackage)) {
                pkgName = lastForegroundPackage;
                return pkgName;
            }
        }
        return pkgName;
    }

    private String getForegroundPackageLegacy(){
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am
                .getRunningTasks(1);
        // Only the top task is requested, and its top activity names the foreground package.
        ActivityManager.RunningTaskInfo taskInfo = tasks.get(0);
        ComponentName componentInfo = taskInfo.topActivity;
        if (componentInfo == null
                || componentInfo.getPackageName() == null) {
            return "";
        }
        return componentInfo.getPackageName();
    }

    private void createInstallReceiver(){
        this.packageInstallReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Acts only on new installs while auto-lock is on; an update comes with
                // EXTRA_REPLACING. The package name comes from the package: URI.
                if(AppPrefs.getBoolean("setting value new app lock", false) && intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)
                        && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)){
                    // For a package: URI, the scheme-specific part is the package name.
                    String newPakageName = intent.getData().getEncodedSchemeSpecificPart();

                    // add to lock list
                    List<String> appList = AppPrefs.getLockedApps();
                    appList.add(newPakageName);
                    AppPrefs.setLockedApps(appList);

                    // notify in-app listeners
                    Intent intentNewApp = new Intent("receiver new app");
                    // Sends a local "receiver new app" broadcast so that in-app screens can reload
                    // the locked list.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intentNewApp);
                }
            }
        };
    }

    private void setupLockView(){
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        lockView = new LockView(context);
        lockView.setPasswordConfirmListener(new LockView.PasswordConfirmListener() {
            @Override
            public void onSuccess(String pkgConfirm) {
                // The overlay is removed first, and then the unlock is recorded for the active
                // time-lock mode.
                showLock(false, "");
                if(AppPrefs.getInt("setting value time lock", 1) == 3){ // remember unlocked app
                    List<String> fristOpenAppList = AppPrefs.getUnlockedApps();
                    fristOpenAppList.add(pkgConfirm);
                    AppPrefs.setUnlockedApps(fristOpenAppList);
                    return;
                }
                else if(AppPrefs.getInt("setting value time lock", 1) == 2){
                    List<NamedTimestamp> timeAppList = AppPrefs.getUnlockTimes();
                    int index = -1;
                    for(int i = 0; i<timeAppList.size(); i++){
                        if(timeAppList.get(i).getName().equals(pkgConfirm)) {
                            index = i;
                            break;
                        }
                    }
                    // The first unlock adds an entry, and later unlocks refresh its timestamp, so
                    // the five-minute window counts from the latest unlock.
                    if(index == -1){
                        timeAppList.add(new NamedTimestamp(pkgConfirm,new Date().getTime()));
                    }
                    else {
                        timeAppList.get(index).setTimestamp(new Date().getTime());
                    }
                    AppPrefs.setUnlockTimes(timeAppList);
                }
            }

            @Override
            public void onFailure(String pkgName) {

            }
        });
    }

    private void onForegroundChanged(String foregroundApplicationPackage){

        if(context == null || TextUtils.isEmpty(foregroundApplicationPackage))
        {
            return;
        }

        List<String> appList = AppPrefs.getLockedApps();
        // The system package installer is treated as locked too. It is added to this list only for
        // the contains check and is not written back with setLockedApps here.
        appList.add("com.android.packageinstaller");

        if(TextUtils.isEmpty(foregroundApplicationPackage)){
            return;
        }

        boolean isApplicationProtected = appList.contains(foregroundApplicationPackage);
        if(isApplicationProtected){
            // Only a change of foreground app triggers checkTimeLock, so staying inside one locked
            // app does not show the lock again every 300 ms. Moving straight from one locked app
            // to another does trigger it.
            if (!this.lastForegroundPackage.equals(foregroundApplicationPackage)) {
                checkTimeLock(foregroundApplicationPackage);
            }
        }else{
            // Any unlocked app removes the overlay, for example when the user leaves a locked app
            // for the home screen.
            showLock(false, "");
        }
        this.lastForegroundPackage = foregroundApplicationPackage;
    }

    private void showLock(boolean isShow, String pkgName){
        if(isShow)
        {
            // The view is prepared for the new package before it is attached or reused.
            this.lockView.prepare(true, pkgName);
            // WindowManager throws if lockView is already attached: going from one locked app to
            // another only prepares it for the new app.
            if (lockView.getParent() == null) {
                windowManager.addView(lockView, BlurUtils.getOverlayLayoutParams());
            }
        }
        else {
            try {
                // removeView throws when the view is not attached. The exception is caught, so
                // hiding the overlay when nothing is shown does no harm.
                windowManager.removeView(lockView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void checkForeground() {
        // Nothing is checked while the kid zone preference is off, so the overlay is neither shown
        // nor removed during that time.
        if (AppPrefs.getBoolean("enable kidzone", false)) {
            onForegroundChanged(getForegroundPackage());
        }
    }

    public void registerInstallReceiver(){
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_INSTALL_PACKAGE);
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            // The package scheme is required because ACTION_PACKAGE_ADDED broadcasts carry a
            // package: data URI. Without it the filter would not match them.
            filter.addDataScheme("package");
            context.registerReceiver(packageInstallReceiver, filter);
        }
    }

    public void unregisterInstallReceiver(){
        if (context != null) {
            try {
                // unregisterReceiver throws for a receiver that is not registered. The exception
                // is swallowed, so repeated calls from onDestroy do no harm.
                context.unregisterReceiver(packageInstallReceiver);
            } catch (Exception ignored) {
            }
        }
    }
}
