/*
 * Robolectric tests drive the advanced protection tab of SettingsActivity. Each test opens the tab
 * through openAdvancedTab, clicks a row, and checks the PermissionDialog text through
 * permissionDialogText and then the intents that follow. The camera row is tried twice: first
 * refused, then granted, where camera and storage are granted in turn and the app details screen
 * opens. The other three rows run in two passes over parallel arrays. In the first pass their
 * permissions are missing, so the dialog and the GuildPermissionActivity guide appear before the
 * system screen. In the second pass all are granted, and the system screen opens directly.
 */
package com.zensaro.my_lock.ui.advanced;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.Screens;
import com.zensaro.my_lock.service.KidZoneAccessibilityService;
import com.zensaro.my_lock.ui.guild_permission.GuildPermissionActivity;
import com.zensaro.my_lock.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The rows of the advanced protection tab. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedProtectionTest {
    /**
     * Supplies the package name checked in intents and the system services whose permission state
     * the tests set.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every test starts here so that the rows under test are on screen after the ln_advanced tab
     * is clicked.
     */
    private static SettingsActivity openAdvancedTab() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.ln_advanced).performClick();
        Screens.idle();
        return settings;
    }

    /**
     * Expects a dialog tagged PermissionDialog to be showing. Without one, the lookup yields null
     * and the test ends with an exception.
     */
    private static String permissionDialogText(SettingsActivity settings) {
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        return ((TextView) dialog.requireDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void cameraRowAsksCameraThenStorageThenOpensAppDetails() {
        SettingsActivity settings = openAdvancedTab();
        settings.findViewById(R.id.func_use_camera).performClick();
        Screens.idle();
        assertEquals(settings.getString(R.string.camera_permission), permissionDialogText(settings));
        // Refusing the camera at the first step ends the chain, so no screen is started.
        Screens.answerPermission(settings, false);
        assertNull(Screens.nextStarted()); // refused: nothing opens

        // A second click starts over. This time the camera is granted, so the storage question
        // follows in the same dialog.
        settings.findViewById(R.id.func_use_camera).performClick();
        Screens.idle();
        Screens.answerPermission(settings, true);
        assertEquals(settings.getString(R.string.external_storage_permission), permissionDialogText(settings));
        Screens.answerPermission(settings, true);
        // Only after both grants does the row open the app's own details page, addressed by a
        // package URI.
        Intent details = Screens.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
    }

    @Test
    public void rowsAskThroughTheDialogAndGuideThenOpenTheirSettingsOnceGranted() {
        // Usage stats is set to ignored so that the usage access row sees its permission as
        // missing in the first pass.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        SettingsActivity settings = openAdvancedTab();
        // The four arrays run in parallel. For example, i = 1 is func_stable, asked with
        // grant_app_permission, named usage_access_permission in the guide, and ends on the usage
        // access settings screen.
        int[] rows = {R.id.func_saving, R.id.func_stable, R.id.func_popup};
        int[] asks = {R.string.accessibility_setting_permission, R.string.grant_app_permission, R.string.overlay_permission};
        int[] names = {R.string.accessibility_permission, R.string.usage_access_permission, R.string.floatint_windown_per};
        String[] screens = {Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_USAGE_ACCESS_SETTINGS,
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Screens.idle();
            assertEquals(settings.getString(asks[i]), permissionDialogText(settings));
            DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
            // The positive button of the dialog leads to the guide, not straight to the system
            // screen.
            dialog.requireDialog().findViewById(R.id.tv_positive).performClick();
            Screens.idle();
            // The guide is the next activity started. Its text fills find_and_grant with the app
            // name and the row's permission name.
            GuildPermissionActivity guide = Screens.startNext(GuildPermissionActivity.class);
            assertEquals(settings.getString(R.string.find_and_grant, settings.getString(R.string.app_name), settings.getString(names[i])),
                    ((TextView) guide.findViewById(R.id.tv_content)).getText().toString());
            // After the guide, the system screen for that row is the next intent started.
            assertEquals(screens[i], Screens.nextStarted().getAction());
        }

        // All three are granted here: the accessibility service is enabled in the secure setting
        // as package/class, usage stats is allowed, and overlays are permitted.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + KidZoneAccessibilityService.class.getName());
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Screens.idle();
            // A granted row shows no dialog and goes straight to its settings screen.
            assertNull(settings.getSupportFragmentManager().findFragmentByTag("PermissionDialog"));
            Intent screen = Screens.nextStarted();
            assertEquals(screens[i], screen.getAction());
            assertNull(Screens.nextStarted()); // no guide
        }
    }
}
