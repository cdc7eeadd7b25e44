/*
 * Drives the main screen's app list under Robolectric. Each test installs twenty-one fake
 * packages, opens MainActivity, and checks sorting, paging, search, tick boxes and the lock switch
 * against what AppPrefs stores. setUp runs io work inline and sends computation work to the main
 * looper, so delayed work only happens when later() advances virtual time. The helpers find rows
 * by their label, type into the toolbar's SearchView, and walk the dialog, guide screen and
 * settings result that ticking an app brings up when a permission is missing.
 */
package com.zensaro.my_lock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.AppPrefs;
import app.model.InstalledApp;
import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.Screens;
import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.ui.guild_permission.GuildPermissionActivity;
import com.zensaro.my_lock.ui.main.MainActivity;

import ui.adapter.AppSelectAdapter;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app list and locking apps, on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    /**
     * Mixed case and out of alphabetical order, so the sorted list shows that case is ignored.
     * Each is installed as com.example plus the lowercased name, which is the package form
     * AppPrefs stores.
     */
    static final String[] NAMES = {"Romeo", "alpha", "Tango", "charlie", "Bravo", "Delta", "echo",
            "Foxtrot", "golf", "Hotel", "india", "Juliet", "kilo", "Lima", "mike", "November", "oscar",
            "Papa", "quebec", "sierra", "Zulu"};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openMain and fetched again after every recreate(), since recreate builds a new
     * activity instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        Screens.forgetServiceHelpers();
        // With the trampoline, io work runs on the calling thread, so the app list loads within
        // the call that starts it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Timed work scheduled on computation lands on the main looper and only fires when later()
        // moves its clock; the search timings below depend on this.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread());
        for (String name : NAMES) {
            Screens.installApp("com.example." + name.toLowerCase(), name);
        }
    }

    @After
    public void tearDown() {
        // Removes the scheduler overrides so they do not carry into other test classes run in the
        // same JVM.
        RxJavaPlugins.reset();
    }

    private void openMain() {
        // setup() takes the activity through create, start and resume, so menus and the list exist
        // on return.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Gives the first page time to load before any started screen is drained.
        later(1000);
        // The main screen asks for the app's own password first.
        while (Screens.nextStarted() != null) {
            Screens.idle();
        }
    }

    /**
     * Moves the main looper's virtual clock forward by ms and runs every task that falls due in
     * that span.
     */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private RecyclerView list() {
        return main.findViewById(R.id.rcv_third_party);
    }

    /** The names the list holds, in order (the rows on screen show the first of them). */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing items, so names whose rows are not bound count too; the cast
        // holds only while rcv_third_party uses AppSelectAdapter.
        for (InstalledApp item : ((AppSelectAdapter) list().getAdapter()).items) {
            names.add(item.getLabel());
        }
        return names;
    }

    private CheckBox tickBox(String name) {
        // Only bound rows are children of the RecyclerView, so the row is scrolled into view
        // first; idle then lets the layout pass bind it.
        list().scrollToPosition(shown().indexOf(name));
        Screens.idle();
        // Child indexes are positions on screen, not adapter positions, so rows are matched by
        // their label text instead.
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_appname)).getText().toString())) {
                return row.findViewById(R.id.cb_select);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    private void type(String text) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The search box is the action view of the search menu item; setting its inner EditText's
        // text reaches the query listener the same way typing does.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        ((EditText) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText(text);
    }

    @Test
    public void listShowsAppsLockedFirstByPagesAndSearches() {
        // Stored before the screen opens, so the first load already sorts these two to the top.
        AppPrefs.setLockedApps(Arrays.asList("com.example.zulu", "com.example.mike"));
        openMain();
        List<String> page = shown();
        // Locked apps first (mike before Zulu, case ignored), then unlocked ones alphabetically,
        // fifteen in all; oscar, Papa, quebec, Romeo, sierra and Tango are not loaded yet.
        assertEquals(Arrays.asList("mike", "Zulu", "alpha", "Bravo", "charlie", "Delta", "echo", "Foxtrot",
                "golf", "Hotel", "india", "Juliet", "kilo", "Lima", "November"), page);
        assertTrue(tickBox("Zulu").isChecked());
        assertFalse(tickBox("alpha").isChecked());

        // Reaching the last row of the first page and waiting 3 s loads the rest, so all 21 are
        // held, with Tango last.
        list().smoothScrollToPosition(14);
        later(3000);
        assertEquals(NAMES.length, shown().size());
        assertEquals("Tango", shown().get(NAMES.length - 1));

        // LI matches charlie, Juliet and Lima, ignoring case. After 400 ms the list is still
        // unfiltered and after 500 ms it is filtered, so the filter runs between those two delays
        // after the text changes.
        type("LI");
        later(400);
        assertEquals(NAMES.length, shown().size());
        later(100);
        assertEquals(Arrays.asList("charlie", "Juliet", "Lima"), shown());
        // A query with no match empties both the adapter and the rows on screen.
        type("xyz");
        later(500);
        assertEquals(0, shown().size());
        assertEquals(0, list().getChildCount());
    }

    private void usageAccess(int mode) {
        // Sets the usage-stats app-op for this app's own uid and package in the shadow
        // AppOpsManager: MODE_IGNORED leaves usage access missing, MODE_ALLOWED grants it.
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /** The permission dialog's text, after its button is pressed. */
    private String grantInDialog() {
        Screens.idle();
        // Looked up by fragment tag; the test fails with an exception here if no such dialog is
        // showing.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        String text = ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString();
        // The positive button starts the guide screen and then the settings intent that
        // settingsAndGuide reads, in that order.
        dialog.getDialog().findViewById(R.id.tv_positive).performClick();
        Screens.idle();
        return text;
    }

    /** Follows the settings screen and the guide over it; returns the guide's text. */
    private String settingsAndGuide(String action, Runnable grant) {
        // The guide is expected as the first started screen and the settings intent as the next
        // one; reading them in the other order would fail.
        GuildPermissionActivity guide = Screens.startNext(GuildPermissionActivity.class);
        String text = ((TextView) guide.findViewById(R.id.tv_content)).getText().toString();
        Intent settings = Screens.nextStarted();
        assertEquals(action, settings.getAction());
        guide.findViewById(R.id.ic_close).performClick();
        assertTrue(guide.isFinishing());
        // The grant is applied before the result is delivered, since the result code is CANCELED
        // whether or not access was granted; only the permission state set here tells the two
        // cases apart, and an empty Runnable leaves it missing.
        grant.run();
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Screens.idle();
        return text;
    }

    @Test
    public void tickingAsksPermissionsThenLocksAndUntickingUnlocks() {
        // With usage access off, the first tick goes through two prompts, usage access first and
        // then overlay.
        usageAccess(AppOpsManager.MODE_IGNORED);
        openMain();
        tickBox("echo").performClick();
        assertEquals(app.getString(R.string.grant_app_permission), grantInDialog());
        assertEquals("Find " + app.getString(R.string.app_name) + " in the list and turn on Usage access",
                settingsAndGuide(Settings.ACTION_USAGE_ACCESS_SETTINGS, () -> usageAccess(AppOpsManager.MODE_ALLOWED)));
        assertEquals(app.getString(R.string.overlay_permission), grantInDialog());
        assertEquals("Find " + app.getString(R.string.app_name) + " in the list and turn on Display over other apps",
                settingsAndGuide(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, () -> ShadowSettings.setCanDrawOverlays(true)));
        // Echo is stored as locked only after both permissions are granted.
        assertEquals(Arrays.asList("com.example.echo"), AppPrefs.getLockedApps());

        // The new activity reloads the list, and echo, now locked, sorts to the top.
        controller.recreate();
        main = controller.get();
        later(1000);
        assertEquals("echo", shown().get(0));
        assertTrue(tickBox("echo").isChecked());
        // With both permissions held, each tick adds to or removes from AppPrefs straight away:
        // ticking golf and then unticking echo leaves only golf.
        tickBox("golf").performClick();
        tickBox("echo").performClick();
        assertEquals(Arrays.asList("com.example.golf"), AppPrefs.getLockedApps());
        controller.recreate();
        main = controller.get();
        later(1000);
        assertFalse(tickBox("echo").isChecked());
        assertTrue(tickBox("golf").isChecked());
    }

    @Test
    public void lockMenuItemTurnsLockingOnAndOff() {
        ShadowSettings.setCanDrawOverlays(true);
        openMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clears services started while the screen opened, so getNextStartedService below returns
        // only those the menu item starts.
        shadowOf(app).clearStartedServices();
        // getCreatedFromResId tells which drawable the item's icon was made from: ic_unlock while
        // locking is off, ic_lock_white while it is on.
        assertEquals(R.drawable.ic_unlock, shadowOf(toolbar.getMenu().findItem(R.id.action_save).getIcon()).getCreatedFromResId());
        toolbar.findViewById(R.id.action_save).performClick();
        assertEquals(R.drawable.ic_lock_white, shadowOf(toolbar.getMenu().findItem(R.id.action_save).getIcon()).getCreatedFromResId());
        assertTrue(AppPrefs.getBoolean("enable kidzone", false));
        // Turning locking on stores the enable kidzone flag and starts AntiTheftService.
        assertEquals(AntiTheftService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        toolbar.findViewById(R.id.action_save).performClick();
        assertEquals(R.drawable.ic_unlock, shadowOf(toolbar.getMenu().findItem(R.id.action_save).getIcon()).getCreatedFromResId());
        assertFalse(AppPrefs.getBoolean("enable kidzone", true));
        // Turning it off clears the flag and starts the service with the action force stop
        // service.
        assertEquals("force stop service", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void leavingSettingsWithoutGrantingLocksNothing() {
        usageAccess(AppOpsManager.MODE_IGNORED);
        openMain();
        tickBox("echo").performClick();
        Screens.idle();
        controller.recreate(); // the screen turns while the question is open: it closes
        main = controller.get();
        later(1000);
        // The recreated screen does not bring the dialog back.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PermissionDialog"));
        tickBox("echo").performClick();
        grantInDialog();
        // Leaving settings without granting: no dialog comes back, nothing is locked, and the
        // switch stays off.
        settingsAndGuide(Settings.ACTION_USAGE_ACCESS_SETTINGS, () -> { });
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PermissionDialog"));
        assertTrue(AppPrefs.getLockedApps().isEmpty());
        assertFalse(AppPrefs.getBoolean("enable kidzone", false));
    }

    @Test
    public void newAppIsLockedWhenTheSwitchIsOnAndTheListReloads() {
        ShadowSettings.setCanDrawOverlays(true);
        // The lock switch is on and zulu is locked before the screen opens.
        AppPrefs.putBoolean("enable kidzone", true);
        AppPrefs.setLockedApps(Arrays.asList("com.example.zulu"));
        openMain();
        // The service is created so that what it sets up at creation can receive the package
        // broadcasts sent below.
        Robolectric.buildService(AntiTheftService.class).create();
        Screens.installApp("com.example.game", "Game");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        later(1000);
        // The new-app setting is still off, so the fresh install of game locks nothing.
        assertEquals(Arrays.asList("com.example.zulu"), AppPrefs.getLockedApps());

        AppPrefs.putBoolean("setting value new app lock", true);
        // EXTRA_REPLACING marks an update: game stays unlocked even with the setting on, while the
        // fresh install of chess is locked.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, true)); // an update
        Screens.installApp("com.example.chess", "Chess");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chess")));
        later(2000);
        // New locks go after the ones already stored, so chess follows zulu.
        assertEquals(Arrays.asList("com.example.zulu", "com.example.chess"), AppPrefs.getLockedApps());
        // The list has reloaded: Chess and Zulu, both locked, come before the unlocked alpha, with
        // case ignored.
        assertEquals(Arrays.asList("Chess", "Zulu", "alpha"), shown().subList(0, 3));
        assertTrue(tickBox("Chess").isChecked());
        // Unticking the new app removes it from AppPrefs like any other.
        tickBox("Chess").performClick();
        assertEquals(Arrays.asList("com.example.zulu"), AppPrefs.getLockedApps());
    }
}
