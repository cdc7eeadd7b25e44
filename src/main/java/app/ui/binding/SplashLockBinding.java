/*
 * Binds the splash layout: a RelativeLayout root with a logo image, a ProgressBar and two text
 * views. inflate creates the tree from the layout, and bind collects the four children by ID into
 * final fields, so code holding the binding reaches them without further lookups. Binding stops
 * with an exception at the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * View binding for R.layout.activity_splash_lock
 */
public final class SplashLockBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    
		@NonNull
		public final AppCompatImageView imLogo;
	
		@NonNull
		public final ProgressBar pbSplashActivity;
	
		@NonNull
		public final TextView tvAppname;
	
		@NonNull
		public final TextView tvLoading;
	

    private SplashLockBinding(
        @NonNull RelativeLayout rootView, 
        
        @NonNull AppCompatImageView imLogo,
        
        @NonNull ProgressBar pbSplashActivity,
        
        @NonNull TextView tvAppname,
        
        @NonNull TextView tvLoading
        ) {
        this.rootView = rootView;
        
        this.imLogo = imLogo;
        
        this.pbSplashActivity = pbSplashActivity;
        
        this.tvAppname = tvAppname;
        
        this.tvLoading = tvLoading;
        
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashLockBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater sets no layout params on the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashLockBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        // Inflated detached; if the inflater attached instead, it would return parent rather than
        // the layout root, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_splash_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashLockBinding bind(@NonNull View rootView) {
        int id;
        // The search order is im_logo, pb_splash_activity, tv_appname, tv_loading. With tv_appname
        // absent, id stays R.id.tv_appname and tv_loading is skipped.
        missingId: {
            
            id = R.id.im_logo;
            AppCompatImageView imLogo = rootView.findViewById(id);
            if (imLogo == null) { break missingId; }
            
            id = R.id.pb_splash_activity;
            ProgressBar pbSplashActivity = rootView.findViewById(id);
            if (pbSplashActivity == null) { break missingId; }
            
            id = R.id.tv_appname;
            TextView tvAppname = rootView.findViewById(id);
            if (tvAppname == null) { break missingId; }
            
            id = R.id.tv_loading;
            TextView tvLoading = rootView.findViewById(id);
            if (tvLoading == null) { break missingId; }
            
            // Reached only when all four views exist; the root cast follows those checks.
            return new SplashLockBinding((RelativeLayout) rootView, 
                
                imLogo,
                
                pbSplashActivity,
                
                tvAppname,
                
                tvLoading
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the entry, for example ending in id/tv_loading.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
