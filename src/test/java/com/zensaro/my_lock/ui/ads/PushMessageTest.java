/*
 * Checks that the messaging service turns a push message into a notification on the app's channel,
 * with a big picture when the message's param_fcm address can be fetched. Before each test serve
 * starts a local HttpServer on a free port that answers /picture.png with a 7 by 5 PNG made in
 * memory, and stop shuts it after. receive builds a message with title and body in gcm.n keys,
 * hands it straight to a created service and reads the posted notification.
 * systemBroadcastReachesTheService sends the system broadcast instead and polls with short sleeps
 * until the service is started and a notification is posted.
 */
package com.zensaro.my_lock.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.applock.lockpro.fingerprint.allapps.R;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.zensaro.my_lock.ui.ads.fcm.MyFirebaseMessagingService;
import com.zensaro.my_lock.ui.splash.SplashActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a notification; a picture address served on 127.0.0.1 adds it. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private HttpServer server;
    private String address;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 7 by 5 image, so the decoded picture's size can be checked against it.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port; backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/picture.png", exchange -> {
            // The length is known ahead, so the reply goes out with a fixed Content-Length.
            exchange.sendResponseHeaders(200, png.size());
            // Closing the body ends the exchange.
            try (OutputStream body = exchange.getResponseBody()) {
                png.writeTo(body);
            }
        });
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void messageWithPicturePostsBigPictureNotificationOpeningSplash() {
        Notification shown = receive(address + "/picture.png");
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.notification_channel_id), shown.getChannelId());
        assertEquals("Door opened", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Someone tried your lock", shown.extras.getString(Notification.EXTRA_TEXT));
        Bitmap picture = shown.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(7, picture.getWidth());
        assertEquals(5, picture.getHeight());
        // The notification opens the splash screen and passes the picture address on as param_fcm.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(address + "/picture.png", open.getStringExtra("param_fcm"));
    }

    /** A picture address the server does not know, or none, still posts the plain notification. */
    @Test
    public void missingPictureStillPostsTheMessage() {
        // The server answers the unknown path with 404, since no context matches it; null leaves
        // param_fcm out of the message.
        for (String picture : new String[]{address + "/gone.png", null}) {
            Notification shown = receive(picture);
            assertEquals("Someone tried your lock", shown.extras.getString(Notification.EXTRA_TEXT));
            assertFalse(shown.extras.containsKey(Notification.EXTRA_PICTURE));
        }
    }

    /** A message with data alone has no notification part: nothing is posted, and nothing fails. */
    @Test
    public void dataOnlyMessagePostsNothing() {
        // Only param_fcm is set, with no title or body keys.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("param_fcm", address + "/picture.png").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    /** The system's broadcast of a high-priority message: the library's receiver starts the service. */
    @Test
    public void systemBroadcastReachesTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sent to this package only, with the same title and body keys receive uses.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Door opened").putExtra("gcm.n.body", "Someone tried your lock"));
        Intent started = null;
        // Up to 500 rounds: each runs the main looper, then takes the next started service; it
        // sleeps 10 ms only when none was started, about 5 seconds at most.
        for (int i = 0; i < 500 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && "com.google.firebase.MESSAGING_EVENT".equals(next.getAction())) {
                started = next;
            } else if (next == null) {
                Thread.sleep(10);
            }
        }
        // Flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to about 5 seconds for the first notification.
        for (int i = 0; i < 500 && shadowOf(manager).size() == 0; i++) {
            Thread.sleep(10);
        }
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.notification_channel_id), shown.getChannelId());
        assertEquals("Door opened", shown.extras.getString(Notification.EXTRA_TITLE));
    }

    private Notification receive(String picture) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Door opened")
                .addData("gcm.n.body", "Someone tried your lock");
        if (picture != null) {
            message.addData("param_fcm", picture);
        }
        // The created service gets the message directly, without the broadcast path.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification posted with id 0 and no tag.
        return shadowOf(manager).getNotification(0);
    }
}
