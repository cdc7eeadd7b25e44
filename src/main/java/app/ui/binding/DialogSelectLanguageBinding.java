/*
 * Gives typed access to the language dialog's list and its two buttons. The layout root and three
 * children found by ID are held in final fields. inflate creates the tree and bind resolves it,
 * throwing when a required child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * View binding for R.layout.dialog_select_language
 */
public final class DialogSelectLanguageBinding implements ViewBinding {
    private final LinearLayout rootView;

    
		/**
		 * Typed as ListView, so it takes a ListAdapter.
		 */
		@NonNull
		public final ListView rcvData;
	
		@NonNull
		public final Button tvCancel;
	
		@NonNull
		public final Button tvOk;
	

    private DialogSelectLanguageBinding(
        @NonNull LinearLayout rootView, 
        
        @NonNull ListView rcvData,
        
        @NonNull Button tvCancel,
        
        @NonNull Button tvOk
        ) {
        this.rootView = rootView;
        
        this.rcvData = rcvData;
        
        this.tvCancel = tvCancel;
        
        this.tvOk = tvOk;
        
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectLanguageBinding inflate(LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectLanguageBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        // Inflated detached, with parent used only for layout params; attaching, if requested,
        // happens next.
        View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run rcv_data, tv_cancel, tv_ok. id holds the current one, so a missing tv_cancel
        // stops the search before tv_ok and the exception names tv_cancel.
        missingId: {
            
            id = R.id.rcv_data;
            ListView rcvData = rootView.findViewById(id);
            if (rcvData == null) { break missingId; }
            
            id = R.id.tv_cancel;
            Button tvCancel = rootView.findViewById(id);
            if (tvCancel == null) { break missingId; }
            
            id = R.id.tv_ok;
            Button tvOk = rootView.findViewById(id);
            if (tvOk == null) { break missingId; }
            
            return new DialogSelectLanguageBinding((LinearLayout) rootView, 
                
                rcvData,
                
                tvCancel,
                
                tvOk
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended, for example a message
        // ending in id/tv_ok when that button is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
