package app.loader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.camera.AppPrefs;
import app.model.AppInfo;

import d.a.a.a.b.b_2;
import d.a.a.c.c_2;
import d.a.a.h.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppLoader {
    /**
     * Lists launchable apps other than this one, marks those that are saved as selected, and
     * removes duplicates by AppInfo equality.
     */
    public static c_2 loadInstalledApps(Context context, SuccessCallback<List<AppInfo>> successCallback) {
        return d.a.a.b.b_2.b(emitter -> {
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            List<ResolveInfo> launcherActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            ArrayList<AppInfo> apps = new ArrayList<>();
            List<String> selectedPackages = AppPrefs.getSelectedPackages();
            for (ResolveInfo resolveInfo : launcherActivities) {
                if (!resolveInfo.activityInfo.packageName.equals(context.getPackageName())) {
                    // getApplicationInfo can throw NameNotFoundException if a package is removed
                    // during the scan.
                    AppInfo appInfo = new AppInfo(context, context.getPackageManager().getApplicationInfo(resolveInfo.activityInfo.packageName, 0));
                    if (selectedPackages.contains(appInfo.getPackageName())) {
                        appInfo.setSelected(true);
                    }
                    if (!apps.contains(appInfo)) {
                        apps.add(appInfo);
                    }
                }
            }
            // Alphabetical by name, then selected apps first
            Collections.sort(apps, (first, second) -> first.getAppName().toLowerCase().compareTo(second.getAppName().toLowerCase()));
            Collections.sort(apps, (first, second) -> Boolean.compare(second.isSelected(), first.isSelected()));
            emitter.onSuccess(apps);
        }).c(1000, TimeUnit.MILLISECONDS).i(a.b()).e(b_2.b()).f(result -> successCallback.onSuccess((List) result));
    }
}
