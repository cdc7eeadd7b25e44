/*
 * Builds and posts the ongoing lock notification, whose title and icon come from the app mask
 * chosen in preferences. One shared instance keeps the context, the system NotificationManager and
 * a click receiver. buildNotification fills a custom RemoteViews layout and re-registers
 * clickReceiver. It makes sure channel 157 exists and returns a notification on that channel. A
 * tap on the layout sends a broadcast carrying the view id, which clickReceiver passes to the
 * registered ButtonClickListener.
 */
package com.zensaro.my_lock.service.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.camera.AppPrefs;
import app.camera.Constants;

import com.applock.lockpro.fingerprint.allapps.R;

public class LockNotificationManager {
    private final Context context;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static LockNotificationManager instance;
    private NotificationManager notificationManager;


    private LockNotificationManager(Context context) {
        this.context = context;
        this.notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The channel id is the notification id as a string, so the builder must use the same string.
     * Creating an existing channel again does not change its importance.
     */
    private void createChannel(int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel =
                    new NotificationChannel(String.valueOf(notificationId), name, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Only the context from the first call is kept. Contexts passed to later calls are ignored.
     */
    public static LockNotificationManager getInstance(Context context) {
        if (instance == null) {
            instance = new LockNotificationManager(context);
        }
        return instance;
    }

    /**
     * The stored mask position indexes Constants.APP_MASKS. With no saved value, pos is 0 and the
     * first mask's name and icon are shown.
     */
    private void bindRemoteViews(RemoteViews contentView) {

        int pos = AppPrefs.getInt("setting value app mask", 0);
        contentView.setTextViewText(R.id.tv_title_notification,
                context.getString(R.string.app_running, Constants.APP_MASKS[pos].getName()));
        contentView.setImageViewResource(R.id.im_logo_notification, Constants.APP_MASKS[pos].getIcon());
        contentView.setOnClickPendingIntent(R.id.container,
                createClickIntent(context, R.id.container));
    }

    /**
     * Using the view id as the request code keeps PendingIntents for different views separate. The
     * same id also travels as an extra, which clickReceiver reads back.
     */
    public PendingIntent createClickIntent(Context context, int rid) {
        Intent intent;
        intent = new Intent("acction click notification");
        intent.putExtra("extra click button", rid);
        return PendingIntent.getBroadcast(context, rid, intent, 0);
    }

    private ButtonClickListener listener;

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the clicked view id, or -1 when the extra is absent, and forwards it to the listener
     * if one is set.
     */
    public BroadcastReceiver clickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int button = intent.getIntExtra("extra click button", -1);
            if (listener != null) {
                listener.onButtonClick(button);
            }
            // Closing system dialogs collapses the notification shade after the tap.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    };

    public Notification buildNotification() {
        int pos=AppPrefs.getInt("setting value app mask", 0);
        RemoteViews contentView = new RemoteViews(
                context.getPackageName(),
                R.layout.layout_notification_lock_manager);
        bindRemoteViews(contentView);
        IntentFilter filter = new IntentFilter();
        filter.addAction("acction click notification");
        // Unregistering first keeps repeated builds from registering the receiver twice. On the
        // first build it is not yet registered, and that exception is ignored.
        try {
            context.unregisterReceiver(clickReceiver);
        } catch (Exception e) {
        }
        context.registerReceiver(clickReceiver, filter);
        // 157 serves as the channel id here and as the notification id in showNotification.
        createChannel(157);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(157))
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSmallIcon(Constants.APP_MASKS[pos].getIcon())
                .setCustomContentView(contentView)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        return builder.build();
    }

    // Posts the notification again under the service's id, so the shown one follows the app mask.
    public void showNotification() {
        notificationManager.notify(157, buildNotification());
    }

    /**
     * Receives the id of the view that was tapped in the notification layout.
     */
    public interface ButtonClickListener {
        void onButtonClick(int id);
    }
}
