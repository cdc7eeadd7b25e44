/*
 * Tests the settings tab's password functions end to end. Each test opens an unlocked
 * MainActivity, taps its gear, and opens the settings tab of SettingsActivity. It then changes or
 * switches the code or the question and proves the result by opening a locked main screen and
 * entering codes. setUp stores pattern 0125 and an answer for question 2 before every test.
 * AppManager's enabled flag is set to true before opening the main screen to reach settings, and
 * to false when a check screen is wanted.
 */
package com.zensaro.my_lock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.Screens;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.main.MainActivity;
import com.zensaro.my_lock.ui.settings.SettingsActivity;
import com.zensaro.my_lock.view_widget.PatternLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.camera.AppPrefs;
import app.camera.Constants;
import app.manager.AppManager;

/** From the settings tab: change password, switch pattern/PIN, security question. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingsTest {
    @Before
    public void setUp() {
        AppPrefs.setAppOpened(RuntimeEnvironment.getApplication(), true);
        AppPrefs.setPatternCode("0125");
        AppPrefs.saveSecurityQuestion(Constants.SECURITY_QUESTIONS[2], "Oslo");
    }

    @Test
    public void changePattern() {
        openSettings().findViewById(R.id.func_change_password).performClick();
        PasswordActivity change = Screens.startNext(PasswordActivity.class);
        TextView message = change.findViewById(R.id.tv_message);
        // A three-dot pattern is wrong: the forgot link appears and the prompt still asks for the
        // current pattern.
        Screens.draw(change.findViewById(R.id.pattern_code), 0, 1, 2);
        assertTrue(change.findViewById(R.id.tv_forgot_password).isShown());
        assertEquals(change.getString(R.string.enter_pattern_code), message.getText().toString());
        // Lets delayed work after the wrong entry run before the next draw.
        Screens.idleFor(1000);
        // The right current pattern moves on to asking for a new one.
        Screens.draw(change.findViewById(R.id.pattern_code), 0, 1, 2, 5);
        assertEquals(change.getString(R.string.enter_new_pattern_code), message.getText().toString());
        Screens.idleFor(1000);
        // The new pattern drawn twice saves it and closes the screen.
        Screens.draw(change.findViewById(R.id.pattern_code), 6, 7, 8, 5);
        Screens.draw(change.findViewById(R.id.pattern_code), 6, 7, 8, 5);
        assertTrue(change.isFinishing());
        // Each unlocks call opens a fresh locked main screen: the old pattern is refused and the
        // new one accepted.
        assertFalse(unlocks(checkScreen(), "0125"));
        assertTrue(unlocks(checkScreen(), "6785"));
    }

    @Test
    public void changePin() {
        // With a PIN stored, the change screen asks for PINs instead of a pattern.
        AppPrefs.setPinCode("1234");
        openSettings().findViewById(R.id.func_change_password).performClick();
        PasswordActivity change = Screens.startNext(PasswordActivity.class);
        TextView message = change.findViewById(R.id.tv_message);
        // 4321 is wrong, so the forgot link shows; 1234 is the current PIN and leads to the
        // new-PIN prompt.
        Screens.typePin(screen(change), "4321");
        assertTrue(change.findViewById(R.id.tv_forgot_password).isShown());
        Screens.typePin(screen(change), "1234");
        assertEquals(change.getString(R.string.enter_new_pin_code), message.getText().toString());
        Screens.typePin(screen(change), "5678");
        Screens.typePin(screen(change), "5678");
        assertTrue(change.isFinishing());
        assertFalse(unlocks(checkScreen(), "1234"));
        assertTrue(unlocks(checkScreen(), "5678"));
    }

    @Test
    public void switchPatternToPinAndBack() {
        SettingsActivity settings = openSettings();
        // The switch offer is a sibling of func_change_password and is found through their shared
        // parent.
        TextView offer = ((View) settings.findViewById(R.id.func_change_password).getParent()).findViewById(R.id.tv_title_switch_pass);
        assertEquals(settings.getString(R.string.switch_to_pin), offer.getText().toString());
        offer.performClick();
        PasswordActivity toPin = Screens.startNext(PasswordActivity.class);
        // Switching to PIN checks the current pattern first, and a wrong one keeps the screen
        // open.
        Screens.draw(toPin.findViewById(R.id.pattern_code), 0, 1, 2);
        assertFalse(toPin.isFinishing());
        Screens.idleFor(1000);
        Screens.draw(toPin.findViewById(R.id.pattern_code), 0, 1, 2, 5);
        // After the right pattern, the new PIN is typed twice; the check screen then runs in PIN
        // mode.
        Screens.typePin(screen(toPin), "2468");
        Screens.typePin(screen(toPin), "2468");
        assertTrue(toPin.isFinishing());
        PasswordActivity check = checkScreen();
        assertEquals("action check pin code", check.getIntent().getAction());
        assertTrue(unlocks(check, "2468"));

        settingsScreen.pause().resume(); // the list shows again after the switch
        assertEquals(settings.getString(R.string.switch_to_patern), offer.getText().toString());
        offer.performClick();
        PasswordActivity toPattern = Screens.startNext(PasswordActivity.class);
        // Switching back checks the current PIN first; 1357 is wrong and 2468 is right.
        Screens.typePin(screen(toPattern), "1357");
        assertTrue(toPattern.findViewById(R.id.tv_forgot_password).isShown());
        Screens.typePin(screen(toPattern), "2468");
        // The new-pattern prompt is shown in a navigation fragment, so its message view is looked
        // up in that fragment's view, not in the activity.
        assertEquals(toPattern.getString(R.string.enter_new_pattern_code), ((TextView) Screens.navigationShown(toPattern)
                .requireView().findViewById(R.id.tv_message)).getText().toString());
        // The new pattern 3478 is drawn twice, and the check screen then runs in pattern mode.
        Screens.draw(toPattern.findViewById(R.id.pattern_code), 3, 4, 7, 8);
        Screens.draw(toPattern.findViewById(R.id.pattern_code), 3, 4, 7, 8);
        assertTrue(toPattern.isFinishing());
        check = checkScreen();
        assertEquals("action check pattern code", check.getIntent().getAction());
        assertTrue(unlocks(check, "3478"));
    }

    @Test
    public void changeSecurityQuestion() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.func_sercurity_question).performClick();
        Screens.idle();
        // A wrong answer to the stored question 2 shows the error toast.
        Screens.answer(screen(settings), 2, "Bergen");
        assertEquals(settings.getString(R.string.message_error_question_anser), ShadowToast.getTextOfLatestToast());
        // The right answer opens the edit form: the first question, an empty answer and a Save
        // button.
        Screens.answer(screen(settings), 2, "Oslo");
        assertEquals(Constants.SECURITY_QUESTIONS[0], ((TextView) settings.findViewById(R.id.tv_question)).getText().toString());
        assertEquals("", ((TextView) settings.findViewById(R.id.edt_answer)).getText().toString());
        assertEquals(settings.getString(R.string.save), ((TextView) settings.findViewById(R.id.btn_ok)).getText().toString());
        // The new answer is saved for question 4.
        Screens.answer(screen(settings), 4, "Hill School");
        assertTrue(AppPrefs.checkSecurityQuestion(Constants.SECURITY_QUESTIONS[4], "Hill School"));

        settings.findViewById(R.id.func_sercurity_question).performClick();
        Screens.idle();
        // Clears earlier toasts so the assertion below sees only this attempt's toast.
        ShadowToast.reset();
        // The old answer to question 2 no longer passes now that question 4 is stored.
        Screens.answer(screen(settings), 2, "Oslo");
        assertEquals(settings.getString(R.string.message_error_question_anser), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Set by openSettings, so a test can pause and resume the same settings screen.
     */
    private ActivityController<SettingsActivity> settingsScreen;

    /** The unlocked main screen, its gear, then the settings tab of the settings screen. */
    private SettingsActivity openSettings() {
        // With the app marked enabled, the main screen opens directly instead of starting the
        // check screen.
        AppManager.getInstance().setEnabled(true);
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.img_settings).performClick();
        Screens.idle();
        // buildNext returns a controller rather than an activity, so the test can drive this
        // screen's lifecycle.
        settingsScreen = Screens.buildNext(SettingsActivity.class);
        SettingsActivity settings = settingsScreen.get();
        // Selects the settings tab; idle lets the tab switch finish.
        settings.findViewById(R.id.ln_settings).performClick();
        Screens.idle();
        return settings;
    }

    /** The check screen a locked main screen opens. */
    private static PasswordActivity checkScreen() {
        // With the app marked not enabled, setting up the main screen starts the check screen.
        AppManager.getInstance().setEnabled(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        return Screens.startNext(PasswordActivity.class);
    }

    /** Enters the code (a pattern of dots or a PIN, by the screen's mode) and tells whether it unlocked. */
    private static boolean unlocks(PasswordActivity check, String code) {
        PatternLockView pattern = check.findViewById(R.id.pattern_code);
        if (pattern != null) {
            // If the screen has a pattern view, each digit of code is a dot index, so 6785 draws
            // dots 6, 7, 8, 5; otherwise the code is typed as a PIN.
            Screens.draw(pattern, code.chars().map(c -> c - '0').toArray());
        } else {
            Screens.typePin(screen(check), code);
        }
        // An accepted code is seen as the check screen finishing.
        return check.isFinishing();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
