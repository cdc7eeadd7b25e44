/*
 * Shows each theme drawable resource id as a row with a preview image and a radio button, and
 * tracks which id is selected. The creating screen passes in the stored id. Tapping a row stores
 * that row's id in selectedTheme and rebinds every row, so only rows whose id equals it are
 * checked. The caller reads the choice back through getSelectedTheme.
 */
package com.zensaro.my_lock.ui.theme_app_lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThemeItemBinding;
import ui.adapter.BaseAdapter;

import com.applock.lockpro.fingerprint.allapps.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ThemeAdapter extends BaseAdapter<Integer, RecyclerView.ViewHolder> {

    /**
     * Resource id of the chosen theme, shared by all view holders; if it matches no item, no row
     * is checked.
     */
    private int selectedTheme;

    public ThemeAdapter(Context context, List<Integer> items, int selectedTheme) {
        super(context, items);
        this.selectedTheme = selectedTheme;
    }

    public int getSelectedTheme() {
        return selectedTheme;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThemeItemBinding binding = ThemeItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_theme_lock, parent, false));
        return new ThemeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThemeViewHolder) holder).bindTheme(items.get(position));
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        private ThemeItemBinding binding;

        public ThemeViewHolder(ThemeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void selectTheme(Integer theme, View view) {
            // Rebinding the whole list is what clears the previously checked radio button, because
            // each row sets its check state only in bindTheme.
            selectedTheme = theme;
            ThemeAdapter.this.notifyDataSetChanged();
        }

        public void bindTheme(Integer item) {
            Glide.with(context).load(item).apply(new RequestOptions().override(150, 300)).into(binding.imvTheme);
            binding.rb.setChecked((item == selectedTheme));
            // The first theme shows no pattern preview
            binding.imPattern.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            binding.layout.setOnClickListener(v -> selectTheme(item, v));
        }
    }
}
