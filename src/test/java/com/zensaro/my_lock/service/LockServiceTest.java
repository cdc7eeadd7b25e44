/*
 * Drives the lock service end to end under Robolectric. setUp installs two apps, locks only BANK
 * and stores pattern 0125, and it runs RxJava's io work inline and its computation work on the
 * main looper, so later() steps all of it. Tests bring apps to the front through usage events in
 * open, read the overlay from the shadow window manager in lock(), and answer it with Screens.draw
 * or typePin. Other tests cover the foreground notification, the keep-alive entry points, the
 * force-stop action and settings choices that the lock and the notification must follow.
 */
package com.zensaro.my_lock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.AppPrefs;
import app.model.NamedTimestamp;
import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.Screens;
import com.google.android.material.navigation.NavigationView;
import com.zensaro.my_lock.service.jobScheduler.JobSchedulerService;
import com.zensaro.my_lock.service.receiver.RestarterBroadcastReceiver;
import com.zensaro.my_lock.service.receiver.WatchmenReceiver;
import com.zensaro.my_lock.service.receiver.WidgetReceiver;
import com.zensaro.my_lock.ui.main.MainActivity;
import com.zensaro.my_lock.ui.settings.SettingsActivity;
import com.zensaro.my_lock.view_widget.LockView;
import com.zensaro.my_lock.view_widget.PatternLockView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The lock service, with the theme and app mask it shows. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    static final String BANK = "com.example.bank";
    static final String NOTES = "com.example.notes";
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<AntiTheftService> service;
    /**
     * Time of the last usage event sent, so the next one can be placed after it.
     */
    private long stamp;

    @Before
    public void setUp() {
        // Runs before anything else so the service helpers in this test are built against this
        // test's application.
        Screens.forgetServiceHelpers();
        Screens.installApp(BANK, "Bank");
        Screens.installApp(NOTES, "Notes");
        // The switch that the keep-alive test turns off; every test starts with it on.
        AppPrefs.putBoolean("enable kidzone", true);
        AppPrefs.setLockedApps(Arrays.asList(BANK));
        // 0, 1, 2, 5 is the top row then the right dot of the middle row; drawing 0, 1, 2, 4 ends
        // on the centre instead and is wrong.
        AppPrefs.setPatternCode("0125");
        // trampoline runs io work at once on the calling thread, and computation work is queued on
        // the main looper, so later() and idle() run both in step with the test.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread());
    }

    @After
    public void tearDown() {
        // Removes the scheduler hooks so they do not carry into the next test.
        RxJavaPlugins.reset();
    }

    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void startService() {
        // Start id 1; later startCommand calls on the same controller use 2 and 3.
        service = Robolectric.buildService(AntiTheftService.class).create().startCommand(0, 1);
    }

    /** Brings the app to the front, as the usage events tell it, and lets the service poll. */
    private void open(String packageName) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The service reads the wall clock, which the looper does not move: each event a little
        // in the past, in order.
        stamp = Math.max(stamp + 1, System.currentTimeMillis() - 50);
        shadowOf(usage).addEvent(packageName, stamp, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // Lets 400 ms of the service's posted work run on the main looper after the event.
        later(400);
    }

    /** The lock view over other apps, or null. */
    private LockView lock() {
        WindowManager wm = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        // The overlay is taken as the last view added; an empty list means nothing covers the
        // screen.
        return views.isEmpty() ? null : (LockView) views.get(views.size() - 1);
    }

    private static String title(Notification notification, Context context) {
        // Notification content is RemoteViews, so it is inflated into a real view to read its
        // title.
        View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(R.id.tv_title_notification)).getText().toString();
    }

    @Test
    public void lockedAppIsCoveredUntilTheRightPattern() {
        startService();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(157); // shown while the service runs
        assertEquals("App Lock is running", title(notification, app));
        assertEquals(R.drawable.ic_mask_app_lock, notification.getSmallIcon().getResId());

        open(NOTES);
        assertNull(lock());
        open(BANK);
        LockView lock = lock();
        View pattern = lock.findViewById(R.id.patternLockLayout);
        assertEquals(View.VISIBLE, pattern.getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.pinCodeLayout).getVisibility());
        assertEquals("Bank", ((TextView) pattern.findViewById(R.id.tv_message)).getText().toString());
        // installApp gives each app a ColorDrawable icon, so this checks the locked app's own icon
        // is shown.
        assertTrue(((ImageView) pattern.findViewById(R.id.imv_icon)).getDrawable() instanceof ColorDrawable);

        PatternLockView dots = pattern.findViewById(R.id.pattern_code_default);
        Screens.draw(dots, 0, 1, 2, 4);
        // 2000 ms outlasts the 1000 ms a wrong pattern stays shown, so the same overlay must still
        // be up afterwards, ready for another try.
        later(2000);
        assertEquals(lock, lock());
        Screens.draw(dots, 0, 1, 2, 5);
        assertNull(lock());

        // Time-lock mode 1 (the default): asked again on every return.
        open(NOTES);
        open(BANK);
        assertEquals(lock, lock());

        // Straight on to another locked app: the same overlay, now for that app, and polling goes on.
        AppPrefs.setLockedApps(Arrays.asList(BANK, NOTES));
        open(NOTES);
        assertEquals(lock, lock());
        // The same pattern view is reused, so its message changes from Bank to Notes.
        assertEquals("Notes", ((TextView) pattern.findViewById(R.id.tv_message)).getText().toString());
        Screens.draw(dots, 0, 1, 2, 5);
        assertNull(lock());
        open(BANK);
        assertEquals(lock, lock());
    }

    /**
     * Indexed by digit - '0', so position n holds the key for digit n.
     */
    private static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    private void typePin(LockView lock, String pin) {
        for (char digit : pin.toCharArray()) {
            lock.findViewById(DIGITS[digit - '0']).performClick();
        }
        Screens.idle();
    }

    @Test
    public void pinModeAndTimeLockModes() {
        AppPrefs.setPinCode("1234");
        // Picks time-lock mode 2 for the checks further down.
        AppPrefs.putInt("setting value time lock", 2);
        startService();
        open(BANK);
        LockView lock = lock();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pinCodeLayout).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.patternLockLayout).getVisibility());
        typePin(lock, "1235");
        assertEquals(lock, lock());
        typePin(lock, "1234");
        assertNull(lock());

        // Mode 2: not asked again within 5 minutes of the unlock, asked once they are over.
        open(NOTES);
        open(BANK);
        assertNull(lock());
        // Moving the recorded unlock back by exactly five minutes makes the grace period count as
        // over without waiting.
        AppPrefs.setUnlockTimes(Arrays.asList(new NamedTimestamp(BANK, System.currentTimeMillis() - 5 * 60 * 1000)));
        open(NOTES);
        open(BANK);
        assertEquals(lock, lock());
        typePin(lock, "1234");

        // Mode 3: not asked again until the screen goes off.
        AppPrefs.putInt("setting value time lock", 3);
        open(NOTES);
        open(BANK);
        typePin(lock(), "1234");
        open(NOTES);
        open(BANK);
        assertNull(lock());
        // Screen off then on, as the system would broadcast them, to end the mode 3 grace.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        open(NOTES);
        open(BANK);
        assertEquals(lock, lock());
    }

    /** Runs each keep-alive path once; returns how many lock service starts they asked for. */
    private int keepAliveStarts() {
        // Clears earlier starts so the count covers only the calls below.
        shadowOf(app).clearStartedServices();
        Robolectric.buildIntentService(KeepLiveService.class).create().handleIntent();
        Robolectric.buildService(JobSchedulerService.class).create().get().onStartJob(null);
        new WatchmenReceiver().onReceive(app, new Intent());
        new RestarterBroadcastReceiver().onReceive(app, new Intent().putExtra("type alarm manager", "start service FromAM"));
        new WidgetReceiver().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        Robolectric.buildService(KidZoneAccessibilityService.class).create().get()
                .onAccessibilityEvent(AccessibilityEvent.obtain());
        int starts = 0;
        // Drains the whole started-service queue, counting only starts of AntiTheftService; any
        // other service started does not count.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            starts += AntiTheftService.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        return starts;
    }

    @Test
    public void keepAlivePathsAndForceStopFollowTheLockSwitch() {
        ShadowSettings.setCanDrawOverlays(true);
        // With overlay permission and the switch on, each of the six paths asks for one start;
        // without the permission, or with the switch off, none do.
        assertEquals(6, keepAliveStarts());
        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(0, keepAliveStarts());
        ShadowSettings.setCanDrawOverlays(true);
        AppPrefs.putBoolean("enable kidzone", false);
        assertEquals(0, keepAliveStarts());

        AppPrefs.putBoolean("enable kidzone", true);
        startService();
        Intent stop = new Intent(app, AntiTheftService.class).setAction("force stop service");
        // With the switch still on, the force-stop action does not stop the service.
        service.withIntent(stop).startCommand(0, 2);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        AppPrefs.putBoolean("enable kidzone", false);
        service.withIntent(stop).startCommand(0, 3);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Once stopped, bringing the locked app forward shows no overlay.
        open(BANK);
        assertNull(lock());
    }

    @Test
    public void notificationClickOpensMainScreenWhenAppIsNotInFront() {
        startService();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        View content = notification.contentView.apply(app, new FrameLayout(app));
        content.performClick();
        Screens.idle();
        // With the shadow's default process list a click starts nothing; an empty list, so the app
        // is not in front, makes the same click open MainActivity.
        assertNull(Screens.nextStarted());

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(new ArrayList<>());
        content.performClick();
        Screens.idle();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        later(1000);
        // The main screen asks for the app's own password first.
        while (Screens.nextStarted() != null) {
            Screens.idle();
        }
        return main;
    }

    @Test
    public void themeChosenInSettingsShowsOnTheLock() {
        MainActivity main = openMain();
        main.findViewById(R.id.img_settings).performClick();
        SettingsActivity settings = Screens.startNext(SettingsActivity.class);
        settings.findViewById(R.id.ln_theme).performClick();
        Screens.idle();
        RecyclerView themes = settings.findViewById(R.id.rcvTheme);
        // The fourth theme item; the assert below ties it to bg_theme_2.
        themes.getChildAt(3).performClick();
        settings.findViewById(R.id.tvSave).performClick();
        assertEquals(R.drawable.bg_theme_2, AppPrefs.getInt("setting value theme", 0));

        startService();
        open(BANK);
        View pattern = lock().findViewById(R.id.patternLockLayout);
        View background = pattern.findViewById(R.id.im_background);
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals(R.drawable.bg_theme_2, shadowOf(background.getBackground()).getCreatedFromResId());
        // The white pattern view is the one shown over a themed background.
        assertEquals(View.VISIBLE, pattern.findViewById(R.id.pattern_code_white).getVisibility());
    }

    @Test
    public void appMaskFromTheDrawerIsSavedAndTheNotificationFollows() {
        startService();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AntiTheftService.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Makes ActivityManager report the lock service as running while the main screen is used.
        shadowOf(am).setServices(Arrays.asList(running));

        MainActivity main = openMain();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_app_mask, 0);
        Screens.idle();
        RecyclerView masks = main.findViewById(R.id.rcvAppMask);
        masks.getChildAt(2).performClick();
        main.findViewById(R.id.tvSave).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Before the dialog is confirmed, nothing is saved yet.
        assertEquals(0, AppPrefs.getInt("setting value app mask", 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(2, AppPrefs.getInt("setting value app mask", 0));

        // Skips any other started services until the AntiTheftService intent, then hands that
        // intent to the running service so it refreshes its notification.
        Intent update = shadowOf(app).getNextStartedService();
        while (!AntiTheftService.class.getName().equals(update.getComponent().getClassName())) {
            update = shadowOf(app).getNextStartedService();
        }
        service.withIntent(update).startCommand(0, 2);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(157);
        // Mask 2 changes both the notification's title and its small icon to the calendar ones.
        assertEquals("Calendar is running", title(shown, app));
        assertEquals(R.drawable.ic_mask_calendar, shown.getSmallIcon().getResId());
    }
}
