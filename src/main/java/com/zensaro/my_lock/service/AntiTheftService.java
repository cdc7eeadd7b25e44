/*
 * Runs as a sticky foreground service that polls the foreground app every 300 ms through
 * AppLockMonitor. onCreate must build the notification, the monitor, the screen receiver and the
 * Handler before scheduleCheck posts the first check, because runCheck and the screen callbacks
 * use all of them. Turning the screen off stops polling and clears the unlocked-app list, and
 * turning it on starts polling again. Start intents can refresh the notification, stop the service
 * or restart the check loop. A notification button opens MainActivity.
 */
package com.zensaro.my_lock.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.camera.AppInfoUtils;
import app.camera.AppPrefs;

import com.zensaro.my_lock.service.notification.LockNotificationManager;
import com.zensaro.my_lock.service.receiver.WatchmenController;
import com.zensaro.my_lock.service.receiver.WatchmenReceiver;
import com.zensaro.my_lock.ui.main.MainActivity;

import java.util.ArrayList;

public class AntiTheftService extends Service implements
        LockNotificationManager.ButtonClickListener {

    private AppLockMonitor appMonitor;
    private LockNotificationManager foregroundHelper;
    private WatchmenController watchReceiver;
    private Handler handler;
    private Runnable checkRunnable;

    /**
     * The service stops only when the kid zone preference is off. While kid zone is on, a force
     * stop request is ignored.
     */
    private void stopIfNotKidZone() {
        if (!AppPrefs.getBoolean("enable kidzone", false))
            stopService();
    }

    private void stopService() {
        onDestroy();
        stopSelf();
        stopForeground(true);
    }


    private void createAppMonitor(){
        appMonitor = new AppLockMonitor(this);
    }

    private void startForegroundNotification() {
        try {
            foregroundHelper = LockNotificationManager.getInstance(this);
            foregroundHelper.setListener(this);
            // The id 157 must match the one LockNotificationManager.showNotification posts again.
            startForeground(157, foregroundHelper.buildNotification());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each run posts itself again, so one posted checkRunnable forms a loop that lasts until
     * removeCallbacks cancels it.
     */
    private void runCheck() {
        appMonitor.checkForeground();
        handler.postDelayed(checkRunnable, 300);
    }

    private void registerWatchReceiver() {
        if (watchReceiver == null) {
            watchReceiver = new WatchmenController();
            watchReceiver.setListener(new WatchmenController.WatchmenListener() {
                @Override
                public void onScreenOff() {
                    handler.removeCallbacks(checkRunnable);
                    // With an empty unlocked list, an app that was unlocked once asks for the
                    // password again after the screen comes back on.
                    AppPrefs.setUnlockedApps(new ArrayList<String>());
                }

                @Override
                public void onScreenOn() {
                    // Removing before posting keeps a single loop running even when a run was
                    // already pending.
                    handler.removeCallbacks(checkRunnable);
                    handler.post(checkRunnable);
                }
            });
            watchReceiver.register(this);
        }
    }

    private void scheduleCheck() {
        checkRunnable = () -> runCheck();
        handler.post(checkRunnable);
    }

    private void unregisterWatchReceiver() {
        if (watchReceiver != null) {
            watchReceiver.unregister(this);
            watchReceiver = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
        createAppMonitor();
        registerWatchReceiver();
        handler = new Handler();
        scheduleCheck();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "update app mask":
                    foregroundHelper.showNotification();
                    break;
                case "force stop service":
                    stopIfNotKidZone();
                    break;
                case "set time lock":
                    // Removing and then reposting restarts the loop at once, so a changed
                    // time-lock setting takes effect on the next check.
                    handler.removeCallbacks(checkRunnable);
                    handler.post(checkRunnable);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which the null check above handles.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (appMonitor != null) {
            appMonitor.unregisterInstallReceiver();
        }
        handler.removeCallbacks(checkRunnable);
        unregisterWatchReceiver();
        // Sends an explicit broadcast to WatchmenReceiver each time the service is torn down.
        sendBroadcast(new Intent(this, WatchmenReceiver.class));
    }

    @Override
    public void onButtonClick(int buttonId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // MainActivity is launched only when this app is not already in the foreground, so a tap
        // does not restart a visible screen.
        if (!AppInfoUtils.isAppInForeground(getApplicationContext())) {
            startActivity(intent);
        }
    }
}
