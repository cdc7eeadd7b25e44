/*
 * Binds the advanced protection screen: a ConstraintLayout root holding a header and four
 * LinearLayout rows found by ID. inflate with a parent creates the tree and passes it to bind,
 * which fills five final fields or throws naming the first absent view. All five children are
 * declared as LinearLayout, so a view of another type under one of these IDs fails at the
 * assignment in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * View binding for R.layout.fragment_advance_protection
 */
public final class FragmentAdvanceProtectionBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout here, so getRoot returns that type and bind's cast requires it.
     */
    private final ConstraintLayout rootView;

    
		@NonNull
		public final LinearLayout funcPopup;
	
		@NonNull
		public final LinearLayout funcSaving;
	
		@NonNull
		public final LinearLayout funcStable;
	
		@NonNull
		public final LinearLayout funcUseCamera;
	
		@NonNull
		public final LinearLayout llHeader;
	

    private FragmentAdvanceProtectionBinding(
        @NonNull ConstraintLayout rootView, 
        
        @NonNull LinearLayout funcPopup,
        
        @NonNull LinearLayout funcSaving,
        
        @NonNull LinearLayout funcStable,
        
        @NonNull LinearLayout funcUseCamera,
        
        @NonNull LinearLayout llHeader
        ) {
        this.rootView = rootView;
        
        this.funcPopup = funcPopup;
        
        this.funcSaving = funcSaving;
        
        this.funcStable = funcStable;
        
        this.funcUseCamera = funcUseCamera;
        
        this.llHeader = llHeader;
        
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    

    /**
     * Takes an explicit parent argument, which may be null; with null and attachToParent false,
     * the root gets no container layout params.
     */
    @NonNull
    public static FragmentAdvanceProtectionBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        View root = inflater.inflate(R.layout.fragment_advance_protection, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null; addView keeps the params
            // built during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdvanceProtectionBinding bind(@NonNull View rootView) {
        int id;
        // The search order is func_popup, func_saving, func_stable, func_use_camera, ll_header.
        // With both func_stable and ll_header missing, the message names func_stable because the
        // block exits there.
        missingId: {
            
            id = R.id.func_popup;
            LinearLayout funcPopup = rootView.findViewById(id);
            if (funcPopup == null) { break missingId; }
            
            id = R.id.func_saving;
            LinearLayout funcSaving = rootView.findViewById(id);
            if (funcSaving == null) { break missingId; }
            
            id = R.id.func_stable;
            LinearLayout funcStable = rootView.findViewById(id);
            if (funcStable == null) { break missingId; }
            
            id = R.id.func_use_camera;
            LinearLayout funcUseCamera = rootView.findViewById(id);
            if (funcUseCamera == null) { break missingId; }
            
            id = R.id.ll_header;
            LinearLayout llHeader = rootView.findViewById(id);
            if (llHeader == null) { break missingId; }
            
            // The root is cast to ConstraintLayout; a root of another type passes every lookup yet
            // fails here.
            return new FragmentAdvanceProtectionBinding((ConstraintLayout) rootView, 
                
                funcPopup,
                
                funcSaving,
                
                funcStable,
                
                funcUseCamera,
                
                llHeader
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
