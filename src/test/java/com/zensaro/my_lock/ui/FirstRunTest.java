/*
 * Walks a first launch from the splash screen to the main screen, checking each step's message.
 * The intro will not go on until its policy box is ticked. Pattern setup needs two matching draws
 * and starts over on a mismatch, and nothing is stored until a non-empty security answer is given.
 * Screens.startNext turns each started intent into the next activity, so the steps must run in
 * this order.
 */
package com.zensaro.my_lock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.Screens;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.intro.IntroActivity;
import com.zensaro.my_lock.ui.main.MainActivity;
import com.zensaro.my_lock.ui.splash.SplashActivity;
import com.zensaro.my_lock.view_widget.PatternLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.camera.AppPrefs;
import app.camera.Constants;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /** First run: splash, intro with its policy box, a pattern drawn twice, a security question, main screen. */
    @Test
    public void firstRunSetsPatternAndQuestionThenOpensMain() {
        // Setting up the splash screen starts the intro.
        Robolectric.buildActivity(SplashActivity.class).setup();
        IntroActivity intro = Screens.startNext(IntroActivity.class);
        View start = intro.findViewById(R.id.tv_start_now);
        start.performClick();
        // Without the policy box ticked, Start only shows a toast and opens nothing.
        assertEquals("Enable Policy. Please!", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());
        intro.findViewById(R.id.tv_privacy_policy).performClick();
        // The privacy link starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, Screens.nextStarted().getAction());
        intro.findViewById(R.id.splashLayoutPolicy_cb).performClick();
        start.performClick();

        PasswordActivity setup = Screens.startNext(PasswordActivity.class);
        assertEquals("action set up pattern code", setup.getIntent().getAction());
        // A note dialog opens over the setup screen first, and its positive button dismisses it
        // before drawing.
        TextView note = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals(setup.getString(R.string.content_set_up_password), note.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        TextView message = setup.findViewById(R.id.tv_message);
        PatternLockView pattern = setup.findViewById(R.id.pattern_code);
        // Dots are given by index, and this draw is later stored as the string 0125.
        Screens.draw(pattern, 0, 1, 2, 5);
        assertEquals(setup.getString(R.string.message_confirm_pattern_code), message.getText().toString());
        // The second draw differs from the first, so setup goes back to asking for a new pattern.
        Screens.draw(pattern, 0, 3, 6, 7);
        assertEquals(setup.getString(R.string.enter_new_pattern_code), message.getText().toString());
        // Lets delayed work after the mismatch run before drawing again.
        Screens.idleFor(1000);
        Screens.draw(pattern, 0, 1, 2, 5);
        Screens.draw(pattern, 0, 1, 2, 5);

        View screen = setup.getWindow().getDecorView();
        // An empty answer to question 1 is refused with a toast, and the pattern is not stored
        // yet, so saving waits for the question.
        Screens.answer(screen, 1, "");
        assertEquals(setup.getString(R.string.message_anser_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPrefs.getPatternCode());
        Screens.answer(screen, 1, "Rex");
        // Once the answer is given, the pattern is stored as the digits of its dot indexes, 0, 1,
        // 2, 5 becoming 0125.
        assertEquals("0125", AppPrefs.getPatternCode());
        assertTrue(AppPrefs.checkSecurityQuestion(Constants.SECURITY_QUESTIONS[1], "Rex"));
        assertTrue(setup.isFinishing());
        Screens.startNext(MainActivity.class);
        // The pattern was just set: the main screen does not ask for it again.
        assertNull(Screens.nextStarted());
    }
}
