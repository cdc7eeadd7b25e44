/*
 * Hosts a builder-configured dialog as a DialogFragment, where a subclass supplies the view
 * binding and the title, confirm and cancel views. onCreateDialog inflates the binding, then runs
 * bindTexts and then setupViews. Both steps can therefore use the binding, and setupViews can use
 * anything bindTexts created. Confirm and cancel clicks reach the builder's listeners through
 * invokeSubmit and invokeCancel, which subclasses override to add data or side effects. onStart
 * applies the window styling and the builder's cancel flags.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import java.util.HashMap;

public abstract class BaseDialog<BD extends ViewBinding, B extends BaseDialogBuilder> extends DialogFragment {

    protected BD binding;
    protected B builder;

    public BaseDialog(B builder) {
        this.builder = builder;
    }

    /**
     * A dialog that the system restores, after a rotation or a restart, comes back through its
     * no-argument constructor without the builder and its listeners, so it closes.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (builder == null) {
            setShowsDialog(false);
            dismiss();
        }
    }
    protected abstract TextView getConfirmView();
    private void onConfirmClick(View view) {
        invokeSubmit(new HashMap<>());
    }
    /**
     * Returns null by default, so no cancel button is wired unless a subclass overrides this.
     */
    protected TextView getCancelView(){
        return null;
    }
    private void onCancelClick(View view) {
        invokeCancel();
    }
    protected TextView getTitleView(){
        return null;
    }

    protected abstract BD createBinding();

    protected void invokeCancel(){
        if (builder.cancelListener != null){
            builder.cancelListener.onAction(this);
        }
    }

    /**
     * Hands the map a subclass has filled to the submit listener. Nothing here dismisses the
     * dialog, so the listener receives the dialog in order to do that itself.
     */
    protected void invokeSubmit(HashMap<String, Object> data){
        if (builder.submitListener != null){
            builder.submitListener.onResult(this, data);
        }
    }
    protected abstract void setupViews();
    protected void bindTexts(){
        if (!TextUtils.isEmpty(builder.title) && getTitleView() != null){
            getTitleView().setText(builder.title);
        }
        // The click handler is attached only when confirmText is non-empty, so a confirm button
        // with no text does nothing when tapped.
        if (!TextUtils.isEmpty(builder.confirmText) && getConfirmView() != null){
            getConfirmView().setText(builder.confirmText);
            getConfirmView().setOnClickListener(this::onConfirmClick);
        }
        if (!TextUtils.isEmpty(builder.cancelText) && getCancelView() != null){
            getCancelView().setText(builder.cancelText);
            getCancelView().setOnClickListener(this::onCancelClick);
        }

    }
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inside this method, this local AlertDialog.Builder hides the builder field.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        binding = createBinding();
        builder.setView(binding.getRoot());
        bindTexts();
        setupViews();
        return builder.create();
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Dims the content behind the dialog by 0.7 and asks for the soft keyboard to be
            // shown.
            params.dimAmount = 0.7f;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
            window.setAttributes(params);
            dialog.setCancelable(builder.cancelable);
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            // The transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The class name is used as tag so the same dialog is never shown twice
        String dialogTag = this.getClass().getSimpleName();
        // The tag argument is ignored. If a fragment tagged with the same class name is already
        // attached, this call does nothing.
        Fragment fragment = manager.findFragmentByTag(dialogTag);
        if (fragment == null) {
            super.show(manager, dialogTag);
        }
    }

}
