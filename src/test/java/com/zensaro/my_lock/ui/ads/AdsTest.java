/*
 * Checks which ad requests the app sends from each screen, how it stores the remote ad settings,
 * and what a remove-ads purchase changes. Robolectric shadows wrap the remote config, banner,
 * native loader, interstitial, open ad and IronSource classes; each ad shadow adds a tag to the
 * static requests list and then calls the original method through a @Direct reflector, so the SDK
 * still answers, and tests compare the list in order. RemoteValues can serve a map of remote
 * strings or fail the fetch, and Interstitial can hold load callbacks so a test answers them with
 * a TestAd. These switches are static, so setUp resets them before each test.
 */
package com.zensaro.my_lock.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.applock.lockpro.fingerprint.allapps.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ironsource.mediationsdk.IronSource;
import com.zensaro.my_lock.Screens;
import com.zensaro.my_lock.ui.ads.iap.PurchaseChecker;
import com.zensaro.my_lock.ui.ads.iap.RemoveAdsDialog;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.intro.IntroActivity;
import com.zensaro.my_lock.ui.main.MainActivity;
import com.zensaro.my_lock.ui.settings.SettingsActivity;
import com.zensaro.my_lock.ui.splash.SplashActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.config.RemoteAdConfig;
import app.camera.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Ads and remove ads. The stand-in SDKs answer as they do; the shadows below only note
 * each ad request the app sends (and, when a test sets them, serve its own remote values).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdsTest.RemoteValues.class, AdsTest.Banner.class, AdsTest.Native.class,
        AdsTest.Interstitial.class, AdsTest.OpenAd.class, AdsTest.Iron.class})
