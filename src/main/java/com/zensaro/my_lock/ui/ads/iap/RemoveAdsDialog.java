/*
 * Dialog that sells ad removal through the billing library and logs each step as an analytics
 * event. onCreate sets up the window, finds the pay button, binds its click and creates the
 * billing processor. The processor sits in a static field, so the host activity can reach it
 * through the static onActivityResult and release methods. Purchase outcomes arrive in the handler
 * callbacks, which store the purchased flag via PurchaseChecker. A confirmed purchase then
 * restarts the app from the splash screen.
 */
package com.zensaro.my_lock.ui.ads.iap;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.ui.main.MainActivity;
import com.zensaro.my_lock.ui.splash.SplashActivity;

import core.lock.app.util.analytics.firebase.FirebaseUtils;

public class RemoveAdsDialog extends Dialog implements View.OnClickListener {
    private TextView payButton;
    /**
     * Shared by all dialogs. Each dialog's onCreate replaces it, and it stays null until the first
     * dialog is created.
     */
    private static BillingProcessor billingProcessor;
    private Activity activity;

    private static final String TAG = RemoveAdsDialog.class.getName();

    public RemoveAdsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remove_ad);
        setupWindow();
        initViews();
        bindClickListener();
        initBilling();
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.anim_dialog);
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        // A transparent window background lets the layout's own shape show around the content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Also fires after a pay click, because onClick dismisses the dialog, so that path logs
        // both events.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                FirebaseUtils.logEvent(activity, "event_remove_ads", "action_remove_ads", "Dismiss_Dialog");
            }
        });
    }

    /**
     * The host activity must forward its results here for a purchase to complete. Before any
     * dialog has made a processor, nothing happens, and errors are only printed.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            if (getBillingProcessor() != null) {
                getBillingProcessor().handleActivityResult(requestCode, resultCode, intent);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static BillingProcessor getBillingProcessor() {
        return billingProcessor;
    }

    private void bindClickListener() {
        payButton.setOnClickListener(this);
    }

    private void initBilling() {
        billingProcessor = new BillingProcessor(activity, "YOUR_LICENSE_KEY", new BillingProcessor.IBillingHandler() {
            @Override
            public void onPurchaseHistoryRestored() {
                FirebaseUtils.logEvent(activity, "event_remove_ads", "action_remove_ads", "History");
            }

            @Override
            public void onBillingInitialized() {
                FirebaseUtils.logEvent(activity, "event_remove_ads", "action_remove_ads", "Initialized");
                try {
                    // Both branches store the current isPurchased result, so the saved flag
                    // matches the store after initialization, whether it is true or false.
                    if (billingProcessor.isInitialized()&&billingProcessor!=null){
                        if (billingProcessor.isPurchased(PurchaseChecker.getProductId())) {
                            PurchaseChecker.setPurchased(activity, billingProcessor.isPurchased(PurchaseChecker.getProductId()));
                        } else {
                            PurchaseChecker.setPurchased(activity, billingProcessor.isPurchased(PurchaseChecker.getProductId()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProductPurchased(String s, TransactionDetails transactionDetails) {
                FirebaseUtils.logEvent(activity, "event_remove_ads", "action_remove_ads", "Purchased");
                boolean purchased = billingProcessor.isPurchased(PurchaseChecker.getProductId());
                // The flag is set to true for any purchase callback, but the app is restarted only
                // when the processor confirms ownership of the product.
                PurchaseChecker.setPurchased(activity, true);
                if (purchased) {
                    refreshApp();
                }
            }

            @Override
            public void onBillingError(int i, Throwable throwable) {
                Log.e(TAG, "onBillingError: " + throwable.getMessage());
                FirebaseUtils.logEvent(activity, "event_remove_ads", "action_remove_ads", "Error: " + throwable.getMessage());
            }
        });
        billingProcessor.initialize();
        setBillingProcessor(billingProcessor);
    }

    private static void setBillingProcessor(BillingProcessor billingProcessor) {
        RemoveAdsDialog.billingProcessor = billingProcessor;
    }

    private void initViews() {
        payButton = findViewById(R.id.tv_pay_now);
        FirebaseUtils.logEvent(activity, "event_remove_ads", "action_remove_ads", "open_remove_ads");
    }

    /**
     * Releases the last created processor. Does nothing if no dialog has been created.
     */
    public static void release() {
        try {
            if(billingProcessor!=null){
                billingProcessor.release();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == payButton) {
            FirebaseUtils.logEvent(activity, "event_remove_ads", "action_remove_ads", "click_remove_ads");
            // The purchase flow opens over the activity. The dialog closes right away, and the
            // result comes back through onActivityResult and the handler.
            billingProcessor.purchase(activity, PurchaseChecker.getProductId());
            dismiss();
        }
    }

    /**
     * Does nothing if no MainActivity instance is available. Otherwise it opens the splash screen
     * and then closes MainActivity and every activity below it in the task.
     */
    private void refreshApp() {
        FirebaseUtils.logEvent(activity, "event_remove_ads", "action_remove_ads", "refresh_app");
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().startActivity(new Intent(MainActivity.getInstance(), SplashActivity.class));
            MainActivity.getInstance().finish();
            MainActivity.getInstance().finishAffinity();
        }
    }
}
