/*
 * Shows a seekbar for the sound level, starting from the stored value, and on confirm passes its
 * progress to the submit listener under soundKey.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.camera.AppPrefs;
import app.ui.binding.DialogSoundBinding;

import java.util.HashMap;

public class SoundDialog extends BaseDialog<DialogSoundBinding, BaseDialogBuilder> {
    /**
     * Public key under which invokeSubmit puts the seekbar progress into the result map.
     */
    public static String soundKey = "set sound";


    /**
     * Passes a null builder, so the dialog closes as it is created unless one is assigned before
     * that.
     */
    protected SoundDialog() {
        super(null);
    }
    /**
     * Closes the dialog without calling the cancel listener.
     */
    private void onCloseClick(View view) {
        this.dismiss();
    }
    @Override
    protected TextView getConfirmView() {
        return binding.tvPositive;
    }
    @Override
    protected TextView getTitleView() {
        return binding.tvTitle;
    }
    @Override
    protected void invokeSubmit(HashMap hashMap) {
        hashMap.put(soundKey, binding.seekbarSound.getProgress());
        super.invokeSubmit(hashMap);
    }

    @Override
    protected void setupViews() {
        binding.imClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void bindTexts() {
        super.bindTexts();
        // Reads the preference "setting value sound", with 50 passed to AppPrefs as the fallback
        // value.
        binding.seekbarSound.setProgress(AppPrefs.getInt("setting value sound", 50));
    }


    @Override
    protected DialogSoundBinding createBinding() {
        return DialogSoundBinding.inflate(LayoutInflater.from(getContext()));
    }


}
