package app.camera;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.NamedTimestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The app's stored settings, in one SharedPreferences file opened by init (AppManager.init runs it
 * once per process). The code saved last, pattern or PIN, decides which one the lock asks for.
 */
public class AppPrefs {
    private static final String FILE_NAME = "app_prefs";

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = prefs(context);
    }

    /** The same file for callers that hold a context, read before or without init. */
    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Empty until a pattern has been saved. */
    public static String getPatternCode() {
        return prefs.getString("pattern code", "");
    }

    /** Saves the pattern and makes pattern the lock mode. */
    public static void setPatternCode(String patternCode) {
        prefs.edit().putString("pattern code", patternCode).putBoolean("pattern mode", true).apply();
    }

    /** Empty until a PIN has been saved. */
    public static String getPinCode() {
        return prefs.getString("pin code", "");
    }

    /** Saves the PIN and makes PIN the lock mode. */
    public static void setPinCode(String pinCode) {
        prefs.edit().putString("pin code", pinCode).putBoolean("pattern mode", false).apply();
    }

    /** True when the pattern was saved last, and before any code is saved (setup draws a pattern). */
    public static boolean usesPatternCode() {
        return prefs.getBoolean("pattern mode", true);
    }

    /** Packages the lock service protects; the returned list is a copy the caller may change. */
    public static List<String> getLockedApps() {
        return new ArrayList<>(prefs.getStringSet("locked apps", new HashSet<String>()));
    }

    public static void setLockedApps(List<String> packages) {
        prefs.edit().putStringSet("locked apps", new HashSet<>(packages)).apply();
    }

    /** Packages unlocked since the screen last went off (time-lock mode 3). */
    public static List<String> getUnlockedApps() {
        return new ArrayList<>(prefs.getStringSet("unlocked apps", new HashSet<String>()));
    }

    public static void setUnlockedApps(List<String> packages) {
        prefs.edit().putStringSet("unlocked apps", new HashSet<>(packages)).apply();
    }

    /** Last unlock time of each package (time-lock mode 2), stored as a JSON array. */
    public static List<NamedTimestamp> getUnlockTimes() {
        List<NamedTimestamp> times = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString("unlock times", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                times.add(new NamedTimestamp(item.getString("name"), item.getLong("timestamp")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return times;
    }

    public static void setUnlockTimes(List<NamedTimestamp> times) {
        JSONArray array = new JSONArray();
        try {
            for (NamedTimestamp time : times) {
                array.put(new JSONObject().put("name", time.getName()).put("timestamp", time.getTimestamp()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prefs.edit().putString("unlock times", array.toString()).apply();
    }

    public static void saveSecurityQuestion(String question, String answer) {
        prefs.edit().putString("security question", question).putString("security answer", answer).apply();
    }

    /** True when both the question and the answer equal the saved pair. */
    public static boolean checkSecurityQuestion(String question, String answer) {
        return question.equals(prefs.getString("security question", null))
                && answer.equals(prefs.getString("security answer", null));
    }

    /** Set once the main screen has opened, so later starts skip the intro. */
    public static boolean isAppOpened(Context context) {
        return prefs(context).getBoolean("app opened", false);
    }

    public static void setAppOpened(Context context, boolean opened) {
        prefs(context).edit().putBoolean("app opened", opened).apply();
    }

    public static void saveDeviceId(String deviceId) {
        prefs.edit().putString("device id", deviceId).apply();
    }
}
