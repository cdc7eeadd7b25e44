/*
 * Binds a search bar whose LinearLayout root holds a back image and a SearchView. bind looks up
 * those two children by ID and stores the root twice, as rootView and as contentLayout.
 * MainActivityBinding builds one of these from its included view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

public final class SearchBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    
		@NonNull
		public final AppCompatImageView imgBackSearchFile;
	
		/**
		 * Same object as rootView, not a separate child.
		 */
		@NonNull
		public final LinearLayout contentLayout;
	
		@NonNull
		public final SearchView svMain;
	

    private SearchBarBinding(
        @NonNull LinearLayout rootView, 
        
        @NonNull AppCompatImageView imgBackSearchFile,
        
        @NonNull LinearLayout contentLayout,
        
        @NonNull SearchView svMain
        ) {
        this.rootView = rootView;
        
        this.imgBackSearchFile = imgBackSearchFile;
        
        this.contentLayout = contentLayout;
        
        this.svMain = svMain;
        
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            
            id = R.id.img_back_search_file;
            AppCompatImageView imgBackSearchFile = rootView.findViewById(id);
            if (imgBackSearchFile == null) { break missingId; }
            
            // Taken from the root itself, so it needs no lookup and cannot trigger the
            // missing-view exception. The cast fails if the root is not a LinearLayout, before
            // sv_main is searched.
            LinearLayout contentLayout = (LinearLayout) rootView;
            
            id = R.id.sv_main;
            SearchView svMain = rootView.findViewById(id);
            if (svMain == null) { break missingId; }
            
            return new SearchBarBinding((LinearLayout) rootView, 
                
                imgBackSearchFile,
                
                contentLayout,
                
                svMain
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names either img_back_search_file or sv_main, the two IDs searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