public class AdsTest {
    // Tags in call order: "banner", "native", "admob:" or "open:" plus the ad unit id, and
    // "ironsource:" plus the app key. Static because the static load and init shadows have no
    // instance to write to.
    static final List<String> requests = new ArrayList<>();
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        requests.clear();
        // Null makes RemoteValues pass every call to the real remote config.
        RemoteValues.values = null;
        RemoteValues.fail = false;
        // Null lets interstitial loads go to the SDK instead of waiting.
        Interstitial.held = null;
    }

    @Test
    public void remoteSettingsAreStoredAndEveryAdAnswersNoFill() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets the remote fetch finish and its values be written before they are read.
        Screens.idle();
        SharedPreferences ads = adPrefs();
        assertEquals("ca-app-pub-3940256099942544/6300978111", ads.getString("ID_BANNER_ADMOB", null));
        assertEquals("ca-app-pub-3940256099942544/1033173712", ads.getString("ID_INTERSTITIAL_ADMOB", null));
        assertEquals("ca-app-pub-3940256099942544/9257395921", ads.getString("ID_OPEN_ADS_START", null));
        assertEquals("ca-app-pub-3940256099942544/2247696110", ads.getString("ID_NATIVE_EXIT", null));
        // Stored as the strings "false", not as booleans.
        assertEquals("false", ads.getString("ID_MEDIATION", null));
        assertEquals("false", ads.getString("IS_PREMIUM", null));

        // Cleared so only the requests sent while main opens are counted.
        requests.clear();
        MainActivity main = openMain();
        // The start open ad is asked for first, then the interstitial, then the banner.
        assertEquals(Arrays.asList("open:ca-app-pub-3940256099942544/9257395921",
                "admob:ca-app-pub-3940256099942544/1033173712", "banner"), requests);
        // After the no-fill answer both the container and its shimmer placeholder are gone.
        assertAdHidden(main, R.id.ln_banner_ad, R.id.shimmer_banner);
        assertAdHidden(Screens.startNext(PasswordActivity.class), R.id.ln_banner_ad, R.id.shimmer_banner);

        requests.clear();
        // The settings click sends a fresh interstitial load; the settings screen then asks for
        // its native ad and banner.
        main.findViewById(R.id.img_settings).performClick();
        Screens.idle();
        SettingsActivity settings = Screens.startNext(SettingsActivity.class);
        assertEquals(Arrays.asList("admob:ca-app-pub-3940256099942544/1033173712", "native", "banner"), requests);
        assertAdHidden(settings, R.id.ln_banner_ad, R.id.shimmer_banner);
        assertAdHidden(settings, R.id.ln_native_ad, R.id.shimmer_native);
    }

    @Test
    public void offlineOrPurchasedSendsNoRequestAndSettingsStillOpen() {
        // A stored pattern makes main start its check screen, which startNext picks up below.
        AppPrefs.setPatternCode("0124");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Two passes: first offline, then online but purchased; the purchase is set only in the
        // second pass, after the network is back.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            } else {
                shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
                PurchaseChecker.setPurchased(app, true);
            }
            requests.clear();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertAdHidden(main, R.id.ln_banner_ad, R.id.shimmer_banner);
            // The remove-ads button shows while nothing is bought, even offline, and is gone once
            // purchased.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, main.findViewById(R.id.img_remove_ads).getVisibility());
            assertAdHidden(Screens.startNext(PasswordActivity.class), R.id.ln_banner_ad, R.id.shimmer_banner);
            main.findViewById(R.id.img_settings).performClick();
            SettingsActivity settings = Screens.startNext(SettingsActivity.class);
            assertAdHidden(settings, R.id.ln_banner_ad, R.id.shimmer_banner);
            assertAdHidden(settings, R.id.ln_native_ad, R.id.shimmer_native);
            // Neither pass sends any ad request, yet settings still opens.
            assertEquals(new ArrayList<String>(), requests);
        }
    }

    /** The test's own remote values: one of them is not JSON, and mediation is on. */
    @Test
    public void ownRemoteValuesParsedAroundABadOneAndMediationPicksIronSource() {
        RemoteValues.values = new HashMap<>();
        // Mediation is on with app id iron-7 and interstitial id inter-7, the inner object nested
        // as a JSON string inside the outer one.
        RemoteValues.values.put("full", b64(nest("full_ads", "{'ads':[{'mediation':{'enable':'true','appid':'iron-7',"
                + "'priority':'is'},'full':" + nest("param_setting_app", "{'ads':[{'type':'admob','id':'inter-7'}]}") + "}]}")));
        RemoteValues.values.put("open_ads", b64(nest("open_ads",
                "{'ads':[{'start_app':{'ads':[{'id':'open-7'}]},'onResume':{'ads':[{'id':'resume-7'}]}}]}")));
        RemoteValues.values.put("ma", b64(json("{'apps':[{'pkm':'a.one','title':'One','des':'d','cover':'c'},"
                + "{'pkm':'a.two','title':'Two','des':'d','cover':'c'}]}")));
        // Not JSON: the banner id is never stored, while the other keys still are.
        RemoteValues.values.put("bn", b64("{'bn_ads': not json"));
        RemoteValues.values.put("nt", b64(nest("nt_ads", nest("param_native", "{'ads':[{'type':'admob','id_exit_admob':'native-7'}]}"))));
        // Plain text, not Base64.
        RemoteValues.values.put("premium", "false");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.idle();
        SharedPreferences ads = adPrefs();
        assertEquals("true", ads.getString("ID_MEDIATION", null));
        assertEquals("iron-7", ads.getString("ID_IRONSOURCE", null));
        assertEquals("inter-7", ads.getString("ID_INTERSTITIAL_ADMOB", null));
        assertEquals("open-7", ads.getString("ID_OPEN_ADS_START", null));
        assertEquals("resume-7", ads.getString("ID_OPEN_ADS_RESUME", null));
        assertEquals("native-7", ads.getString("ID_NATIVE_EXIT", null));
        assertNull(ads.getString("ID_BANNER_ADMOB", null));
        // One entry per object in the "apps" array of "ma".
        assertEquals(2, RemoteAdConfig.appList.size());

        MainActivity main = openMain();
        // Opening main again does not add the apps a second time.
        assertEquals(2, RemoteAdConfig.appList.size());
        Screens.nextStarted(); // the lock check the main screen asks for
        requests.clear();
        main.findViewById(R.id.img_settings).performClick();
        Screens.idle();
        // With mediation on, IronSource is started with its app key before the interstitial load.
        assertEquals(Arrays.asList("ironsource:iron-7", "admob:inter-7"), requests);
        Screens.startNext(SettingsActivity.class);
    }

    /** The test plays the ad network: it answers the interstitial loads it holds with its own ads. */
    @Test
    public void shownInterstitialIsUsedOnceAndAFailedShowStillOpensSettings() {
        Interstitial.held = new ArrayList<>();
        MainActivity main = openMain();
        Screens.nextStarted(); // the lock check the main screen asks for
        TestAd shown = new TestAd(false);
        // Answers the first held load, the one made when main opened.
        Interstitial.held.get(0).onAdLoaded(shown);
        main.findViewById(R.id.img_settings).performClick();
        // The click shows the loaded ad once; settings opens only when the ad is dismissed.
        assertEquals(1, shown.shows);
        shown.events.onAdDismissedFullScreenContent();
        assertEquals(SettingsActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // The ad already shown is not shown again; with the next load unanswered, the click opens
        // settings at once.
        main.findViewById(R.id.img_settings).performClick(); // the next ad has not loaded yet
        assertEquals(1, shown.shows);
        assertEquals(SettingsActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        TestAd failing = new TestAd(true);
        // The newest held load, the one sent after the shown ad was used.
        Interstitial.held.get(Interstitial.held.size() - 1).onAdLoaded(failing);
        main.findViewById(R.id.img_settings).performClick();
        // Shown and failed; settings still opens without a dismissal.
        assertEquals(1, failing.shows);
        assertEquals(SettingsActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    // Counts shows and reports either a failed or a successful show to the app's callback;
    // dismissal is left for the test to call.
    static class TestAd extends InterstitialAd {
        final boolean fails;
        FullScreenContentCallback events;
        int shows;

        TestAd(boolean fails) {
            this.fails = fails;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            // Kept so show and the test can reach the app's callback; show needs it set first.
            events = callback;
        }

        @Override
        public void show(Activity activity) {
            shows++;
            if (fails) {
                // Code 1 and the message only label the test's error.
                events.onAdFailedToShowFullScreenContent(new AdError(1, "not shown", "test"));
            } else {
                events.onAdShowedFullScreenContent();
            }
        }
    }

    @Test
    public void failedFetchStoresFirstOpenAppFalse() {
        // The fetch task fails with an IOException, as it would without a network.
        RemoteValues.fail = true;
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.idle();
        // getAll reads the stored Boolean false, which getString could not.
        assertEquals(Boolean.FALSE, adPrefs().getAll().get("FIRST_OPEN_APP"));
        assertNull(adPrefs().getString("ID_BANNER_ADMOB", null));
        // With the app not marked opened, splash moves on to the intro screen.
        Screens.startNext(IntroActivity.class);
    }

    @Test
    public void removeAdsDialogFindsNoStoreAndPayClosesIt() {
        MainActivity main = openMain();
        View removeAds = main.findViewById(R.id.img_remove_ads);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        removeAds.performClick();
        Screens.idle();
        RemoveAdsDialog dialog = (RemoveAdsDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(PurchaseChecker.isPurchased(app));
        // With no store at hand, paying only closes the dialog; nothing is bought and the button
        // stays.
        dialog.findViewById(R.id.tv_pay_now).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertFalse(PurchaseChecker.isPurchased(app));
        assertEquals(View.VISIBLE, removeAds.getVisibility());
    }

    /** The test plays the store: it records the purchase in the billing client and reports it. */
    @Test
    public void purchaseRemovesAdsAndRestartsTheApp() throws Exception {
        MainActivity main = openMain();
        Screens.nextStarted(); // the lock check the main screen asks for
        main.findViewById(R.id.img_remove_ads).performClick();
        Screens.idle();
        // A null owner reads the static billing processor that the dialog holds.
        BillingProcessor billing = (BillingProcessor) field(RemoveAdsDialog.class, null, "billingProcessor");
        Object cache = field(BillingProcessor.class, billing, "cachedProducts");
        Method put = cache.getClass().getDeclaredMethod("put", String.class, String.class, String.class);
        put.setAccessible(true);
        // Puts the product into the billing cache with an empty signature, so isPurchased finds
        // it.
        put.invoke(cache, PurchaseChecker.getProductId(), "{\"productId\":\"remove_ads\"}", "");
        ((BillingProcessor.IBillingHandler) field(BillingProcessor.class, billing, "eventHandler"))
                .onProductPurchased(PurchaseChecker.getProductId(), null);
        assertTrue(PurchaseChecker.isPurchased(app));
        // Main finishes, and the app starts again from splash.
        assertTrue(main.isFinishing());

        requests.clear();
        Screens.startNext(SplashActivity.class);
        main = Screens.startNext(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.img_remove_ads).getVisibility());
        assertAdHidden(main, R.id.ln_banner_ad, R.id.shimmer_banner);
        // After the restart no ad request is sent at all.
        assertEquals(new ArrayList<String>(), requests);
    }

    /** With a password set, the start screen leads to the main screen. */
    private MainActivity openMain() {
        // A stored password and the opened flag make splash go on to the main screen.
        AppPrefs.setPatternCode("0124");
        AppPrefs.setAppOpened(app, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.idle();
        return Screens.startNext(MainActivity.class);
    }

    private SharedPreferences adPrefs() {
        // The ad settings live in the preferences file named after the package.
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    private static void assertAdHidden(Activity screen, int container, int shimmer) {
        assertEquals(View.GONE, screen.findViewById(container).getVisibility());
        assertEquals(View.GONE, screen.findViewById(shimmer).getVisibility());
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on this exact class, not inherited ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static String json(String singleQuoted) {
        // Swaps every single quote for a double one, so inputs must hold no real apostrophes.
        return singleQuoted.replace('\'', '"');
    }

    /** {"key": "<inner JSON as a string>"}, the nesting the remote values use. */
    private static String nest(String key, String inner) {
        // For example nest("a", "{'b':1}") gives {"a":"{\"b\":1}"}, the inner object quoted and
        // escaped as a string value.
        return "{\"" + key + "\":" + JSONObject.quote(json(inner)) + "}";
    }

    private static String b64(String text) {
        // NO_WRAP keeps the result on one line; json runs first, so quotes are swapped before
        // encoding.
        return Base64.encodeToString(json(text).getBytes(), Base64.NO_WRAP);
    }

    @Implements(FirebaseRemoteConfig.class)
    public static class RemoteValues {
        static Map<String, String> values;
        static boolean fail;
        @RealObject FirebaseRemoteConfig real;

        @Implementation
        protected Task<Boolean> fetchAndActivate() {
            // A failed task takes the place of the real fetch when fail is set.
            return fail ? Tasks.forException(new IOException("no network"))
                    : reflector(RemoteConfigDirect.class, real).fetchAndActivate();
        }

        @Implementation
        protected String getString(String key) {
            // With a map set, keys missing from it read as "", not as the real defaults.
            return values == null ? reflector(RemoteConfigDirect.class, real).getString(key)
                    : values.containsKey(key) ? values.get(key) : "";
        }
    }

    @ForType(FirebaseRemoteConfig.class)
    interface RemoteConfigDirect {
        @Direct
        Task<Boolean> fetchAndActivate();

        @Direct
        String getString(String key);
    }

    @Implements(AdView.class)
    public static class Banner extends ShadowViewGroup {
        @RealObject AdView real;

        @Implementation
        protected void loadAd(AdRequest request) {
            requests.add("banner");
            reflector(BannerDirect.class, real).loadAd(request);
        }
    }

    @ForType(AdView.class)
    interface BannerDirect {
        @Direct
        void loadAd(AdRequest request);
    }

    @Implements(AdLoader.class)
    public static class Native {
        @RealObject AdLoader real;

        @Implementation
        protected void loadAd(AdRequest request) {
            requests.add("native");
            reflector(NativeDirect.class, real).loadAd(request);
        }
    }

    @ForType(AdLoader.class)
    interface NativeDirect {
        @Direct
        void loadAd(AdRequest request);
    }

    @Implements(InterstitialAd.class)
    public static class Interstitial {
        /** When set, loads wait here for the test to answer them. */
        static List<InterstitialAdLoadCallback> held;

        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
            // Recorded even when the load is held.
            requests.add("admob:" + adUnitId);
            if (held != null) {
                // The SDK is never called; the load waits until the test calls onAdLoaded on this
                // callback.
                held.add(callback);
                return;
            }
            reflector(InterstitialDirect.class).load(context, adUnitId, request, callback);
        }
    }

    @ForType(InterstitialAd.class)
    interface InterstitialDirect {
        @Static
        @Direct
        void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback);
    }

    @Implements(AppOpenAd.class)
    public static class OpenAd {
        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
            requests.add("open:" + adUnitId);
            reflector(OpenAdDirect.class).load(context, adUnitId, request, callback);
        }
    }

    @ForType(AppOpenAd.class)
    interface OpenAdDirect {
        @Static
        @Direct
        void load(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback);
    }

    @Implements(IronSource.class)
    public static class Iron {
        @Implementation
        protected static void init(Activity activity, String appKey, IronSource.AD_UNIT... adUnits) {
            // The key is the IronSource id from the remote settings, iron-7 in
            // ownRemoteValuesParsedAroundABadOneAndMediationPicksIronSource.
            requests.add("ironsource:" + appKey);
            reflector(IronDirect.class).init(activity, appKey, adUnits);
        }
    }

    @ForType(IronSource.class)
    interface IronDirect {
        @Static
        @Direct
        void init(Activity activity, String appKey, IronSource.AD_UNIT... adUnits);
    }
}
