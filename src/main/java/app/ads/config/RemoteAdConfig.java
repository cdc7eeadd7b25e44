/*
 * Fetches Firebase Remote Config values, parses the JSON text carried in several of them, and
 * stores ad unit ids and flags in the app's private SharedPreferences file, which is named after
 * the package; the public getters read them back from there. initRemoteConfig starts an
 * asynchronous fetchAndActivate, and applyRemoteConfig runs only when that task succeeds. It
 * handles the "full", "open_ads", "ma", "bn" and "nt" values in that order, each in its own try
 * block so one malformed value does not stop the rest, and then stores "premium". Until a fetch
 * has stored values, the getters return their defaults, which are mostly empty strings. The static
 * remoteConfig and appList are shared by every caller in the process.
 */
package app.ads.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.applock.lockpro.fingerprint.allapps.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;

import app.ads.model.MoreAppItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static. Every read and write opens the same file through
 * getSharedPreferences(packageName, MODE_PRIVATE), so a key written by one method is seen by every
 * other method that reads it.
 */
public class RemoteAdConfig {

    /**
     * Filled from the "apps" array of the "ma" value; each successful fetch replaces the list.
     */
    public static ArrayList<MoreAppItem> appList = new ArrayList<>();
    private static final String LOG_TAG = "RemoteAdConfig";
    /**
     * Set by initRemoteConfig and read later in its completion listener; it stays null until
     * initRemoteConfig has run once.
     */
    private static FirebaseRemoteConfig remoteConfig;


