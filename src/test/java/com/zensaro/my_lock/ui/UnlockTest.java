/*
 * Drives the app's unlock screens under Robolectric: the pattern check the main screen asks for on
 * each return, the single check skipped after a settings screen, and the forgot-password flow from
 * both the check screen and the lock overlay. setUp stores pattern "0125", a security answer and
 * the opened flag, and clears the AppManager flag, so every test begins locked with a password
 * set. Tests move from screen to screen with Screens.startNext and Screens.nextStarted, and enter
 * codes with Screens.draw and Screens.typePin. For the overlay, toFront adds a foreground usage
 * event and runs the monitor's check, and overlays keeps only the LockView windows.
 */
package com.zensaro.my_lock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.Screens;
import com.zensaro.my_lock.service.AppLockMonitor;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.forgotpassword.ForgotPasswordActivity;
import com.zensaro.my_lock.ui.main.MainActivity;
import com.zensaro.my_lock.ui.splash.SplashActivity;
import com.zensaro.my_lock.view_widget.LockView;
import com.zensaro.my_lock.view_widget.PatternLockView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.camera.AppPrefs;
import app.camera.Constants;
import app.manager.AppManager;

/** Unlocking the app, forgot password (check screen and lock overlay). */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AppManager is a singleton, so its flag outlives a test;
        // returnFromSettingsSkipsOneCheckOnly shows that true lets the main screen skip one check,
        // hence false here.
        AppManager.getInstance().setEnabled(false);
        AppPrefs.setAppOpened(app, true);
        // Dots 0, 1, 2 and 5 in that order unlock; drawing only 0, 1, 2 is a wrong attempt.
        AppPrefs.setPatternCode("0125");
        // Index 2 matches the question index handed to Screens.answer in the tests.
        AppPrefs.saveSecurityQuestion(Constants.SECURITY_QUESTIONS[2], "Oslo");
    }

    @Test
    public void mainScreenAsksForThePatternOnEveryReturn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Main is built from the intent the splash screen started, so this also checks that splash
        // leads there.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Screens.nextStarted()).setup();
        PasswordActivity check = Screens.startNext(PasswordActivity.class);
        assertEquals("action check pattern code", check.getIntent().getAction());
        View forgot = check.findViewById(R.id.tv_forgot_password);
        // The forgot link stays hidden until a wrong attempt is made.
        assertFalse(forgot.isShown());
        Screens.draw(check.findViewById(R.id.pattern_code), 0, 1, 2);
        assertTrue(forgot.isShown());
        assertFalse(check.isFinishing());
        // A second passes after the wrong drawing before the next one; the other tests wait the
        // same way after a wrong entry.
        Screens.idleFor(1000);
        Screens.draw(check.findViewById(R.id.pattern_code), 0, 1, 2, 5);
        assertTrue(check.isFinishing());
        // The return right after unlocking starts no new check, but the one after it does.
        main.pause().resume();
        assertNull(Screens.nextStarted());
        main.pause().resume();
        assertEquals("action check pattern code", Screens.nextStarted().getAction());
    }

    @Test
    public void returnFromSettingsSkipsOneCheckOnly() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Taken off so the later nextStarted calls see only newer starts.
        Screens.nextStarted(); // the check screen
        // Set as a passed check would leave it.
        AppManager.getInstance().setEnabled(true); // unlocked
        main.get().findViewById(R.id.img_settings).performClick();
        Screens.idle();
        Intent settings = Screens.nextStarted();
        main.pause();
        AppManager.getInstance().setEnabled(true); // as the settings screens do before their own checks
        // The settings screen reports back canceled while main is paused, as on a real return.
        shadowOf(main.get()).receiveResult(settings, Activity.RESULT_CANCELED, null);
        main.resume();
        assertNull(Screens.nextStarted());
        // The skipped check uses up the flag, so the next return asks again.
        assertFalse(AppManager.getInstance().getEnabled());
        main.pause().resume();
        assertEquals("action check pattern code", Screens.nextStarted().getAction());
    }

    @Test
    public void forgotPasswordFromCheckScreenSetsANewPattern() {
        Robolectric.buildActivity(MainActivity.class).setup();
        PasswordActivity check = Screens.startNext(PasswordActivity.class);
        PatternLockView pattern = check.findViewById(R.id.pattern_code);
        Screens.draw(pattern, 0, 1, 2);
        check.findViewById(R.id.tv_forgot_password).performClick();
        ForgotPasswordActivity forgot = Screens.startNext(ForgotPasswordActivity.class);
        // Question 2 with a wrong answer gives an error toast and opens no new screen.
        Screens.answer(forgot.getWindow().getDecorView(), 2, "Bergen");
        assertEquals(forgot.getString(R.string.message_error_question_anser), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());
        Screens.answer(forgot.getWindow().getDecorView(), 2, "Oslo");

        PasswordActivity change = Screens.startNext(PasswordActivity.class);
        assertEquals(change.getString(R.string.enter_new_pattern_code),
                ((TextView) change.findViewById(R.id.tv_message)).getText().toString());
        // Drawn twice, an entry and its confirmation; only then is "3458" stored and the screen
        // finished.
        Screens.draw(change.findViewById(R.id.pattern_code), 3, 4, 5, 8);
        Screens.draw(change.findViewById(R.id.pattern_code), 3, 4, 5, 8);
        assertEquals("3458", AppPrefs.getPatternCode());
        assertTrue(change.isFinishing());
        // Hands the change screen's OK result to the question screen, which then finishes as well.
        shadowOf(forgot).receiveResult(change.getIntent(), Activity.RESULT_OK, null);
        assertTrue(forgot.isFinishing());

        Screens.idleFor(1000);
        // The old pattern is now a wrong attempt, so the check stays open until the new one is
        // drawn.
        Screens.draw(pattern, 0, 1, 2, 5);
        assertFalse(check.isFinishing());
        Screens.idleFor(1000);
        Screens.draw(pattern, 3, 4, 5, 8);
        assertTrue(check.isFinishing());
    }

    @Test
    public void forgotPasswordFromLockOverlaySetsANewPin() {
        AppPrefs.setPinCode("1234");
        // With a PIN stored and the mail package in the locked list, the overlay shows its PIN
        // layout.
        AppPrefs.putBoolean("enable kidzone", true);
        AppPrefs.setLockedApps(Collections.singletonList("com.example.mail"));
        // Built straight on the application so checkForeground can be called by hand.
        AppLockMonitor monitor = new AppLockMonitor(app);
        // 3000 ms ago; the later toFront calls use smaller offsets, so their events are the
        // newest.
        View pinLayout = toFront(monitor, "com.example.mail", 3000).findViewById(R.id.pinCodeLayout);
        View forgot = pinLayout.findViewById(R.id.tv_forgot_password);
        assertFalse(forgot.isShown());
        Screens.typePin(pinLayout, "9999");
        assertTrue(forgot.isShown());
        forgot.performClick();
        // Tapping the link takes the overlay off the screen before the question screen opens.
        assertTrue(overlays().isEmpty());

        ForgotPasswordActivity question = Screens.startNext(ForgotPasswordActivity.class);
        Screens.answer(question.getWindow().getDecorView(), 2, "Oslo");
        PasswordActivity change = Screens.startNext(PasswordActivity.class);
        Screens.typePin(change.getWindow().getDecorView(), "5678");
        Screens.typePin(change.getWindow().getDecorView(), "5678");
        assertEquals("5678", AppPrefs.getPinCode());

        // A package outside the locked list brings no overlay.
        assertNull(toFront(monitor, "com.example.other", 2000));
        View lock = toFront(monitor, "com.example.mail", 1000);
        // The old PIN is refused and the overlay stays; the new one removes it.
        Screens.typePin(lock, "1234");
        assertFalse(overlays().isEmpty());
        Screens.typePin(lock, "5678");
        assertTrue(overlays().isEmpty());
    }

    /** The package comes to the front (agoMs before now); returns the lock overlay then shown, or null. */
    private View toFront(AppLockMonitor monitor, String packageName, long agoMs) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The timestamp is now minus agoMs, so agoMs 1000 gives an event one second old, newer
        // than one added with 2000.
        shadowOf(usage).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packageName)
                .setTimeStamp(System.currentTimeMillis() - agoMs).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        monitor.checkForeground();
        // Lets work the monitor posted to the main looper run, so any overlay is added before it
        // is read below.
        Screens.idle();
        return overlays().isEmpty() ? null : overlays().get(0);
    }

    /** The lock overlays on screen (the window manager also holds the activities' windows). */
    private List<View> overlays() {
        // Copied so removeIf does not change the shadow's own list.
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews());
        views.removeIf(view -> !(view instanceof LockView));
        return views;
    }
}
