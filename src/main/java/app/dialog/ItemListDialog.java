/*
 * Shows a list of AppItem entries through SelectedAppAdapter, with one preselected id, a title, a
 * confirm button and a close icon. bindTexts builds the adapter from the builder's items before
 * setupViews attaches the item-click handler to it. On confirm, the adapter's selected id goes
 * into the result map.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.model.AppItem;
import ui.adapter.SelectedAppAdapter;
import app.ui.binding.DialogSelectItemBinding;

import java.util.Arrays;
import java.util.HashMap;

public class ItemListDialog extends BaseDialog<DialogSelectItemBinding, ItemListDialog.Builder> {


    public static class Builder extends BaseDialogBuilder{
        @Override
        public BaseDialog build() {
            return new ItemListDialog(this);
        }
        private int selectedId;
        public Builder setSelectedId(int id){
            selectedId = id;
            return this;
        }

        public interface OnItemSelectedListener {
            void onItemSelected(int index);
        }
        private OnItemSelectedListener onItemSelectedListener;

        private AppItem[] items;
        /**
         * Items must be set before the dialog shows, since bindTexts wraps this array as the
         * adapter's list.
         */
        public Builder setItems(AppItem[] items) {
            this.items = items;
            return this;
        }

    }
    private final Builder args;
    private SelectedAppAdapter adapter;
    public ItemListDialog(){
        this(null);
    }
    public ItemListDialog(Builder builder){
        super(builder);
        this.args = builder;
    }
    /**
     * Forwards the adapter's clicked index to the builder's listener, if one is set.
     */
    private void onItemPicked(int index){
        if(args.onItemSelectedListener != null){
            args.onItemSelectedListener.onItemSelected(index );
        }
    }
    /**
     * Closing by the icon dismisses the dialog without calling the cancel listener.
     */
    private void onCloseClick(View view){
        dismiss();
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
    protected void invokeSubmit(HashMap<String, Object> data) {
        // The result map carries the adapter's selected id under the key "item save".
        data.put("item save", adapter.getSelectedId());
        super.invokeSubmit(data);
    }
    @Override
    protected void setupViews() {
        adapter.setOnItemClickListener(this::onItemPicked);
        binding.imClose.setOnClickListener(this::onCloseClick);
    }
    @Override
    protected void bindTexts() {
        super.bindTexts();
        adapter = new SelectedAppAdapter(getContext(), Arrays.asList(args.items));
        // selectedId defaults to 0 when never set.
        adapter.setSelectedId(args.selectedId);
        binding.rcvData.setAdapter(adapter);
    }
    @Override
    protected DialogSelectItemBinding createBinding() {
        return DialogSelectItemBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void onDestroy() {
        // args is null for a dialog rebuilt through the no-argument constructor, hence the check.
        if (args != null && args.dismissCallback != null) {
            args.dismissCallback.onDismiss();
        }
        super.onDestroy();
    }
}
