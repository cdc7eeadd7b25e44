package app.model;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.Serializable;
import java.util.Objects;

import app.camera.AppPrefs;

public class InstalledApp implements Serializable {

    private ApplicationInfo appInfo = null;
    private ActivityManager.RunningAppProcessInfo processInfo = null;

    public long installTime;

    // label
    private String label = null;
    private String tag;
    private boolean granted;
    private boolean enabled;
    private String category;

    /**
     * New entries start unselected; the loader selects the ones in the lock list.
     */
    private boolean selected = false;
    private PackageManager packageManager;
    private AppSettings settings;

    public InstalledApp() {
    }

    /**
     * Keeps only the application context's PackageManager, not the passed context itself.
     */
    public InstalledApp(Context context, ApplicationInfo appInfo) {
        this.appInfo = appInfo;
        this.packageManager = context.getApplicationContext().getPackageManager();
    }


    public ApplicationInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Needs appInfo; the no-arg constructor leaves it null.
     */
    public String getPackageName() {
        return appInfo.packageName;
    }

    /**
     * Loads the label once and caches it; if loading throws, null is returned and the load is
     * tried again on the next call.
     */
    public String getLabel() {
        if (label == null) {
            try {
                label = appInfo.loadLabel(packageManager).toString();
            } catch (Exception ignore) {
            }
        }
        return label;
    }



    public boolean isGranted() {
        return granted;
    }



    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || InstalledApp.class != obj.getClass()) return false;

        InstalledApp that = (InstalledApp) obj;

        // Two entries are equal when their package names match, whatever their other fields hold;
        // an entry without an ApplicationInfo has no package name.
        return Objects.equals(that.appInfo != null ? that.appInfo.packageName : null,
                appInfo != null ? appInfo.packageName : null);
    }

    /**
     * For an entry made without an ApplicationInfo, which then carries the package name alone.
     */
    public void setPackageName(String packageName) {
        if (appInfo == null) {
            appInfo = new ApplicationInfo();
        }
        appInfo.packageName = packageName;
    }

    /**
     * Whether the package is saved in the lock list, whatever its row shows now.
     */
    public boolean isLocked() {
        return AppPrefs.getLockedApps().contains(getPackageName());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Built from the package name alone, as equals compares it.
     */
    @Override
    public int hashCode() {
        return appInfo != null ? Objects.hashCode(appInfo.packageName) : 0;
    }

}
