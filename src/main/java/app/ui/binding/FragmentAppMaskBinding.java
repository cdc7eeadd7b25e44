/*
 * Binds the app mask screen, a FrameLayout root with a RecyclerView list and a save text view.
 * inflate creates the tree, and bind resolves the two children by ID, returning a binding only
 * when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * View binding for R.layout.fragment_app_mask
 */
public final class FragmentAppMaskBinding implements ViewBinding {
    /**
     * A FrameLayout; bind casts the passed root to this type after both lookups.
     */
    private final FrameLayout rootView;

    
		@NonNull
		public final RecyclerView rcvAppMask;
	
		@NonNull
		public final AppCompatTextView tvSave;
	

    private FragmentAppMaskBinding(
        @NonNull FrameLayout rootView, 
        
        @NonNull RecyclerView rcvAppMask,
        
        @NonNull AppCompatTextView tvSave
        ) {
        this.rootView = rootView;
        
        this.rcvAppMask = rcvAppMask;
        
        this.tvSave = tvSave;
        
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    

    @NonNull
    public static FragmentAppMaskBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        // Not attached by the inflater; the optional addView below performs that step and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_app_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached; findViewById searches the root and its
        // descendants, so attaching does not change what it finds.
        return bind(root);
    }

    @NonNull
    public static FragmentAppMaskBinding bind(@NonNull View rootView) {
        int id;
        // rcvAppMask is searched before tvSave. If rcvAppMask is absent, id keeps R.id.rcvAppMask
        // and tvSave is not searched.
        missingId: {
            
            id = R.id.rcvAppMask;
            RecyclerView rcvAppMask = rootView.findViewById(id);
            if (rcvAppMask == null) { break missingId; }
            
            id = R.id.tvSave;
            AppCompatTextView tvSave = rootView.findViewById(id);
            if (tvSave == null) { break missingId; }
            
            return new FragmentAppMaskBinding((FrameLayout) rootView, 
                
                rcvAppMask,
                
                tvSave
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name of the absent view, not its numeric value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
