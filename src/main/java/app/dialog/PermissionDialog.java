/*
 * Explains to the user why a permission or settings screen is needed. The builder's
 * permissionAction selects the body text, and the confirm button passes the tap to the submit
 * listener. The title is not bound, since getTitleView keeps the base default of null.
 */
package app.dialog;

import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.applock.lockpro.fingerprint.allapps.R;

import app.ui.binding.DialogAskPermissionBinding;

public class PermissionDialog extends BaseDialog<DialogAskPermissionBinding, PermissionDialog.Builder> {
    public static class Builder extends BaseDialogBuilder {
        @Override
        public BaseDialog build() {
            return new PermissionDialog(this);
        }

        private String permissionAction;

        /**
         * Accepts either a Settings intent action or a Manifest permission name; both are compared
         * against the same string.
         */
        public Builder setPermissionAction(String permissionAction) {
            this.permissionAction = permissionAction;
            return this;
        }
    }
    private Builder args;
    public PermissionDialog(){
        this(null);
    }
    public PermissionDialog(Builder builder){
        super(builder);
        args = builder;
    }
    @Override
    protected TextView getConfirmView() {
        return binding.tvPositive;
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void bindTexts() {
        super.bindTexts();
        String action = args.permissionAction;
        // Branches are checked in order and the first equal string picks the text; any other value
        // leaves tvContent with its layout text. permissionAction must be set, since equals is
        // called on it.
        if(action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)){
            binding.tvContent.setText(getString(R.string.overlay_permission));
        }else if(action.equals(Settings.ACTION_ACCESSIBILITY_SETTINGS)){
            binding.tvContent.setText(getString(R.string.accessibility_setting_permission));
        }else if(action.equals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)){
            binding.tvContent.setText(getString(R.string.listen_notification_permission));
        }else if(action.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)){
            binding.tvContent.setText(getString(R.string.write_setting_permission));
        }else if(action.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS)){
            binding.tvContent.setText(getString(R.string.grant_app_permission));
        }else if(action.equals(android.Manifest.permission.READ_EXTERNAL_STORAGE)){
            binding.tvContent.setText(getString(R.string.external_storage_permission));
        }else if(action.equals(android.Manifest.permission.CAMERA)){
            binding.tvContent.setText(getString(R.string.camera_permission));
        }
    }

    @Override
    protected DialogAskPermissionBinding createBinding() {
        return DialogAskPermissionBinding.inflate(LayoutInflater.from(getContext()));
    }
}
