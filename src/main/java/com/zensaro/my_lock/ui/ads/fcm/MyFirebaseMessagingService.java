/*
 * Turns incoming cloud messages that carry a notification payload into system notifications.
 * onMessageReceived passes the title and body, along with the data map, to showNotification. The
 * data value "param_fcm" is put on the splash-screen launch intent and is also fetched as a
 * picture URL. If the download works, the notification uses a big-picture style. Every message is
 * posted under id 0, so it replaces the previous one while the badge number keeps growing.
 */
package com.zensaro.my_lock.ui.ads.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.applock.lockpro.fingerprint.allapps.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zensaro.my_lock.ui.splash.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Counts notifications shown by this service instance. The count restarts at zero when the
     * service object is created again.
     */
    private int notificationCount = 0;

    private void showNotification(RemoteMessage.Notification notification, Map<String, String> paramFcm) {
        Bundle bundle = new Bundle();
        bundle.putString("param_fcm", paramFcm.get("param_fcm"));
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, whose extras are
        // replaced by the newest message's bundle.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo(getResources().getString(R.string.app_name))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setNumber(++notificationCount)
                .setSmallIcon(R.mipmap.ic_launcher);

        try {
            // The same "param_fcm" value serves as a picture URL. An empty or absent value skips
            // the download.
            String picture = paramFcm.get("param_fcm");
            if (picture != null && !"".equals(picture)) {
                URL url = new URL(picture);
                // The download runs on the calling thread. Try-with-resources closes the stream
                // even if decoding fails.
                try (InputStream stream = url.openConnection().getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    builder.setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .setSummaryText(notification.getBody()));
                }
            }
        } catch (IOException exception) {
            // A malformed URL or network failure ends up here. The notification is still posted,
            // just without the big picture.
            exception.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel is created on every message. Once it exists, later calls leave its
        // user-visible settings unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(getString(R.string.notification_channel_id),
                    "FCM",
                    NotificationManager.IMPORTANCE_DEFAULT);
            chan.setDescription("Firebase Cloud Messaging");
            chan.setShowBadge(true);
            chan.canShowBadge();
            chan.enableLights(true);
            chan.setLightColor(Color.RED);
            chan.enableVibration(true);
            chan.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(chan);
        }
        // Id 0 makes each new message replace the one already shown.
        notificationManager.notify(0, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        RemoteMessage.Notification notification = message.getNotification();
        Map<String, String> params = message.getData();
        // A message with data alone has no title or text to show.
        if (notification != null) {
            showNotification(notification, params);
        }
    }
}
