/*
 * Base activity that builds a view binding and gates actions behind permissions. onCreate
 * registers with AppManager, applies the device config, creates and shows the binding, then calls
 * initViews before initData. Each callback-taking request method stores its callback in
 * pendingAction, then either runs it at once when the permission is already held or shows a
 * PermissionDialog whose confirm button starts the system request. Results come back through
 * onRequestPermissionsResult for codes 111 and 112, or onActivityResult for codes 113 and 114,
 * which recheck the grant and run the stored callback.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.manager.AppManager;
import app.camera.DeviceInfo;
import app.dialog.BaseDialog;
import app.dialog.PermissionDialog;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.ui.guild_permission.GuildPermissionActivity;

import java.util.HashMap;
import java.util.concurrent.Callable;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity  {

    /**
     * Set in onCreate before initViews runs, so subclasses may use it in initViews and initData.
     */
    protected B binding;
    /**
     * Each callback-taking request replaces this, so only the most recent callback runs when a
     * grant arrives; requestAccessibility leaves it unchanged.
     */
    private Callable<Void> pendingAction;

    protected abstract B createBinding();
    protected abstract void initViews();
    protected abstract void initData();

    protected ImageView getLogoView() {
        return null;
    }

    protected TextView getTitleView() {
        return null;
    }

    /**
     * Runs only after a grant is confirmed; anything the callback throws, including a null
     * pendingAction, is printed and swallowed.
     */
    private void runPendingAction() {
        try {
            pendingAction.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Permission listeners
    private void onCameraGrant(BaseDialog dialog, HashMap params) {
        // Every grant handler sets the AppManager enabled flag before leaving for the system
        // request, then dismisses the dialog.
        AppManager.getInstance().setEnabled(true);
        // Code 112 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 112);
        dialog.dismiss();
    }

    private void onStorageGrant(BaseDialog dialog, HashMap params) {
        AppManager.getInstance().setEnabled(true);
        // Both storage permissions go out together under code 111; only the first result is read
        // on return.
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        dialog.dismiss();
    }

    private void onUsageGrant(BaseDialog dialog, HashMap params) {
        AppManager.getInstance().setEnabled(true);
        // Opens usage-access settings for result 113, then also launches GuildPermissionActivity
        // with the same action.
        startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 113);
        GuildPermissionActivity.launch(this, Settings.ACTION_USAGE_ACCESS_SETTINGS);
        dialog.dismiss();
    }

    private void onOverlayGrant(BaseDialog dialog, HashMap params) {
        AppManager.getInstance().setEnabled(true);
        // The package URI opens this app's own entry on the overlay screen; the result comes back
        // as code 114.
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName())), 114);
        GuildPermissionActivity.launch(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        dialog.dismiss();
    }

    private void onAccessibilityGrant(BaseDialog dialog, HashMap params) {
        AppManager.getInstance().setEnabled(true);
        // Code 1111 has no branch in onActivityResult, so returning from here runs no callback.
        startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 1111);
        GuildPermissionActivity.launch(this, Settings.ACTION_ACCESSIBILITY_SETTINGS);
        dialog.dismiss();
    }

    // Permission request methods
    public void requestCameraPermission(Callable<Void> callback) {
        // Stored first so the dialog path can run it once the grant comes back.
        pendingAction = callback;
        // Below Android M permissions are granted at install, so the callback runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                new PermissionDialog.Builder()
                        .setPermissionAction(android.Manifest.permission.CAMERA)
                        .setConfirmButton(getString(R.string.grant_now), (dialog, params) -> onCameraGrant(dialog, params))
                        .build()
                        .show(getSupportFragmentManager(), PermissionDialog.class.getName());
            } else {
                // Already granted: run now, printing any exception the callback throws.
                try {
                    callback.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                callback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void requestStoragePermission(Callable<Void> callback) {
        pendingAction = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The dialog shows if either permission is missing, though it is labelled with the
            // read permission alone.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                 ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                new PermissionDialog.Builder()
                        .setPermissionAction(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .setConfirmButton(getString(R.string.grant_now), this::onStorageGrant)
                        .build()
                        .show(getSupportFragmentManager(), PermissionDialog.class.getName());
            } else {
                try {
                    callback.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                callback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void requestUsageAccess(Callable<Void> callback) {
        pendingAction = callback;
        // Usage access is a settings toggle, so DeviceInfo.hasUsageAccess is checked; below
        // Lollipop the else branch runs the callback at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !DeviceInfo.hasUsageAccess(this)) {
            new PermissionDialog.Builder()
                    .setPermissionAction(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    .setConfirmButton(getString(R.string.grant_now), this::onUsageGrant)
                    .build()
                    .show(getSupportFragmentManager(), PermissionDialog.class.getName());
        } else {
            try {
                callback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void requestOverlayPermission(Callable<Void> callback) {
        pendingAction = callback;
        // canDrawOverlays exists from M onward; earlier versions take the else branch and run the
        // callback.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            new PermissionDialog.Builder()
                    .setPermissionAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    .setConfirmButton(getString(R.string.grant_now), this::onOverlayGrant)
                    .build()
                    .show(getSupportFragmentManager(), PermissionDialog.class.getName());
        } else {
            try {
                callback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the dialog every time, without checking the current state.
     */
    public void requestAccessibility() {
        new PermissionDialog.Builder()
                .setPermissionAction(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                .setConfirmButton(getString(R.string.grant_now), this::onAccessibilityGrant)
                .build()
                .show(getSupportFragmentManager(), PermissionDialog.class.getName());
    }

    // Utility methods
    public void showToast(String message) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void setTitleText(String title) {
        // Needs a non-empty title and a title view supplied by the subclass; otherwise nothing
        // changes.
        if (!TextUtils.isEmpty(title) && getTitleView() != null) {
            getTitleView().setText(title);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment){
        super.onAttachFragment(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays false for any code other than 113 and 114, so only those can run the callback
        // here.
        boolean granted = false;

        // The result code is ignored and the grant is checked again: returning from usage settings
        // with access now on gives true and runs pendingAction.
        if (requestCode == 113) {
            granted = DeviceInfo.hasUsageAccess(this);
        } else if (requestCode == 114 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Guarded by the version check because canDrawOverlays needs M.
            granted = Settings.canDrawOverlays(this);
        }

        if (granted) {
            runPendingAction();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        // Applied before the binding is created, so the content view is built afterwards.
        DeviceInfo.applyConfig(this, DeviceInfo.getConfig(this));
        binding = createBinding();
        setContentView(binding.getRoot());
        // initViews runs before initData here; BaseFragment calls them in the opposite order.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The length check skips the empty result array of a cancelled request; for the storage
        // pair, grantResults[0] is the read permission.
        if ((requestCode == 111 || requestCode == 112) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            runPendingAction();
        }
    }

    public final void closeActivity() {
        // Declared final and calling super.finish, so a subclass's own finish override is not
        // reached from here.
        super.finish();
    }
}
