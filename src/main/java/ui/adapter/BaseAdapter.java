/*
 * Shared base for the RecyclerView adapters: it stores the context, the item list and a
 * LayoutInflater for subclasses, and reports the list's size as the item count.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> items = new ArrayList<>();
    public Context context;
    public OnItemClickListener onItemClickListener;
    public final LayoutInflater inflater;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        // The caller's list is kept as given, so later changes to it show up once the adapter is
        // notified.
        this.items = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onViewRecycled(VH vh) {
        super.onViewRecycled(vh);
    }
}
