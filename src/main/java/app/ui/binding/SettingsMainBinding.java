/*
 * Binds the settings screen: a RelativeLayout root with a back image, two title texts, a nested
 * RelativeLayout and five LinearLayout sections. Both inflate overloads lead to bind, which
 * searches nine IDs in a fixed order and stores the results with the root in final fields. A
 * binding is returned only when all nine are found; otherwise an exception names the first absent
 * ID. The fields hold the views themselves, so changes made through them show in the live tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * View binding for R.layout.activity_settings_main
 */
public final class SettingsMainBinding implements ViewBinding {
    /**
     * Root of type RelativeLayout, distinct from the rlSetting child that also has that type.
     */
    private final RelativeLayout rootView;

    
		@NonNull
		public final AppCompatImageView imgBackSettings;
	
		@NonNull
		public final LinearLayout lnAdvanced;
	
		@NonNull
		public final LinearLayout lnSettingOptions;
	
		@NonNull
		public final LinearLayout lnSettings;
	
		@NonNull
		public final LinearLayout lnTheme;
	
		@NonNull
		public final LinearLayout lnToolbar;
	
		/**
		 * Found under rl_setting. findViewById also matches the root itself, so if the root
		 * carried that ID, this field would equal rootView.
		 */
		@NonNull
		public final RelativeLayout rlSetting;
	
		@NonNull
		public final TextView tvTitleSettings;
	
		@NonNull
		public final TextView tvTitleSwitchPass;
	

    private SettingsMainBinding(
        @NonNull RelativeLayout rootView, 
        
        @NonNull AppCompatImageView imgBackSettings,
        
        @NonNull LinearLayout lnAdvanced,
        
        @NonNull LinearLayout lnSettingOptions,
        
        @NonNull LinearLayout lnSettings,
        
        @NonNull LinearLayout lnTheme,
        
        @NonNull LinearLayout lnToolbar,
        
        @NonNull RelativeLayout rlSetting,
        
        @NonNull TextView tvTitleSettings,
        
        @NonNull TextView tvTitleSwitchPass
        ) {
        this.rootView = rootView;
        
        this.imgBackSettings = imgBackSettings;
        
        this.lnAdvanced = lnAdvanced;
        
        this.lnSettingOptions = lnSettingOptions;
        
        this.lnSettings = lnSettings;
        
        this.lnTheme = lnTheme;
        
        this.lnToolbar = lnToolbar;
        
        this.rlSetting = rlSetting;
        
        this.tvTitleSettings = tvTitleSettings;
        
        this.tvTitleSwitchPass = tvTitleSwitchPass;
        
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsMainBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        // false here stops the inflater from attaching; when parent is non-null, it still shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.activity_settings_main, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsMainBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in the order img_back_settings, ln_advanced, ln_setting_options,
        // ln_settings, ln_theme, ln_toolbar, rl_setting, tv_title_settings, tv_title_switch_pass.
        // Example: if ln_theme and tv_title_settings are both absent, the block exits at ln_theme,
        // the fifth lookup, and the last four IDs are never searched.
        missingId: {
            
            id = R.id.img_back_settings;
            AppCompatImageView imgBackSettings = rootView.findViewById(id);
            if (imgBackSettings == null) { break missingId; }
            
            id = R.id.ln_advanced;
            LinearLayout lnAdvanced = rootView.findViewById(id);
            if (lnAdvanced == null) { break missingId; }
            
            id = R.id.ln_setting_options;
            LinearLayout lnSettingOptions = rootView.findViewById(id);
            if (lnSettingOptions == null) { break missingId; }
            
            id = R.id.ln_settings;
            LinearLayout lnSettings = rootView.findViewById(id);
            if (lnSettings == null) { break missingId; }
            
            id = R.id.ln_theme;
            LinearLayout lnTheme = rootView.findViewById(id);
            if (lnTheme == null) { break missingId; }
            
            id = R.id.ln_toolbar;
            LinearLayout lnToolbar = rootView.findViewById(id);
            if (lnToolbar == null) { break missingId; }
            
            id = R.id.rl_setting;
            RelativeLayout rlSetting = rootView.findViewById(id);
            if (rlSetting == null) { break missingId; }
            
            id = R.id.tv_title_settings;
            TextView tvTitleSettings = rootView.findViewById(id);
            if (tvTitleSettings == null) { break missingId; }
            
            id = R.id.tv_title_switch_pass;
            TextView tvTitleSwitchPass = rootView.findViewById(id);
            if (tvTitleSwitchPass == null) { break missingId; }
            
            // The cast to RelativeLayout happens only after all nine lookups succeed.
            return new SettingsMainBinding((RelativeLayout) rootView, 
                
                imgBackSettings,
                
                lnAdvanced,
                
                lnSettingOptions,
                
                lnSettings,
                
                lnTheme,
                
                lnToolbar,
                
                rlSetting,
                
                tvTitleSettings,
                
                tvTitleSwitchPass
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the entry name of the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
