/*
 * Lists the intruder photos found in app storage and lets the user delete them all, or choose
 * through a list dialog how many wrong password entries count. Each onResume reloads the folder
 * and passes the sorted files to showSelfies, which switches between the list and the no-data
 * view. selfieFiles is the same list object given to the adapter in initViews, and it is only
 * cleared and refilled in place, never reassigned.
 */
package com.zensaro.my_lock.ui.selfie;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseFragment;

import com.applock.lockpro.fingerprint.allapps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.camera.AppPrefs;
import app.camera.Constants;
import app.camera.FileUtils;
import app.camera.PhotoStorage;
import app.dialog.ItemListDialog;
import ui.adapter.SelfieAdapter;
import app.ui.binding.FragmentIntruderSelfieBinding;

public class IntruderSelfieFragment extends BaseFragment<FragmentIntruderSelfieBinding> {
    private SelfieAdapter adapter;
    private List<File> selfieFiles = new ArrayList<>();

    @Override
    protected int getTitleResId() {
        return R.string.intruder_selfie;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        adapter = new SelfieAdapter(getActivity(), selfieFiles);
        binding.rcvData.setAdapter(adapter);
    }

    @Override
    protected FragmentIntruderSelfieBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIntruderSelfieBinding.inflate(inflater, container, false);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_selfie, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_incorrect_password) {
            new ItemListDialog.Builder()
                    .setItems(Constants.INCORRECT_ENTRY_OPTIONS)
                    .setSelectedId(AppPrefs.getInt("intruder selfie entries", 3))
                    .setTitle(getString(R.string.incorrect_password_entries))
                    .setConfirmButton(getString(R.string.save), (dialog, data) -> {
                        AppPrefs.putInt("intruder selfie entries",
                                (Integer) data.get("item save"));
                        dialog.dismiss();
                    }).build()
                    .show(getChildFragmentManager(), ItemListDialog.class.getName());
            return true;
        } else if (itemId == R.id.action_empty){
            clearSelfies();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        File[] files = PhotoStorage.getIntruderSelfies(getContext());

        // A null or empty folder shows the no-data view.
        if (files != null && files.length != 0) {
            showSelfies(FileUtils.sortFiles(files, true));
        } else {
            showSelfies(new ArrayList<>());
        }
    }

    private void clearSelfies() {
        // Deletes only the files currently listed, then empties the list and shows the no-data
        // view without rereading the folder.
        for (File file : selfieFiles) {
            file.delete();
        }

        selfieFiles.clear();
        adapter.notifyDataSetChanged();
        binding.tvNodata.setVisibility(View.VISIBLE);
        binding.rcvData.setVisibility(View.GONE);
    }

    private void showSelfies(List<File> files) {
        // Visibility is decided from the incoming files before the list is refilled. Callers pass
        // a non-null list, which addAll below requires.
        if ((files == null) || (files.size() == 0)) {
            binding.tvNodata.setVisibility(View.VISIBLE);
            binding.rcvData.setVisibility(View.GONE);
        } else {
            binding.tvNodata.setVisibility(View.GONE);
            binding.rcvData.setVisibility(View.VISIBLE);
        }

        selfieFiles.clear();
        // notifyDataSetChanged after the in-place refill makes the adapter redraw from the updated
        // list.
        selfieFiles.addAll(files);
        adapter.notifyDataSetChanged();
    }
}
