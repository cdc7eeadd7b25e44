package com.zensaro.my_lock.ui.ads.iap;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ads.config.RemoteAdConfig;

/**
 * The remove-ads purchase state and the checks the ad code gates on. Only the billing flow
 * (RemoveAdsDialog) sets the purchase; until it does, the app counts as unpaid. The state lives in
 * the preferences file named after the package, as the ad settings do.
 */
public class PurchaseChecker {

    /** Product id of the remove-ads purchase in the store. */
    private static final String PRODUCT_ID = "remove_ads";

    private static final String KEY_PURCHASED = "IS_PURCHASED";

    public static String getProductId() {
        return PRODUCT_ID;
    }

    public static boolean isPurchased(Context context) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_PURCHASED, false);
    }

    /**
     * Stores what the billing client reports for the product.
     */
    public static void setPurchased(Context context, boolean purchased) {
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(KEY_PURCHASED, purchased);
        editor.apply();
    }

    /**
     * True when the active network is connected, so ads can be requested.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when ads may be requested: the device is online and ads are not bought off.
     */
    public static boolean canShowAds(Context context) {
        return isConnected(context) && !isPurchased(context);
    }

    /**
     * True when the remote settings turn ads off for everyone: only the exact premium value
     * "false" leaves them on, as in AdManager.
     */
    public static boolean isPremium(Context context) {
        return !RemoteAdConfig.getPremium(context).equals("false");
    }
}
