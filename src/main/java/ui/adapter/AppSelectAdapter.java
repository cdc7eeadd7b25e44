package ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.InstalledApp;
import app.ui.binding.AppItemBinding;

import com.applock.lockpro.fingerprint.allapps.R;

import java.util.List;

/**
 * Selection state lives on each InstalledApp, so it survives row recycling and is read back on every
 * bind.
 */
public class AppSelectAdapter extends BaseAdapter<InstalledApp, AppSelectAdapter.AppViewHolder> {
    private OnAppSelectListener selectionListener;
    /**
     * This is the same list the base class stores as items, so both fields always index the same
     * entries.
     */
    private List<InstalledApp> apps;
    private PackageManager packageManager;

    public AppSelectAdapter(Context context, List<InstalledApp> list) {
        super(context, list);
        this.apps = list;
        this.packageManager = context.getPackageManager();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        private AppItemBinding binding;

        public AppViewHolder(View view) {
            super(view);
            this.binding = AppItemBinding.bind(view);
        }

        /**
         * The checkbox has already toggled itself, so only the model is flipped here, and the
         * listener is told which way it went.
         */
        private void onCheckChanged(InstalledApp appInfo, View view) {
            appInfo.setSelected(!appInfo.isSelected());
            if (AppSelectAdapter.this.selectionListener != null) {
                if (appInfo.isSelected()) {
                    AppSelectAdapter.this.selectionListener.onItemSelected(getAdapterPosition());
                } else {
                    AppSelectAdapter.this.selectionListener.onItemDeselected(getAdapterPosition());
                }
            }
        }

        /**
         * A row tap toggles the checkbox, then goes on as a tap on the checkbox does.
         */
        private void onRowClick(InstalledApp appInfo, View view) {
            this.binding.cbSelect.setChecked(!this.binding.cbSelect.isChecked());
            onCheckChanged(appInfo, view);
        }

        /**
         * A null item leaves the previous row's text, icon and listeners in place. An empty name
         * clears the previous row's.
         */
        public void bind(InstalledApp appInfo) {
            if (appInfo != null) {
                if (!TextUtils.isEmpty(appInfo.getLabel())) {
                    this.binding.tvAppname.setText(appInfo.getLabel());
                } else {
                    this.binding.tvAppname.setText("");
                }
                this.binding.imIcon.setImageDrawable(appInfo.getAppInfo().loadIcon(AppSelectAdapter.this.packageManager));
                this.binding.cbSelect.setChecked(appInfo.isSelected());
                this.binding.cbSelect.setOnClickListener(view -> onCheckChanged(appInfo, view));
                this.itemView.setOnClickListener(view -> onRowClick(appInfo, view));
            }
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(this.inflater.inflate(R.layout.item_app_select, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, int position) {
        appViewHolder.bind(this.items.get(position));
        // Repeats the checkbox state that bind has already set.
        appViewHolder.binding.cbSelect.setChecked(this.apps.get(position).isSelected());
    }

    public void setSelectionListener(OnAppSelectListener onAppSelectListener) {
        this.selectionListener = onAppSelectListener;
    }

    public interface OnAppSelectListener {
        void onItemDeselected(int position);

        void onItemSelected(int position);
    }
}
