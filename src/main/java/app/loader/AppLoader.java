/*
 * Builds, off the main thread, the list of launchable apps other than this one and hands it to a
 * SuccessCallback on the main thread. The package query, the wrapping in InstalledApp, the marking
 * of saved packages as selected and the sorting all run on the io scheduler. The success signal is
 * then held back one second before it moves to the main thread. If any step throws, the Single
 * ends with an error and the callback is not called.
 */
package app.loader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.camera.AppPrefs;
import app.model.InstalledApp;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppLoader {
    /**
     * Lists launchable apps other than this one, marks those that are saved as selected, and
     * removes duplicates by InstalledApp equality.
     */
    public static Disposable loadInstalledApps(Context context, SuccessCallback<List<InstalledApp>> successCallback) {
        return Single.<List<InstalledApp>>create(emitter -> {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // An app with several launcher activities is returned here more than once, which is
            // why the contains check below is needed.
            List<ResolveInfo> launcherActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            ArrayList<InstalledApp> apps = new ArrayList<>();
            List<String> selectedPackages = AppPrefs.getLockedApps();
            for (ResolveInfo resolveInfo : launcherActivities) {
                if (!resolveInfo.activityInfo.packageName.equals(context.getPackageName())) {
                    InstalledApp appInfo = new InstalledApp(context, context.getPackageManager().getApplicationInfo(resolveInfo.activityInfo.packageName, 0));
                    if (selectedPackages.contains(appInfo.getPackageName())) {
                        appInfo.setSelected(true);
                    }
                    if (!apps.contains(appInfo)) {
                        apps.add(appInfo);
                    }
                }
            }
            // Alphabetical by name, then selected apps first
            Collections.sort(apps, (first, second) -> first.getLabel().toLowerCase().compareTo(second.getLabel().toLowerCase()));
            // Collections.sort is stable, so this second pass keeps the alphabetical order within
            // the selected group and within the rest.
            Collections.sort(apps, (first, second) -> Boolean.compare(second.isSelected(), first.isSelected()));
            emitter.onSuccess(apps);
        }).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> successCallback.onSuccess(result));
    }
}
