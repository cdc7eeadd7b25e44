/*
 * Binds the main screen: a CoordinatorLayout root with a toolbar, its title, two image views, a
 * banner container and an included search bar. Construction goes through bind with an already
 * inflated root. bind resolves each view by ID. For the included search bar, it hands the found
 * view to SearchBarBinding.bind and nests that binding inside this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

public final class MainActivityBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    
		@NonNull
		public final AppCompatImageView imRemoveAds;
	
		@NonNull
		public final AppCompatImageView imSettings;
	
		/**
		 * A nested binding, not a view; its root is the view found under inc_search_main.
		 */
		@NonNull
		public final SearchBarBinding incSearchMain;
	
		@NonNull
		public final LinearLayout lnBannerAd;
	
		@NonNull
		public final Toolbar toolbar;
	
		@NonNull
		public final AppCompatTextView toolbarTitle;
	

    private MainActivityBinding(
        @NonNull CoordinatorLayout rootView, 
        
        @NonNull AppCompatImageView imRemoveAds,
        
        @NonNull AppCompatImageView imSettings,
        
        @NonNull SearchBarBinding incSearchMain,
        
        @NonNull LinearLayout lnBannerAd,
        
        @NonNull Toolbar toolbar,
        
        @NonNull AppCompatTextView toolbarTitle
        ) {
        this.rootView = rootView;
        
        this.imRemoveAds = imRemoveAds;
        
        this.imSettings = imSettings;
        
        this.incSearchMain = incSearchMain;
        
        this.lnBannerAd = lnBannerAd;
        
        this.toolbar = toolbar;
        
        this.toolbarTitle = toolbarTitle;
        
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            
            id = R.id.img_remove_ads;
            AppCompatImageView imRemoveAds = rootView.findViewById(id);
            if (imRemoveAds == null) { break missingId; }
            
            id = R.id.img_settings;
            AppCompatImageView imSettings = rootView.findViewById(id);
            if (imSettings == null) { break missingId; }
            
            id = R.id.inc_search_main;
            // Looked up as a plain View; SearchBarBinding.bind casts it to LinearLayout after
            // finding its own children.
            View incSearchMain = rootView.findViewById(id);
            if (incSearchMain == null) { break missingId; }
            // Any view missing inside the include makes SearchBarBinding.bind throw with its own
            // ID. In that case ln_banner_ad and the later views are never searched.
            SearchBarBinding binding_incSearchMain = SearchBarBinding.bind(incSearchMain);

            id = R.id.ln_banner_ad;
            LinearLayout lnBannerAd = rootView.findViewById(id);
            if (lnBannerAd == null) { break missingId; }
            
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) { break missingId; }
            
            id = R.id.toolbar_title;
            AppCompatTextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) { break missingId; }
            
            // The root must be a CoordinatorLayout; the cast runs after all six lookups and the
            // nested bind.
            return new MainActivityBinding((CoordinatorLayout) rootView, 
                
                imRemoveAds,
                
                imSettings,
                
                binding_incSearchMain,
                
                lnBannerAd,
                
                toolbar,
                
                toolbarTitle
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached when a direct lookup fails; id then names it, for example id/toolbar_title if
        // only the title view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
