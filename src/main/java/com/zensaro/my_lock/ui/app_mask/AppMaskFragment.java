/*
 * Lets the user pick an app mask from Constants.APP_MASKS, with the list preselected from the
 * stored "setting value app mask" preference. Save opens a confirmation dialog, and only its OK
 * button writes the adapter's selection back to preferences. On OK it also sends an update action
 * to the anti-theft service if that service is running, and logs the old and new mask names.
 * maskIndex keeps the last saved value so the next save logs the right previous mask.
 */
package com.zensaro.my_lock.ui.app_mask;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BaseFragment;
import app.camera.AppPrefs;
import app.camera.Constants;
import app.camera.DeviceInfo;
import app.ui.binding.FragmentAppMaskBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;

import java.util.Arrays;

public class AppMaskFragment extends BaseFragment<FragmentAppMaskBinding> {

  /**
   * The same value is used as an item id inside the adapter and as an index into
   * Constants.APP_MASKS here, so each mask's id must equal its position in that array.
   */
  private int maskIndex;
  private AppMaskAdapter adapter;

  @Override
  protected int getTitleResId() {
    return R.string.app_mask;
  }

  @Override
  protected void initData() {
    binding.tvSave.setOnClickListener(this::onSaveClicked);
  }

  @Override
  protected void initViews() {
    // Falls back to 0 when nothing has been saved yet.
    maskIndex = AppPrefs.getInt("setting value app mask", 0);

    AppMaskAdapter adapter = new AppMaskAdapter(getContext(),
        Arrays.asList(Constants.APP_MASKS),
        maskIndex);

    binding.rcvAppMask.setAdapter(adapter);
    // Kept so saveAppMask can read the user's current choice.
    this.adapter = adapter;
  }

  private void onSaveClicked(View view) {
    showIconChangedDialog();
  }

  private void showIconChangedDialog() {
    // Nothing is stored until OK is pressed; closing the dialog any other way leaves the
    // preference unchanged.
    new AlertDialog.Builder(getActivity())
        .setTitle(R.string.changed_icon)
        .setMessage(R.string.changed_icon_message)
        .setPositiveButton(R.string.ok, (dialog, which) -> saveAppMask(dialog, which))
        .show();
  }

  private void saveAppMask(DialogInterface dialog, int which) {
    AppPrefs.putInt("setting value app mask", adapter.getSelected());

    // The update intent goes out only when the service is running.
    if (AntiTheftServiceHelper.getInstance(getActivity())
        .isServiceRunning(AntiTheftService.class)) {
      Intent intent = new Intent(getActivity(), AntiTheftService.class);
      intent.setAction("update app mask");
      getActivity().startService(intent);
    }

    // This reads maskIndex before it is overwritten below, so the log gets the previous and the
    // new name. For example, with 0 saved and 2 picked, it logs the names of masks 0 and 2, and
    // maskIndex then becomes 2.
    DeviceInfo.logAppMaskChange(getActivity(),
        Constants.APP_MASKS[maskIndex].getName(),
        Constants.APP_MASKS[adapter.getSelected()].getName());
    maskIndex = adapter.getSelected();
  }

  @Override
  protected FragmentAppMaskBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    return FragmentAppMaskBinding.inflate(inflater, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }
}
