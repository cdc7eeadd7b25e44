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

import app.lock.core.base.BaseFragment;
import app.camera.AppPrefs;
import app.camera.Constants;
import app.camera.DeviceInfo;
import app.ui.binding.FragmentAppMaskBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;

import java.util.Arrays;

public class AppMaskFragment extends BaseFragment<FragmentAppMaskBinding> {

  private int maskIndex;
  private AppMaskAdapter adapter;

  @Override
  protected int getTitleRes() {
    return R.string.app_mask;
  }

  @Override
  protected void setListeners() {
    binding.tvSave.setOnClickListener(this::onMaskClicked);
  }

  @Override
  protected void initViews() {
    maskIndex = AppPrefs.getInt("setting value app mask", 0);

    AppMaskAdapter adapter = new AppMaskAdapter(getContext(),
        Arrays.asList(Constants.appMaskOptions),
        maskIndex);

    binding.rcvAppMask.setAdapter(adapter);
    this.adapter = adapter;
  }

  private void onMaskClicked(View view) {
    showIconChangedDialog();
  }

  private void showIconChangedDialog() {
    new AlertDialog.Builder(getLifecycleActivity())
        .setTitle(R.string.changed_icon)
        .setMessage(R.string.changed_icon_message)
        .setPositiveButton(R.string.ok, (dialog, which) -> saveAppMask(dialog, which))
        .show();
  }

  private void saveAppMask(DialogInterface dialog, int which) {
    AppPrefs.putInt("setting value app mask", adapter.getSelected());

    if (AntiTheftServiceHelper.getInstance(getLifecycleActivity())
        .isServiceRunning(AntiTheftService.class)) {
      Intent intent = new Intent(getLifecycleActivity(), AntiTheftService.class);
      intent.setAction("update app mask");
      getLifecycleActivity().startService(intent);
    }

    DeviceInfo.logAppMaskChange(getLifecycleActivity(),
        Constants.appMaskOptions[maskIndex].getName(),
        Constants.appMaskOptions[adapter.getSelected()].getName());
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