    /**
     * Stores the raw string, not a boolean. AdManager compares getPremium with "false" exactly, so
     * any other stored text, including an empty string, makes AdManager skip loading and showing
     * interstitials.
     */
    public static void setPremium(Context context, String _IS_PREMIUM) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("IS_PREMIUM", _IS_PREMIUM);
        // apply() writes to disk in the background, but the in-memory copy is updated at once, so
        // a getPremium call right after already sees the new value.
        editor.apply();
    }


    /**
     * Defaults to "false" when nothing is stored, so before the first successful fetch the
     * interstitial gates in AdManager treat the user as not premium.
     */
    public static String getPremium(Context context) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getString("IS_PREMIUM", "false");
    }

    /**
     * Receives ads[0].onResume.ads[0].id from parseOpenAdsConfig.
     */
    private static void saveOpenAdsResumeId(Activity context, String _ID_OPEN_ADS_RESUME) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_OPEN_ADS_RESUME", _ID_OPEN_ADS_RESUME);
        editor.apply();
    }

    /**
     * Receives ads[0].start_app.ads[0].id from parseOpenAdsConfig; getOpenAdsStartId reads this
     * key back.
     */
    private static void saveOpenAdsStartId(Activity context, String _ID_OPEN_ADS_START) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_OPEN_ADS_START", _ID_OPEN_ADS_START);
        editor.apply();
    }

    /**
     * Stores the mediation "priority" text exactly as it arrives from the full-ads config.
     */
    private static void savePriority(Activity context, String _ID_CONSTANT_PRIORITY) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_CONSTANT_PRIORITY", _ID_CONSTANT_PRIORITY);
        editor.apply();
    }

    /**
     * Reads the flag that setHomeClick writes; it stays false until setHomeClick has been called.
     */
    public static boolean isHomeClick(Activity context) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getBoolean("ID_HOME_CLICK", false);
    }

    /**
     * Empty until parseBannerConfig has stored an "admob" entry. AdBanner passes this value
     * straight to setAdUnitId.
     */
    public static String getBannerAdId(Activity context) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getString("ID_BANNER_ADMOB", "");
    }

    /**
     * Written by parseFullAdsConfig for each "admob" entry inside "full"; when there are several
     * such entries, the last one parsed wins.
     */
    public static String getInterstitialAdId(Activity context) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getString("ID_INTERSTITIAL_ADMOB", "");
    }

    /**
     * Holds the mediation "appid"; AdManager.initIronSource passes it to IronSource.init.
     */
    public static String getIronSourceAppId(Activity context) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getString("ID_IRONSOURCE", "");
    }

    /**
     * Unlike the other id getters, the default here is the string "false", not an empty string.
     */
    public static String getNativeExitId(Activity context) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getString("ID_NATIVE_EXIT", "false");
    }

    /**
     * Holds the mediation "enable" text. AdManager.showInterstitial routes to IronSource only when
     * this equals "true"; any other value, including the empty default, routes to AdMob.
     */
    public static String getMediation(Activity context) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getString("ID_MEDIATION", "");
    }

    public static String getOpenAdsStartId(Activity context) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getString("ID_OPEN_ADS_START", "");
    }

    /**
     * Each value is handled in its own try block. A JSONException skips only that value: earlier
     * stores remain, and so do writes a parser made before it failed, because the parsers catch
     * their own JSONExceptions.
     */
    private static void applyRemoteConfig(FirebaseRemoteConfig remoteConfig, Activity context) {
        try {
            // The "full" text goes through Base64Utils.decodeBase64 and is parsed as an object.
            // Its "full_ads" member is read with getString, which returns its text whether it is a
            // nested object or a string, and that text is parsed again in parseFullAdsConfig.
            String configValue = Base64Utils.decodeBase64(remoteConfig.getString("full"));
            JSONObject object = new JSONObject(configValue);
            parseFullAdsConfig(context, object.getString("full_ads"));
        } catch (JSONException e) {
            Log.e(LOG_TAG, "queryFullAds_JSONException: " + e.getMessage());
            e.printStackTrace();
        }

        try {

            // Same two-step parse as "full": the "open_ads" member of the parsed object is handed
            // on as text.
            String configValue = Base64Utils.decodeBase64(remoteConfig.getString("open_ads"));
            JSONObject object = new JSONObject(configValue);
            parseOpenAdsConfig(context, object.getString("open_ads"));
        } catch (JSONException e) {
            Log.e(LOG_TAG, "queryOpen_JSONException: " + e.getMessage());
            e.printStackTrace();

        }

        try {

            String configValue = Base64Utils.decodeBase64(remoteConfig.getString("ma"));
            JSONObject object = new JSONObject(configValue);

            // getJSONArray throws before clear() when "apps" is missing, so the previous list is
            // kept in that case.
            JSONArray jsonArray = object.getJSONArray("apps");
            appList.clear();
            // An item that lacks one of the four keys throws partway through the loop. For
            // example, with three items where the second lacks "cover", the list ends with only
            // the first item.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // The constructor arguments are, in order, "pkm", "title", "des" and "cover".
                MoreAppItem moreAppItem = new MoreAppItem(item.getString("pkm"), item.getString("title"), item.getString("des"), item.getString("cover"));
                appList.add(moreAppItem);
                Log.e(LOG_TAG, "initDataFlurry: " + moreAppItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        //banner
        try {
            // The banner config is nested three levels deep: the "bn" text parses to an object
            // with "bn_ads", that text parses to an object with "param_banner", and that text goes
            // to parseBannerConfig.
            String configValue = Base64Utils.decodeBase64(remoteConfig.getString("bn"));
            JSONObject object = new JSONObject(configValue);
            String bn_ads = object.getString("bn_ads");
            JSONObject objectBanner = new JSONObject(bn_ads);
            parseBannerConfig(context, objectBanner.getString("param_banner"));
        } catch (JSONException e) {
            Log.e(LOG_TAG, "queryBanner_JSONException: " + e.getMessage());
            e.printStackTrace();
        }
        //native
        try {
            // rawValue is kept undecoded and is used only in the log line after parsing.
            String rawValue = remoteConfig.getString("nt");
            String configValue = Base64Utils.decodeBase64(rawValue);
            JSONObject object = new JSONObject(configValue);
            String nt_ads = object.getString("nt_ads");


            // nt_ads is the object text that parseNativeConfig parses, reading "param_native" from
            // it.
            parseNativeConfig(context, nt_ads);
            Logger.log(LOG_TAG, "queryNativeAds: " + rawValue);

        } catch (JSONException e) {

            Log.e(LOG_TAG, "queryNativeAds_JSONException: " + e.getMessage());
            e.printStackTrace();

        }

        // This is outside every try block, so it is stored even when all the JSON values failed.
        // If "premium" has neither a fetched nor a default value, getString returns an empty
        // string.
        setPremium(context, remoteConfig.getString("premium"));
    }

    /**
     * The getters return more than their defaults only after this call's asynchronous success path
     * has run. Both listeners keep the passed Activity until the task finishes.
     */
    public static void initRemoteConfig(Activity context) {
        Logger.log("initRemoteConfig", "initRemoteConfig");

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // An unconfigured builder keeps the library's default settings, including its default
        // minimum fetch interval.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults come from the remote_defaults XML resource and apply to keys the fetch does not
        // supply.
        remoteConfig.setDefaultsAsync(R.xml.remote_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                Logger.log("initRemoteConfig", "onComplete");
                // The Boolean result, which says whether new values were activated, is not
                // checked. Every successful fetch therefore re-applies all values.
                if (task.isSuccessful()) {
                    applyRemoteConfig(remoteConfig, context);
                }

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.log("initRemoteConfig", "onFailure: " + e.getMessage());
                // A failed fetch stores FIRST_OPEN_APP as false and leaves every earlier stored id
                // unchanged; applyRemoteConfig does not run.
                setFirstOpenApp(context, false);
                e.printStackTrace();


            }
        });
    }

    /**
     * Reads the "ads" array and stores the "id" of each "admob" entry, skipping entries of other
     * types. Each admob entry overwrites the previous one, so the last one wins. A JSONException
     * stops the loop but keeps ids already saved.
     */
    private static void parseBannerConfig(Activity context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("ads");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String type = jsonObject1.getString("type");
                switch (type) {

                    case "admob":
                        saveBannerAdId(context, jsonObject1.getString("id"));
                        break;


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object of the form {"ads":[{"mediation":{...},"full":{...}}]}. For each entry it
     * first stores the mediation fields, then walks every member of "full" in the order names()
     * returns them.
     */
    private static void parseFullAdsConfig(Activity context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("ads");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                JSONObject mediation = jsonObject1.getJSONObject("mediation");
                // The same "enable" text goes to two keys, ID_MEDIATION and ID_ENABLE_IS.
                setMediation(context, mediation.getString("enable"));
                setEnableFlag(context, mediation.getString("enable"));
                saveIronSourceId(context, mediation.getString("appid"));
                savePriority(context, mediation.getString("priority"));
                JSONObject full = jsonObject1.getJSONObject("full");
                JSONArray jsonArray1 = full.names();
                for (int j = 0; j < jsonArray1.length(); j++) {
                    // Each member value of "full" is read as text and parsed anew, and its own
                    // "ads" array is scanned.
                    JSONArray jsonArray2 = new JSONObject(full.getString(jsonArray1.get(j).toString())).getJSONArray("ads");
                    for (int k = 0; k < jsonArray2.length(); k++) {
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(k);
                        // Type "open_ads" sets ID_OPEN_ADS and IS_SHOW_OPEN_ADS, type "admob" sets
                        // the interstitial id, and every other type is ignored.
                        if (jsonObject2.getString("type").equals("open_ads")) {
                            saveOpenAdsId(context, jsonObject2.getString("id"));
                            saveShowOpenAds(context, jsonObject2.getString("isShow"));
                        } else if (jsonObject2.getString("type").equals("admob")) {
                            saveInterstitialAdId(context, jsonObject2.getString("id"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the input, reads "param_native", parses that text again, and stores "id_exit_admob"
     * from each "admob" entry in its "ads" array; the last such entry wins.
     */
    private static void parseNativeConfig(Activity context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String param_native = jsonObject.getString("param_native");
            jsonObject = new JSONObject(param_native);
            JSONArray jsonArray = jsonObject.getJSONArray("ads");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String type = jsonObject1.getString("type");
                switch (type) {

                    case "admob":
                        saveNativeExitId(context, jsonObject1.getString("id_exit_admob"));
                        break;


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Uses only the first element at each level: ads[0].start_app.ads[0].id and
     * ads[0].onResume.ads[0].id.
     */
    private static void parseOpenAdsConfig(Activity context, String json) {
        Logger.log(LOG_TAG, "OpenAdCtr queryOpen: ");
        try {
            JSONArray jsonArray = new JSONObject(json).getJSONArray("ads");
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            //queryStart
            JSONObject jsonObjectStart = jsonObject1.getJSONObject("start_app");
            JSONArray jsonArrayStart = jsonObjectStart.getJSONArray("ads");
            JSONObject jsonObjectStart2 = jsonArrayStart.getJSONObject(0);
            String id = jsonObjectStart2.getString("id");
            // The start id is saved before "onResume" is read, so if "onResume" is missing the new
            // start id is still stored and only the resume id keeps its old value.
            saveOpenAdsStartId(context, id);
            Log.e(LOG_TAG, "AAAAAAAAAAAAAAAAA: " + id);
            //queryResume
            JSONObject jsonObjectResume = jsonObject1.getJSONObject("onResume");
            JSONArray jsonArrayResume = jsonObjectResume.getJSONArray("ads");
            JSONObject jsonObjectResume2 = jsonArrayResume.getJSONObject(0);
            String id2 = jsonObjectResume2.getString("id");
            saveOpenAdsResumeId(context, id2);
            Log.e(LOG_TAG, "AAAAAAAAAAAAAAAAA: " + id2);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "queryOpen_JSONException: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Written from the same value as ID_MEDIATION.
     */
    public static void setEnableFlag(Activity context, String _ID_ENABLE_IS) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_ENABLE_IS", _ID_ENABLE_IS);
        editor.apply();
    }

    private static void setMediation(Activity context, String ID_MEDIATION) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_MEDIATION", ID_MEDIATION);
        editor.apply();
    }

    /**
     * Called with false by the fetch failure listener.
     */
    public static void setFirstOpenApp(Activity context, boolean _FIRST_OPEN_APP) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("FIRST_OPEN_APP", _FIRST_OPEN_APP);
        editor.apply();
    }

    /**
     * Read back by isHomeClick.
     */
    public static void setHomeClick(Activity context, boolean _ID_HOME_CLICK) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("ID_HOME_CLICK", _ID_HOME_CLICK);
        editor.apply();
    }

    /**
     * Overwritten by every "admob" banner entry that is parsed.
     */
    private static void saveBannerAdId(Activity context, String _ID_BANNER_ADMOB) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_BANNER_ADMOB", _ID_BANNER_ADMOB);
        editor.apply();
    }

    /**
     * Overwritten by every "admob" entry found under "full".
     */
    private static void saveInterstitialAdId(Activity context, String _ID_INTERSTITIAL_ADMOB) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_INTERSTITIAL_ADMOB", _ID_INTERSTITIAL_ADMOB);
        editor.apply();
    }

    private static void saveIronSourceId(Activity context, String _ID_IRONSOURCE) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_IRONSOURCE", _ID_IRONSOURCE);
        editor.apply();
    }

    /**
     * Public, so other code can also overwrite the id that parseNativeConfig stores.
     */
    public static void saveNativeExitId(Activity context, String _ID_NATIVE_EXIT) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_NATIVE_EXIT", _ID_NATIVE_EXIT);
        editor.apply();
    }

    /**
     * This key is separate from ID_OPEN_ADS_START and ID_OPEN_ADS_RESUME, and it is filled from
     * the full-ads config rather than from "open_ads".
     */
    private static void saveOpenAdsId(Activity context, String _ID_OPEN_ADS) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("ID_OPEN_ADS", _ID_OPEN_ADS);
        editor.apply();
    }

    /**
     * Stores "isShow" as raw text, not as a boolean.
     */
    public static void saveShowOpenAds(Activity context, String _IS_SHOW_OPEN_ADS) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("IS_SHOW_OPEN_ADS", _IS_SHOW_OPEN_ADS);
        editor.apply();
    }
}
