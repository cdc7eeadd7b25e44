/*
 * Keeps typed references to the views of the permission dialog layout. Both inflate overloads end
 * in bind, which looks up four child views by ID under the given root and passes them with the
 * root to the private constructor. Callers holding an already inflated view call bind directly.
 * All fields are final, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.applock.lockpro.fingerprint.allapps.R;

/**
 * View binding for R.layout.dialog_ask_permission_lock
 */
public final class DialogAskPermissionBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootView;

    
		@NonNull
		public final LottieAnimationView imgCongratulations;
	
		@NonNull
		public final TextView tvContent;
	
		@NonNull
		public final TextView tvPositive;
	
		@NonNull
		public final TextView tvTitle;
	

    private DialogAskPermissionBinding(
        @NonNull LinearLayout rootView, 
        
        @NonNull LottieAnimationView imgCongratulations,
        
        @NonNull TextView tvContent,
        
        @NonNull TextView tvPositive,
        
        @NonNull TextView tvTitle
        ) {
        this.rootView = rootView;
        
        this.imgCongratulations = imgCongratulations;
        
        this.tvContent = tvContent;
        
        this.tvPositive = tvPositive;
        
        this.tvTitle = tvTitle;
        
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAskPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAskPermissionBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        // The parent is passed so the inflater can give the root layout params that fit that
        // parent; with false it is not attached here, and the addView below does that step when
        // asked.
        View root = inflater.inflate(R.layout.dialog_ask_permission_lock, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAskPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out at the first null
        // leaves id on the missing view. Example: if tv_content is absent, id is R.id.tv_content
        // and tv_positive and tv_title are never searched.
        missingId: {
            
            id = R.id.img_congratulations;
            LottieAnimationView imgCongratulations = rootView.findViewById(id);
            if (imgCongratulations == null) { break missingId; }
            
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) { break missingId; }
            
            id = R.id.tv_positive;
            TextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) { break missingId; }
            
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) { break missingId; }
            
            return new DialogAskPermissionBinding((LinearLayout) rootView, 
                
                imgCongratulations,
                
                tvContent,
                
                tvPositive,
                
                tvTitle
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
