/*
 * Binds the sound dialog, whose children include an IndicatorSeekBar and a LinearLayout container
 * plus close and positive controls. inflate produces the tree from the layout. bind looks up five
 * children by ID in declaration order, and the constructor stores them in final public fields next
 * to the LinearLayout root. A missing child stops binding with an exception naming it, so no
 * half-filled binding is returned.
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
import androidx.viewbinding.ViewBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * View binding for R.layout.dialog_sound
 */
public final class DialogSoundBinding implements ViewBinding {
    private final LinearLayout rootView;

    
		@NonNull
		public final AppCompatImageView imClose;
	
		@NonNull
		public final LinearLayout llSeekbar;
	
		/**
		 * If the view under seekbar_sound is not an IndicatorSeekBar, the assignment in bind
		 * throws ClassCastException.
		 */
		@NonNull
		public final IndicatorSeekBar seekbarSound;
	
		@NonNull
		public final AppCompatTextView tvPositive;
	
		@NonNull
		public final AppCompatTextView tvTitle;
	

    private DialogSoundBinding(
        @NonNull LinearLayout rootView, 
        
        @NonNull AppCompatImageView imClose,
        
        @NonNull LinearLayout llSeekbar,
        
        @NonNull IndicatorSeekBar seekbarSound,
        
        @NonNull AppCompatTextView tvPositive,
        
        @NonNull AppCompatTextView tvTitle
        ) {
        this.rootView = rootView;
        
        this.imClose = imClose;
        
        this.llSeekbar = llSeekbar;
        
        this.seekbarSound = seekbarSound;
        
        this.tvPositive = tvPositive;
        
        this.tvTitle = tvTitle;
        
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSoundBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSoundBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
        ) {
        // Layout params come from parent when it is non-null, but attaching waits for the check
        // below.
        View root = inflater.inflate(R.layout.dialog_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSoundBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups run in the order im_close, ll_seekbar, seekbar_sound, tv_positive,
        // tv_title. The first one that returns null breaks out with id set to it, and the later
        // ones are skipped.
        missingId: {
            
            id = R.id.im_close;
            AppCompatImageView imClose = rootView.findViewById(id);
            if (imClose == null) { break missingId; }
            
            id = R.id.ll_seekbar;
            LinearLayout llSeekbar = rootView.findViewById(id);
            if (llSeekbar == null) { break missingId; }
            
            id = R.id.seekbar_sound;
            IndicatorSeekBar seekbarSound = rootView.findViewById(id);
            if (seekbarSound == null) { break missingId; }
            
            id = R.id.tv_positive;
            AppCompatTextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) { break missingId; }
            
            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) { break missingId; }
            
            // The cast to LinearLayout runs last, after every child is found.
            return new DialogSoundBinding((LinearLayout) rootView, 
                
                imClose,
                
                llSeekbar,
                
                seekbarSound,
                
                tvPositive,
                
                tvTitle
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the entry name, for instance ending in
        // id/seekbar_sound when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
