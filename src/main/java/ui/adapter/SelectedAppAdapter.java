/*
 * Single-choice list of AppItem entries shown as radio buttons, where the checked row is the one
 * whose id equals selectedId. A click stores the clicked item's id and rebinds every row so that
 * only that row stays checked. It then reports the position to the inherited item click listener.
 */
package ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppItem;
import app.ui.binding.RadioSelectBinding;

import com.applock.lockpro.fingerprint.allapps.R;

import java.util.List;

public class SelectedAppAdapter extends BaseAdapter<AppItem, SelectedAppAdapter.SelectedAppViewHolder> {
    /**
     * Starts at 0, so until setSelectedId is called an item whose id is 0 shows as checked.
     */
    private int selectedId;

    public SelectedAppAdapter(Context context, List<AppItem> list) {
        super(context, list);
    }

    public class SelectedAppViewHolder extends RecyclerView.ViewHolder {
        private final RadioSelectBinding binding;

        public SelectedAppViewHolder(View view) {
            super(view);
            this.binding = RadioSelectBinding.bind(view);
        }

        private void onItemClick(AppItem appItem, int position, View view) {
            SelectedAppAdapter.this.selectedId = appItem.getId();
            // Rebinding all rows is what unchecks the old choice: moving from id 2 to id 5
            // compares every row's id against 5 again.
            SelectedAppAdapter.this.notifyDataSetChanged();
            if (SelectedAppAdapter.this.onItemClickListener != null) {
                SelectedAppAdapter.this.onItemClickListener.onItemClick(position);
            }
        }

        public void bind(AppItem appItem, int position) {
            if (appItem != null) {
                if (!TextUtils.isEmpty(appItem.getLabel())) {
                    this.binding.rdSelect.setText(appItem.getLabel());
                } else {
                    this.binding.rdSelect.setText("");
                }
                this.binding.rdSelect.setChecked(appItem.getId() == SelectedAppAdapter.this.selectedId);
                // The position is captured at bind time, so the listener gets the position the row
                // had when it was last bound.
                this.binding.rdSelect.setOnClickListener(view -> onItemClick(appItem, position, view));
            }
        }
    }

    @Override
    public SelectedAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedAppViewHolder(this.inflater.inflate(R.layout.item_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedAppViewHolder selectedAppViewHolder, int position) {
        selectedAppViewHolder.bind(this.items.get(position), position);
    }

    public int getSelectedId() {
        return this.selectedId;
    }

    public void setSelectedId(int selectedId) {
        // Does not refresh the rows, so call it before the list is bound or notify the adapter
        // afterwards.
        this.selectedId = selectedId;
    }
}
