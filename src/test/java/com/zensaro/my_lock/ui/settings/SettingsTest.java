/*
 * Robolectric tests cover SettingsActivity and the values it stores in AppPrefs. They cover tab
 * switching and back handling, the time lock dialog, the saved switches, hide pattern and
 * fingerprint unlock on the PasswordActivity check screen, the intruder selfie switch's permission
 * chain, and the language dialog. Most tests begin with openSettingsTab and reach widgets by id,
 * using checked to read switches and drawn to compare what a PatternLockView paints. Saved values
 * are read through the same AppPrefs keys the app writes. They are checked both directly and by
 * opening a second SettingsActivity that must show them again.
 */
package com.zensaro.my_lock.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.Screens;
import com.zensaro.my_lock.ui.advanced.AdvancedFragment;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.main.MainActivity;
import com.zensaro.my_lock.ui.theme_app_lock.ThemesFragment;
import com.zensaro.my_lock.view_widget.PatternLockView;

import java.time.Duration;

import app.camera.AppPrefs;
import app.camera.DeviceInfo;
import app.manager.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** Settings screen, time lock, switches, language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Gives access to the package manager, system services and the language stored by DeviceInfo.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Settings with its settings tab open and the switches loaded (50 ms after setup). */
    private static SettingsActivity openSettingsTab() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.ln_settings).performClick();
        // 100 ms covers the 50 ms delay before the switches load, with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return settings;
    }

    /**
     * The id must name a CompoundButton, or the cast fails.
     */
    private static boolean checked(SettingsActivity settings, int id) {
        return ((CompoundButton) settings.findViewById(id)).isChecked();
    }

    @Test
    public void gearOpensSettingsWithOneTabAtATimeAndBackHidesThenCloses() {
        // The gear on the main screen starts SettingsActivity, which opens with no tab shown.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.img_settings).performClick();
        Screens.idle();
        SettingsActivity settings = Screens.startNext(SettingsActivity.class);
        TextView title = settings.findViewById(R.id.tv_title_settings);
        View tab = settings.findViewById(R.id.ln_setting_options);
        assertEquals(View.GONE, tab.getVisibility());

        // The arrays run in parallel: tab row, expected title, expected page. For the settings tab
        // (i = 0), the visible fragment hosts navigation, so the page it shows is compared instead
        // of the host.
        int[] rows = {R.id.ln_settings, R.id.ln_theme, R.id.ln_advanced};
        int[] titles = {R.string.setting, R.string.themes, R.string.advanced_protection};
        Class<?>[] shown = {SetttingFragment.class, ThemesFragment.class, AdvancedFragment.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Screens.idle();
            assertEquals(settings.getString(titles[i]), title.getText().toString());
            assertEquals(View.VISIBLE, tab.getVisibility());
            int visible = 0;
            for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    visible++;
                    Fragment inner = i == 0 ? Screens.navigationShown(settings) : fragment;
                    assertEquals(shown[i], inner.getClass());
                }
            }
            // Exactly one top-level fragment is visible while a tab is open.
            assertEquals(1, visible);
            // Back with a tab open hides the tab and restores the settings title, but does not
            // finish the activity.
            settings.onBackPressed();
            Screens.idle();
            assertEquals(View.GONE, tab.getVisibility());
            assertEquals(settings.getString(R.string.setting), title.getText().toString());
            assertFalse(settings.isFinishing());
        }

        // The settings tab fills the screen and navigates through its own graph.
        settings.findViewById(R.id.ln_settings).performClick();
        Screens.idle();
        View settingsTab = Screens.navigationShown(settings).requireView();
        // The settings tab page is as wide as rl_setting.
        assertEquals(settings.findViewById(R.id.rl_setting).getWidth(), settingsTab.getWidth());
        settings.findViewById(R.id.func_intruder_selfie).performClick(); // the selfie switch is off
        Screens.idle();
        // With the switch off, the selfie row leaves the settings list in place.
        assertTrue(Screens.navigationShown(settings) instanceof SetttingFragment);
        settings.findViewById(R.id.func_advanced_detection).performClick();
        Screens.idle();
        assertTrue(Screens.navigationShown(settings) instanceof AdvancedFragment);

        // Back from the nested page keeps the activity open. The next click on ln_settings shows
        // the list, not the advanced page.
        settings.onBackPressed();
        Screens.idle();
        assertFalse(settings.isFinishing());
        settings.findViewById(R.id.ln_settings).performClick(); // opens on the settings list again
        Screens.idle();
        assertTrue(Screens.navigationShown(settings) instanceof SetttingFragment);
        // The first back hides the tab. A second back with no tab open finishes the activity.
        settings.onBackPressed();
        Screens.idle();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void timeLockDialogTicksTheSavedModeAndSaveStoresAnother() {
        SettingsActivity settings = openSettingsTab();
        // Round 0 expects row 0 ticked, with nothing saved and a default of 1, then picks row 2,
        // which saves 3. This is consistent with row i standing for mode i + 1. Round 1 expects
        // row 2 ticked and picks row 1 but closes without saving.
        int[] pick = {2, 1};
        int[] ticked = {0, 2};
        for (int round = 0; round < 2; round++) {
            settings.findViewById(R.id.func_limit_time).performClick();
            Screens.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView rows = dialog.findViewById(R.id.rcv_data);
            assertEquals(3, rows.getChildCount());
            for (int i = 0; i < 3; i++) {
                assertEquals(i == ticked[round], ((CompoundButton) rows.getChildAt(i).findViewById(R.id.rd_select)).isChecked());
            }
            rows.getChildAt(pick[round]).findViewById(R.id.rd_select).performClick();
            Screens.idle();
            // First round saves "until the screen turns off" (mode 3); the second only closes.
            dialog.findViewById(round == 0 ? R.id.tv_positive : R.id.im_close).performClick();
            Screens.idle();
            assertFalse(dialog.isShowing());
            // The stored mode stays 3 after both rounds, since the close button discards the round
            // 1 pick.
            assertEquals(3, AppPrefs.getInt("setting value time lock", 1));
        }
    }

    @Test
    public void switchesSaveAtOnceAndReadBackWhenTheScreenOpensAgain() {
        SettingsActivity settings = openSettingsTab();
        // Switch ids and their AppPrefs keys run in parallel. The keys are used as they stand,
        // trailing spaces included.
        int[] switches = {R.id.sc_hide_pattern, R.id.sc_new_app_lock, R.id.sc_fingerprint_unlock};
        String[] keys = {"hide pattern ", "setting value new app lock", "fingerprint unlock"};
        for (int i = 0; i < switches.length; i++) {
            assertFalse(checked(settings, switches[i]));
            settings.findViewById(switches[i]).performClick();
            // Each click saves at once, with no confirmation step.
            assertTrue(AppPrefs.getBoolean(keys[i], false));
        }
        // A second click turns new app lock off again and saves false.
        settings.findViewById(R.id.sc_new_app_lock).performClick();
        assertFalse(AppPrefs.getBoolean("setting value new app lock", true));

        // A new activity must read all three values back from AppPrefs.
        SettingsActivity again = openSettingsTab();
        assertTrue(checked(again, R.id.sc_hide_pattern));
        assertFalse(checked(again, R.id.sc_new_app_lock));
        assertTrue(checked(again, R.id.sc_fingerprint_unlock));
    }

    @Test
    public void checkScreenHidesThePatternAndAFingerUnlocks() {
        // The device reports fingerprint hardware with one enrolled finger, so the check screen
        // can offer fingerprint unlock.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        AppPrefs.setPatternCode("0124");
        AppPrefs.putBoolean("hide pattern ", true);
        AppPrefs.putBoolean("fingerprint unlock", true);
        // Locking is switched off so the test can see a finger turn it back on.
        AppManager.getInstance().setEnabled(false);

        PasswordActivity check = Robolectric.buildActivity(PasswordActivity.class,
                new Intent(app, PasswordActivity.class).setAction("action check pattern code")).setup().get();
        Screens.idle();
        PatternLockView pattern = check.findViewById(R.id.pattern_code);
        String before = drawn(pattern);
        Screens.draw(pattern, 0, 3, 6, 7); // wrong; it stays on screen as the result for a while
        // A wrong pattern brings up the forgot password link.
        assertEquals(View.VISIBLE, check.findViewById(R.id.tv_forgot_password).getVisibility());
        // Same line and circle counts as before the draw: with hide pattern on, the drawn path
        // adds nothing to what the view paints.
        assertEquals(before, drawn(pattern));

        // With locking off too, a finger unlocks the main screen as the right code does.
        finger.authenticationSucceeds();
        Screens.idle();
        assertTrue(check.isFinishing());
        assertTrue(AppManager.getInstance().getEnabled());

        // The same finger check is repeated on the PIN check screen.
        AppPrefs.setPinCode("1234");
        AppManager.getInstance().setEnabled(false);
        PasswordActivity pin = Robolectric.buildActivity(PasswordActivity.class,
                new Intent(app, PasswordActivity.class).setAction("action check pin code")).setup().get();
        Screens.idle();
        finger.authenticationSucceeds();
        Screens.idle();
        assertTrue(pin.isFinishing());
        assertTrue(AppManager.getInstance().getEnabled());
    }

    /** What the view draws, as Robolectric's canvas records it. */
    private static String drawn(View view) {
        // Only the counts are compared, not positions. Equal strings mean the same number of lines
        // and circles were painted.
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        return shadow.getLinePaintHistoryCount() + " lines, " + shadow.getCirclePaintHistoryCount() + " circles";
    }

    @Test
    public void intruderSelfieSwitchAsksCameraThenStorageAndStaysOnOnceSaved() {
        SettingsActivity settings = openSettingsTab();
        settings.findViewById(R.id.sc_intruder_selfie).performClick();
        Screens.answerPermission(settings, true);  // camera
        Screens.answerPermission(settings, false); // storage refused
        // Refusing storage leaves the switch off and saves nothing, even though the camera was
        // granted.
        assertFalse(checked(settings, R.id.sc_intruder_selfie));
        assertFalse(AppPrefs.getBoolean("intruder selfie ", false));

        settings.findViewById(R.id.sc_intruder_selfie).performClick(); // camera held: storage is asked
        Screens.answerPermission(settings, true);
        assertTrue(checked(settings, R.id.sc_intruder_selfie));
        assertTrue(AppPrefs.getBoolean("intruder selfie ", false));
        // No permission dialog is left open once the switch is saved on.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("PermissionDialog"));

        // Saved on, it opens on, even after the camera permission was taken back in the system.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        SettingsActivity again = openSettingsTab();
        assertTrue(checked(again, R.id.sc_intruder_selfie));
        assertTrue(AppPrefs.getBoolean("intruder selfie ", false));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("PermissionDialog"));
    }

    @Test
    public void languageDialogTicksTheCurrentOneOkRestartsInTheChoiceCancelChangesNothing() {
        // Starts from English so that the ticked entry is known.
        DeviceInfo.setLanguage(app, "en");
        SettingsActivity settings = openSettingsTab();
        // Cancel is tried first, then OK, each after picking entry 1.
        for (boolean ok : new boolean[]{false, true}) {
            settings.findViewById(R.id.func_language).performClick();
            Screens.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView list = dialog.findViewById(R.id.rcv_data);
            assertEquals(DeviceInfo.languageNames.length, list.getAdapter().getCount());
            // The dialog ticks the current language.
            assertEquals("English", list.getAdapter().getItem(list.getCheckedItemPosition()));
            list.performItemClick(list.getChildAt(1), 1, 1); // Tiếng Việt
            dialog.findViewById(ok ? R.id.tv_ok : R.id.tv_cancel).performClick();
            Screens.idle();
            // Cancel closes the dialog with the language, activity and started screens unchanged.
            if (!ok) {
                assertFalse(dialog.isShowing());
                assertEquals("en", DeviceInfo.getLanguage(app));
                assertNull(Screens.nextStarted());
                assertFalse(settings.isFinishing());
            }
        }
        // OK saves the pick, finishes this activity and starts a new SettingsActivity.
        assertEquals("vi", DeviceInfo.getLanguage(app));
        assertTrue(settings.isFinishing());
        SettingsActivity restarted = Screens.startNext(SettingsActivity.class);
        // The restarted screen reads its title in the chosen language.
        assertEquals("Cài đặt", ((TextView) restarted.findViewById(R.id.tv_title_settings)).getText().toString());
    }
}
