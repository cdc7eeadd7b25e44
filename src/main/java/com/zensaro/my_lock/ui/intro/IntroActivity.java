/*
 * Shows the first-run intro screen. The start button moves on only after the policy check box is
 * ticked, and the policy text opens a fixed web address. onCreate inflates the layout, then
 * initViews finds the views before bindListeners attaches this activity to them, so that order
 * must hold. The tick state lives in policyAccepted and is read on each start click. The static
 * launch method picks the next screen from whether a pattern code is saved: password setup when
 * none is saved, the main screen otherwise.
 */
package com.zensaro.my_lock.ui.intro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.lock.core.base.ads.loader.PolicyNavigator;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.ui.change_password.PasswordActivity;
import com.zensaro.my_lock.ui.main.MainActivity;

import app.camera.AppPrefs;
import app.camera.BlurUtils;
import app.camera.DeviceInfo;

public class IntroActivity extends AppCompatActivity    implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private TextView startButton, privacyPolicyView;
    private CheckBox policyCheckBox;
    /**
     * Mirrors the check box and starts false, so the start button refuses until a tick is seen.
     */
    private boolean policyAccepted = false;


    /**
     * An empty or null saved pattern code means no lock is set yet. In that case the setup screen
     * is started, the caller is finished and the device id is stored. Otherwise the main screen
     * opens on top of the caller, which is left running.
     */
    public static void launch(Activity activity) {
        if (TextUtils.isEmpty(AppPrefs.getPatternCode())) {
            startPasswordSetup(activity);
            activity.finish();
            saveDeviceId(activity);
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }

    private static void startPasswordSetup(Activity activity) {
        Intent intent = new Intent(activity, PasswordActivity.class);
        // Marks the request as a first setup through both the extra and the action.
        intent.putExtra("first setup pass", true);
        intent.setAction("action set up pattern code");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    private void bindListeners() {
        policyCheckBox.setOnCheckedChangeListener(this);
        startButton.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);
    }

    private static void saveDeviceId(Activity activity) {
        AppPrefs.saveDeviceId(DeviceInfo.getDeviceId(activity));
    }

    private void initViews() {
        privacyPolicyView = findViewById(R.id.tv_privacy_policy);
        startButton = findViewById(R.id.tv_start_now);
        policyCheckBox = findViewById(R.id.splashLayoutPolicy_cb);

        final SpannableString content = new SpannableString(getResources().getString(R.string.privacy_policy));
        // All three spans cover the whole string, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
        content.setSpan(new StyleSpan(Typeface.ITALIC), 0, content.length(), 0);
        privacyPolicyView.setText(content);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        policyAccepted = isChecked;
        // Only the button's look changes here; clicks still reach onClick and are refused there
        // while the box is unticked.
        startButton.setBackgroundResource(isChecked ? R.drawable.bg_enable_btn : R.drawable.bg_disable_btn);
    }

    @Override
    public void onClick(View view) {
        if (view == startButton) {
            if (policyAccepted) {
                PolicyNavigator.proceed(this);
            } else {
                Toast.makeText(this, "Enable Policy. Please!", Toast.LENGTH_SHORT).show();
            }
        } else if (view == privacyPolicyView) {
            BlurUtils.openUrl(this,"https://privacy-policy.example/home");

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        initViews();
        bindListeners();
    }
}
