/*
 * Shows a title and a confirm button in the DialogSetupPasswordBinding layout, with the base class
 * doing all the wiring. Because there is no cancel view, a tap on confirm sends an empty result
 * map to the submit listener.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.widget.TextView;

import app.ui.binding.DialogSetupPasswordBinding;

import java.util.HashMap;

public class MessageDialog extends BaseDialog<DialogSetupPasswordBinding, MessageDialog.Builder> {


    public static class Builder extends BaseDialogBuilder{
        @Override
        public BaseDialog build() {
            return new MessageDialog(this);
        }

    }
    public MessageDialog(){
        this(null);
    }
    public MessageDialog(Builder builder){
        super(builder);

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

        super.invokeSubmit(data);
    }

    /**
     * No views beyond the title and the confirm button need setup.
     */
    @Override
    protected void setupViews() {

    }

    @Override
    protected void bindTexts() {
        super.bindTexts();
    }
    @Override
    protected DialogSetupPasswordBinding createBinding() {

        return DialogSetupPasswordBinding.inflate(LayoutInflater.from(getContext()));
    }

}
