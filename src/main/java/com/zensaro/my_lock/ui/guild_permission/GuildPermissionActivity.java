package com.zensaro.my_lock.ui.guild_permission;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.BaseActivity;
import app.ui.binding.GuidePermissionBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * Overlay screen that tells the user which setting to grant for a given permission action; tapping
 * anywhere closes it.
 */
public class GuildPermissionActivity extends BaseActivity<GuidePermissionBinding> {

    /**
     * Tạo và trả về View binding cho layout GuildPermission.
     */
    @Override
    protected GuidePermissionBinding createBinding() {
        return GuidePermissionBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * Gán sự kiện click.
     */
    @Override
    protected void initData() {
        binding.icClose.setOnClickListener(this::onBackClicked);
        // The whole container closes the screen too, so a tap outside the close icon dismisses the
        // guide.
        binding.container.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Khi người dùng nhấn nút đóng → đóng Activity.
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Khi người dùng nhấn vào vùng container → cũng đóng Activity.
     */
    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Mở GuildPermissionActivity và truyền quyền cần hướng dẫn.
     */
    public static void launch(Context context, String permissionName) {
        Intent intent = new Intent(context, GuildPermissionActivity.class);
        // The extra key must match the one read in initViews; it holds a Settings intent action
        // string, not a permission name.
        intent.putExtra("permission name", permissionName);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Without the extra this is null and the equals calls below throw, so the screen must be
        // opened through launch.
        String permission = getIntent().getStringExtra("permission name");

        if (permission.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            // Every branch fills the same template with the app name and one permission label;
            // only the label changes.
            String text = getString(R.string.find_and_grant, getString(R.string.app_name), getString(R.string.floatint_windown_per));
            binding.contentText.setText(text);

        } else if (permission.equals(Settings.ACTION_ACCESSIBILITY_SETTINGS)) {
            String text = getString(R.string.find_and_grant, getString(R.string.app_name), getString(R.string.accessibility_permission));
            binding.contentText.setText(text);

        } else if (permission.equals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) {
            String text = getString(R.string.find_and_grant, getString(R.string.app_name), getString(R.string.listener_notification_per));
            binding.contentText.setText(text);

        } else if (permission.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)) {
            String text = getString(R.string.find_and_grant, getString(R.string.app_name), getString(R.string.write_setting_per));
            binding.contentText.setText(text);

        } else if (permission.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS)) {
            // An action that matches none of these leaves contentText with its layout default.
            String text = getString(R.string.find_and_grant, getString(R.string.app_name), getString(R.string.usage_access_permission));
            binding.contentText.setText(text);
        }
    }
}
