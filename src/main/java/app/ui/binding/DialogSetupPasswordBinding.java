/*
 * Wraps the password setup dialog layout and exposes its title and positive-action text views. Two
 * lookups by ID in bind must both succeed before the private constructor stores them with the
 * LinearLayout root. The inflate overloads create the view tree and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;

/**
 * View binding for R.layout.dialog_setup_password
 */
public final class DialogSetupPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the view handed to bind, not a child looked up by ID.
     */
    private final LinearLayout rootView;

    
		@NonNull
		public final AppCompatTextView tvPositive;
	
		@NonNull
		public final AppCompatTextView tvTitle;
	

    private DialogSetupPasswordBinding(
        @NonNull LinearLayout rootView, 
        
        @NonNull AppCompatTextView tvPositive,
        
        @NonNull AppCompatTextView tvTitle
        ) {
        this.rootView = rootView;
        
        this.tvPositive = tvPositive;
        
        this.tvTitle = tvTitle;
        
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetupPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetupPasswordBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        // The false argument keeps the inflater from attaching; parent still informs the root's
        // layout params when non-null.
        View root = inflater.inflate(R.layout.dialog_setup_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetupPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Only two checks guard this block: a layout lacking tv_positive throws naming tv_positive
        // without searching for tv_title.
        missingId: {
            
            id = R.id.tv_positive;
            AppCompatTextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) { break missingId; }
            
            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) { break missingId; }
            
            return new DialogSetupPasswordBinding((LinearLayout) rootView, 
                
                tvPositive,
                
                tvTitle
                );
        }
        // Reached only after a break, when id names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
