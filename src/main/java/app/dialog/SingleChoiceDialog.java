/*
 * Lets the user pick an app language from DeviceInfo's names in a single-choice list, preselecting
 * the one that matches the stored language code. Row clicks only record the position. On confirm,
 * the submit listener runs first, and then the code at that index is stored through
 * DeviceInfo.setLanguage. A cancel button is wired when the builder gives cancel text.
 */
package app.dialog;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.applock.lockpro.fingerprint.allapps.R;

import app.camera.DeviceInfo;
import app.ui.binding.DialogSelectLanguageBinding;

import java.util.HashMap;

public class SingleChoiceDialog extends BaseDialog<DialogSelectLanguageBinding, SingleChoiceDialog.Builder> {
    public static class Builder extends BaseDialogBuilder{
        @Override
        public BaseDialog build() {
            return new SingleChoiceDialog(this);
        }
    }
    public SingleChoiceDialog(){
        this(null);
    }
    public SingleChoiceDialog(Builder builder){
        super(builder);
    }
    private ArrayAdapter adapter;
    /**
     * Index into DeviceInfo.languageCodes. It stays 0 when the stored code matches none of them,
     * so the first row is checked.
     */
    private int selectedIndex;

    private void onItemClick(AdapterView<?> parent, View view, int position, long id){
        selectedIndex = position;
    }

    @Override
    protected TextView getCancelView() {
        return binding.tvCancel;
    }

    @Override
    protected TextView getConfirmView() {
        return binding.tvOk;
    }

    @Override
    protected void invokeSubmit(HashMap<String, Object> data) {
        super.invokeSubmit(data);
        // The submit listener has already run by this point, so it runs before the new code is
        // stored.
        DeviceInfo.setLanguage(getContext(), DeviceInfo.languageCodes[selectedIndex]);
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void bindTexts() {
        super.bindTexts();
        String currentLanguage = DeviceInfo.getLanguage(getContext());
        for(int i=0;i < DeviceInfo.languageCodes.length; ++i){
            if(currentLanguage.equals(DeviceInfo.languageCodes[i])){
                selectedIndex = i;
                break;
            }
        }
        // Overrides getView to set the text and check-mark colors on every row it returns,
        // including recycled ones.
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, DeviceInfo.languageNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                CheckedTextView textView = (CheckedTextView) v;
                textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                textView.setCheckMarkTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.color_2D9CFF)));
                return v;
            }
        };
        binding.rcvData.setAdapter(adapter);
        binding.rcvData.setDividerHeight(0);
        // Choice mode is set before setItemChecked so that the preselected row shows as checked.
        binding.rcvData.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.rcvData.setItemChecked(selectedIndex, true);
        binding.rcvData.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected DialogSelectLanguageBinding createBinding() {
        return DialogSelectLanguageBinding.inflate(LayoutInflater.from(getContext()));
    }

}
