package com.zensaro.my_lock.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.camera.AppInfoUtils;
import app.camera.DeviceInfo;

import com.zensaro.my_lock.service.receiver.RestarterBroadcastReceiver;

import java.util.List;

/**
 * Starts and checks the lock service: whether locking is on and allowed, starting a service (in
 * the foreground from API 26), the alarm that restarts it, and the permissions it needs.
 */
public class AntiTheftServiceHelper {

    /** How long after a start the restart alarm fires. */
    private static final long RESTART_DELAY_MS = 60 * 1000;
    private static final int RESTART_REQUEST_CODE = 1573;

    private static AntiTheftServiceHelper instance;
    private final Context context;

    private AntiTheftServiceHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AntiTheftServiceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AntiTheftServiceHelper(context);
        }
        return instance;
    }

    /** Whether the user turned locking on ("enable kidzone"). */
    public boolean isEnabled() {
        return AppInfoUtils.isLockEnabled(context);
    }

    /** Whether the lock service should be running: locking is on and its permissions are granted. */
    public boolean shouldStartService() {
        return isEnabled() && hasAccess();
    }

    /**
     * Starts the service unless it runs already (as a foreground service from API 26, which must
     * call startForeground again after each such start) and arms the restart alarm.
     */
    public void startService(Class<?> serviceClass) {
        if (isServiceRunning(serviceClass)) {
            scheduleRestart();
            return;
        }
        Intent intent = new Intent(context, serviceClass);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        scheduleRestart();
    }

    /**
     * Sets the alarm that RestarterBroadcastReceiver receives; it starts the service again when it
     * should run and sets the next alarm.
     */
    public void scheduleRestart() {
        Intent intent = new Intent(context, RestarterBroadcastReceiver.class);
        intent.putExtra("type alarm manager", "start service FromAM");
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RESTART_REQUEST_CODE, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + RESTART_DELAY_MS, pendingIntent);
    }

    /** Whether a service of this app with the given class is running now. */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (serviceClass.getName().equals(service.service.getClassName())
                    && context.getPackageName().equals(service.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the lock can work: usage access and (from API 23) drawing over other apps. */
    public boolean hasAccess() {
        boolean overlay = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        return overlay && DeviceInfo.hasUsageAccess(context);
    }

    /** Whether the given accessibility service of this app is turned on in the system settings. */
    public boolean isAccessibilityEnabled(Class<?> serviceClass) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        ComponentName expected = new ComponentName(context, serviceClass);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String name : splitter) {
            if (expected.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
