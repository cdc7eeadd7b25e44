package com.zensaro.my_lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;
import com.zensaro.my_lock.service.notification.LockNotificationManager;
import com.zensaro.my_lock.view_widget.PatternLockView;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

/** What a user and the system do between screens, for the job tests. */
public final class Screens {
    private Screens() {
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main thread, e.g. while a drawn pattern is shown as right or wrong. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the app asked for, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and shows the next activity the app asked for, checking that it is of the given class. */
    public static <T extends Activity> T startNext(Class<T> expected) {
        return buildNext(expected).get();
    }

    /** As startNext, keeping the controller to move the activity through its lifecycle. */
    public static <T extends Activity> ActivityController<T> buildNext(Class<T> expected) {
        Intent intent = nextStarted();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return controller;
    }

    /**
     * Taps "grant now" on the app's permission dialog, then answers the system's request that
     * follows: granted or denied.
     */
    public static void answerPermission(FragmentActivity activity, boolean grant) {
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        dialog.getDialog().findViewById(R.id.tv_positive).performClick();
        idle();
        nextStarted(); // the system's permission screen
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** The fragment the activity's navigation host shows now. */
    public static Fragment navigationShown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                return fragment.getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        return null;
    }

    /** Draws a pattern through the dots (0 to 8, row by row) with one finger stroke. */
    public static void draw(PatternLockView view, int... dots) {
        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float cell = Math.min(width, height) / 3f;
        float left = view.getPaddingLeft() + (width - cell * 3) / 2f;
        float top = view.getPaddingTop() + (height - cell * 3) / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, down, action, left + cell * (dots[i] % 3 + 0.5f), top + cell * (dots[i] / 3 + 0.5f));
        }
        int last = dots[dots.length - 1];
        touch(view, down, MotionEvent.ACTION_UP, left + cell * (last % 3 + 0.5f), top + cell * (last / 3 + 0.5f));
        idle();
    }

    /** Taps the digits of pin on the PIN pad under root. */
    public static void typePin(View root, String pin) {
        int[] keys = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        for (char digit : pin.toCharArray()) {
            root.findViewById(keys[digit - '0']).performClick();
        }
        idle();
    }

    /** On the question screen under root: picks the question at index from its list, types the answer, confirms. */
    public static void answer(View root, int question, String answer) {
        root.findViewById(R.id.im_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(question));
        ((TextView) root.findViewById(R.id.edt_answer)).setText(answer);
        root.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    private static void touch(PatternLockView view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Installs an app with a name, an icon and a launcher activity. */
    public static void installApp(String packageName, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        shadowOf(pm).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(pm).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
    }

    /** Forgets the lock service's single helpers, which still hold an earlier test's application. */
    public static void forgetServiceHelpers() {
        ReflectionHelpers.setStaticField(AntiTheftServiceHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(LockNotificationManager.class, "instance", null);
    }
}
