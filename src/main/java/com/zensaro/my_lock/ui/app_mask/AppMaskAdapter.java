/*
 * Shows a list of app masks, each with an icon, a name and a radio button, and tracks which mask
 * is selected by its id. Tapping a row records that row's id as the selection and rebinds every
 * row, so each radio button is checked again against the new id. The adapter only holds the choice
 * in memory; the hosting fragment reads it through getSelected when the user saves.
 */
package com.zensaro.my_lock.ui.app_mask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.BaseAdapter;
import app.lock.core.model.AppMaskItem;
import app.ui.binding.RadioItemBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class AppMaskAdapter extends BaseAdapter<AppMaskItem, AppMaskAdapter.AppMaskViewHolder> {

  /**
   * An item id, not a list position; bind compares it with each item's getId().
   */
  private int selected;

  public AppMaskAdapter(Context context, List<AppMaskItem> list, int selected) {
    super(context, list);
    this.selected = selected;
  }

  public int getSelected() {
    return selected;
  }

  @Override
  public void onBindViewHolder(@NonNull AppMaskViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public AppMaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    RadioItemBinding binding =
        RadioItemBinding.bind(LayoutInflater.from(context)
            .inflate(R.layout.item_app_mask, parent, false));
    return new AppMaskViewHolder(binding);
  }

  public class AppMaskViewHolder extends RecyclerView.ViewHolder {

    private RadioItemBinding binding;

    public AppMaskViewHolder(@NonNull RadioItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public void bind(AppMaskItem item) {
      Glide.with(context).load(item.getIcon()).into(binding.imvIcon);
      binding.tvName.setText(item.getName());
      // The checked state comes from the shared id rather than being stored per row, so a recycled
      // holder always shows the current selection.
      binding.rb.setChecked(item.getId() == selected);
      binding.container.setOnClickListener(v -> onItemClicked(item, v));
    }

    private void onItemClicked(AppMaskItem item, View v) {
      selected = item.getId();
      // Rebinds all rows so the previously checked radio clears and the tapped one turns on.
      notifyDataSetChanged();
    }
  }
}
