/*
 * Binds the four child views of the item selection dialog, among them a RecyclerView, to typed
 * final fields. inflate builds the view tree from the layout and hands its root to bind. bind
 * finds each child by ID, in the order the fields are declared, and fails fast on the first one
 * that is absent. The root must be a LinearLayout, since bind casts it after all lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * View binding for R.layout.dialog_select_item
 */
public final class DialogSelectItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    
		@NonNull
		public final AppCompatImageView imClose;
	
		@NonNull
		public final RecyclerView rcvData;
	
		@NonNull
		public final AppCompatTextView tvPositive;
	
		@NonNull
		public final AppCompatTextView tvTitle;
	

    private DialogSelectItemBinding(
        @NonNull LinearLayout rootView, 
        
        @NonNull AppCompatImageView imClose,
        
        @NonNull RecyclerView rcvData,
        
        @NonNull AppCompatTextView tvPositive,
        
        @NonNull AppCompatTextView tvTitle
        ) {
        this.rootView = rootView;
        
        this.imClose = imClose;
        
        this.rcvData = rcvData;
        
        this.tvPositive = tvPositive;
        
        this.tvTitle = tvTitle;
        
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectItemBinding inflate(LayoutInflater inflater) {
        // With no parent the inflater ignores the root's layout_ attributes from XML; whoever adds
        // the view later supplies the params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectItemBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        View root = inflater.inflate(R.layout.dialog_select_item, parent, false);
        if (attachToParent) {
            // Attaching here instead of inside inflate keeps a single path into bind; with
            // attachToParent true, a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through break skips the constructor and falls to the exception below;
        // reaching return means every required view was found.
        missingId: {
            
            id = R.id.im_close;
            AppCompatImageView imClose = rootView.findViewById(id);
            if (imClose == null) { break missingId; }
            
            id = R.id.rcv_data;
            RecyclerView rcvData = rootView.findViewById(id);
            if (rcvData == null) { break missingId; }
            
            id = R.id.tv_positive;
            AppCompatTextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) { break missingId; }
            
            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) { break missingId; }
            
            return new DialogSelectItemBinding((LinearLayout) rootView, 
                
                imClose,
                
                rcvData,
                
                tvPositive,
                
                tvTitle
                );
        }
        // Turns the numeric ID into its resource name so the message shows which layout entry is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
