package app.camera;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Process;
import android.provider.Settings;

import app.manager.AppManager;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Device facts the app reads: the chosen language, the device id and usage access.
 */
public class DeviceInfo {
    /** Language codes offered in the language dialog, in the order of languageNames. */
    public static final String[] languageCodes = {"en", "vi"};
    public static final String[] languageNames = {"English", "Tiếng Việt"};

    /** The saved language code, or the device's language before one is chosen. */
    public static String getLanguage(Context context) {
        return AppPrefs.prefs(context).getString("language", Locale.getDefault().getLanguage());
    }

    public static void setLanguage(Context context, String languageCode) {
        AppPrefs.prefs(context).edit().putString("language", languageCode).apply();
    }

    /** The context's configuration with the chosen language as its locale. */
    public static Configuration getConfig(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(getLanguage(context)));
        return config;
    }

    /** Makes the context's resources use the given configuration; call before inflating views. */
    public static void applyConfig(Context context, Configuration config) {
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** True when the user has allowed this app to read usage stats. */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Closes the app's open screens before the forgot-password screen is started from the lock
     * overlay, so that flow runs on its own.
     */
    public static void prepareForgotPassword(Context context) {
        AppManager.getInstance().releaseAll();
    }

    /** Records a change of the app mask as an analytics event. */
    public static void logAppMaskChange(Context context, String oldMask, String newMask) {
        Map<String, String> params = new HashMap<>();
        params.put("from", oldMask);
        params.put("to", newMask);
        FlurryAgent.logEvent("app_mask_change", params);
    }
}
