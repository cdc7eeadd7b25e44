/*
 * Shows rows of saved photo files, each loaded by path with Glide. Each row also shows a capture
 * time and an entered PIN taken from the file name. Tapping a row opens its file through
 * PhotoStorage.
 */
package ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.DateFormatter;
import app.camera.PhotoStorage;
import app.ui.binding.SelfieCardBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class SelfieAdapter extends BaseAdapter<File, SelfieAdapter.SelfieViewHolder> {
    public SelfieAdapter(Context context, List<File> list) {
        super(context, list);
    }

    @Override
    public SelfieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelfieViewHolder(this.inflater.inflate(R.layout.item_img_selfie, parent, false));
    }

    @Override
    public void onBindViewHolder(SelfieViewHolder selfieViewHolder, int position) {
        selfieViewHolder.bind(this.items.get(position));
    }

    public class SelfieViewHolder extends RecyclerView.ViewHolder {
        private SelfieCardBinding binding;

        public SelfieViewHolder(View view) {
            super(view);
            this.binding = SelfieCardBinding.bind(view);
        }

        private void onImageClick(File file, View view) {
            // An exception while opening is printed and goes no further than this click handler,
            // so the list stays as it is.
            try {
                PhotoStorage.openFile(SelfieAdapter.this.context, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void bind(File file) {
            if (file != null) {
                Glide.with(this.binding.imSelfie).load(file.getPath()).into(this.binding.imSelfie);
                // Both extensions are removed wherever they occur in the name, not only at its
                // end.
                String name = file.getName().replace(".jpg", "").replace(".png", "");
                // A recycled row shows nothing of the previous photo where this name has no time
                // or PIN.
                this.binding.tvTime.setText("");
                this.binding.tvPin.setText("");
                if (!TextUtils.isEmpty(name)) {
                    // Underscore-separated parts: the second is the capture time, the third the entered PIN
                    String[] parts = name.split("_");
                    // A time part that is not numeric is ignored.
                    if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                        try {
                            this.binding.tvTime.setText(DateFormatter.formatDate(Long.parseLong(parts[1]), "yyyy-MM-dd HH:mm:ss"));
                        } catch (Exception ignored) {
                        }
                    }
                    // A name with no underscore yields a single part, so neither time nor PIN is
                    // shown.
                    if (parts.length > 2 && !TextUtils.isEmpty(parts[2])) {
                        TextView textView = this.binding.tvPin;
                        // The PIN is passed as the format argument of the pin_incorrect string
                        // resource.
                        textView.setText(textView.getContext().getString(R.string.pin_incorrect, parts[2]));
                    }
                }
                // Set on every bind so that a recycled row opens its current file, not the one it
                // showed before.
                this.itemView.setOnClickListener(view -> onImageClick(file, view));
            }
        }
    }
}
