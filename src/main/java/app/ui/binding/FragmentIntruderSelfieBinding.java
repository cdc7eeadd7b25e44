/*
 * Binds the intruder selfie screen, whose ConstraintLayout root holds a ProgressBar, a
 * RecyclerView and a text view. inflate produces the tree, and bind looks up the three children by
 * ID, storing them in final fields or throwing when one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * View binding for R.layout.fragment_intruder_selfie
 */
public final class FragmentIntruderSelfieBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    
		/**
		 * Fields are set once in the constructor and never reassigned.
		 */
		@NonNull
		public final ProgressBar prgLoading;
	
		@NonNull
		public final RecyclerView rcvData;
	
		@NonNull
		public final AppCompatTextView tvNodata;
	

    private FragmentIntruderSelfieBinding(
        @NonNull ConstraintLayout rootView, 
        
        @NonNull ProgressBar prgLoading,
        
        @NonNull RecyclerView rcvData,
        
        @NonNull AppCompatTextView tvNodata
        ) {
        this.rootView = rootView;
        
        this.prgLoading = prgLoading;
        
        this.rcvData = rcvData;
        
        this.tvNodata = tvNodata;
        
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    

    /**
     * parent may be null only when attachToParent is false.
     */
    @NonNull
    public static FragmentIntruderSelfieBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        View root = inflater.inflate(R.layout.fragment_intruder_selfie, parent, false);
        // Attaching is done here rather than by the inflater. With attach set, the inflater would
        // return the parent rather than the layout root, and bind must receive the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntruderSelfieBinding bind(@NonNull View rootView) {
        int id;
        // Checks run prg_loading, rcv_data, tv_nodata. When several are missing, id ends on the
        // first; for example, prg_loading present and both others absent gives R.id.rcv_data.
        missingId: {
            
            id = R.id.prg_loading;
            ProgressBar prgLoading = rootView.findViewById(id);
            if (prgLoading == null) { break missingId; }
            
            id = R.id.rcv_data;
            RecyclerView rcvData = rootView.findViewById(id);
            if (rcvData == null) { break missingId; }
            
            id = R.id.tv_nodata;
            AppCompatTextView tvNodata = rootView.findViewById(id);
            if (tvNodata == null) { break missingId; }
            
            return new FragmentIntruderSelfieBinding((ConstraintLayout) rootView, 
                
                prgLoading,
                
                rcvData,
                
                tvNodata
                );
        }
        // Builds the message from the resource entry name, such as one ending in id/tv_nodata.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
