/*
 * Shows installed apps in a paged, searchable list where tapping a row locks or unlocks that app,
 * and a toolbar button switches the Kidzone service on or off. initData reads the locked packages
 * and the "enable kidzone" flag from AppPrefs, binds one adapter to visibleApps and loads the apps
 * asynchronously. Search input is debounced and rebuilds filteredApps, and scrolling to the bottom
 * adds the next 15-item page. Lock and Kidzone actions run as callbacks passed to the host
 * activity's usage-access and overlay requests. A local "receiver new app" broadcast reruns
 * initData.
 */
package com.zensaro.my_lock.ui.all_app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.AppSelectAdapter;
import app.ui.BaseFragment;
import app.loader.AppLoader;
import app.model.InstalledApp;
import app.camera.AppInfoUtils;
import app.camera.AppPrefs;
import app.camera.DeviceInfo;
import io.reactivex.disposables.Disposable;
import app.ui.binding.KidzoneBinding;

import com.applock.lockpro.fingerprint.allapps.R;
import com.zensaro.my_lock.service.AntiTheftService;
import com.zensaro.my_lock.service.AntiTheftServiceHelper;

import java.util.ArrayList;
import java.util.List;

public class AllAppFragment extends BaseFragment<KidzoneBinding> {

    public AppSelectAdapter adapter;
    /**
     * allApps holds every loaded app, filteredApps the ones matching the search, and visibleApps
     * the part of filteredApps shown so far, which the adapter draws from.
     */
    private List<InstalledApp> allApps = new ArrayList<>();
    private List<InstalledApp> filteredApps = new ArrayList<>();
    private List<InstalledApp> visibleApps = new ArrayList<>();
    /**
     * Mirrors the "enable kidzone" preference; it is read in initData and written by
     * setKidzoneEnabled.
     */
    private boolean kidzoneEnabled;
    /**
     * Null until onCreateOptionsMenu runs, and setKidzoneEnabled dereferences it.
     */
    private MenuItem saveMenuItem;
    /**
     * Packages added by lockApp; unlockApp checks it to clear the tapped row's selected flag.
     */
    private ArrayList<String> selectedPackages = new ArrayList<>();
    /**
     * Rebuilt in initData with one item per stored locked package, each with only its package name
     * set.
     */
    private List<InstalledApp> savedPackages = new ArrayList<>();

    private String searchQuery = "";
    /**
     * A Handler with no arguments binds to the looper of the thread that constructs it, so the
     * debounced search runs on that thread.
     */
    private Handler searchHandler = new Handler();
    private Runnable searchRunnable = this::runSearch;

    /**
     * A zero-based page index: page n shows filteredApps indices below pageSize * (n + 1).
     */
    private int currentPage = 0;
    private int pageSize = 15;

    @Override
    protected KidzoneBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return KidzoneBinding.inflate(inflater, container, false);
    }

    @Override
    protected int getTitleResId() {
        return R.string.app_name;
    }
    /**
     * Any broadcast it receives reloads the whole screen through initData; it is registered in
     * initViews and unregistered in onDestroy.
     */
    private BroadcastReceiver appReceiver = new BroadcastReceiver() {
        public void onReceive(Context ctx, Intent intent) {
            initData();
        }
    };

    private void runSearch() {
        filterApps(searchQuery);
    }

    /**
     * Each call cancels the pending search and schedules a new one 500 ms later, so typing "abc"
     * quickly filters once, for "abc", after the last key.
     */
    private void scheduleSearch(String query) {
        searchQuery = query;
        searchHandler.removeCallbacks(searchRunnable);
        searchHandler.postDelayed(searchRunnable, 500);
    }

    /**
     * Returns Object so that it can serve as the Callable passed to requestOverlayPermission.
     */
    public Object enableKidzone() {
        setKidzoneEnabled(true);
        return null;
    }

    @Override
    protected void initViews() {
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(appReceiver,
                new IntentFilter("receiver new app"));
        binding.rcvThirdParty.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A page is appended only once scrolling stops at the bottom.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The page counter grows even when nothing is left; loadNextPage caps the
                    // range at filteredApps.size(), so it then adds nothing.
                    currentPage++;
                    loadNextPage();
                }
            }
        });
        // initViews uses the adapter created in initData, so initData must have run before this
        // point or adapter is null.
        adapter.setSelectionListener(new AppSelectAdapter.OnAppSelectListener() {
            @Override
            public void onItemSelected(final int position) {
                // Select and deselect use the same chain, so the row's locked state, not the event
                // type, picks lock or unlock, and Kidzone is switched on after either one.
                getBaseActivity().requestUsageAccess(() -> {
                    getBaseActivity().requestOverlayPermission(() -> {
                        // position indexes visibleApps as it stands when the callback runs.
                        if (!visibleApps.get(position).isLocked()) {
                            lockApp(position);
                        } else {
                            unlockApp(position);
                        }
                        setKidzoneEnabled(true);
                        return null;
                    });
                    return null;
                });
            }

            @Override
            public void onItemDeselected(final int position) {
                getBaseActivity().requestUsageAccess(() -> {
                    getBaseActivity().requestOverlayPermission(() -> {
                        if (!visibleApps.get(position).isLocked()) {
                            lockApp(position);
                        } else {
                            unlockApp(position);
                        }
                        setKidzoneEnabled(true);
                        return null;
                    });
                    return null;
                });
            }
        });
    }

    /**
     * An empty result leaves the current lists unchanged but still hides the progress view.
     */
    private void onAppsLoaded(List<InstalledApp> list) {

        if (!list.isEmpty()) {
            allApps.clear();
            allApps.addAll(list);
            filteredApps.clear();
            filteredApps.addAll(list);
            visibleApps.clear();
            // The adapter is told about the cleared list before loadNextPage sends its per-item
            // insert notices, so its item count matches visibleApps.
            adapter.notifyDataSetChanged();
            loadNextPage();
        }
        binding.llProgress.setVisibility(View.GONE);
    }

    /**
     * Returns Object so it can serve as a Callable, linking the overlay request to enableKidzone
     * after usage access.
     */
    private Object requestEnableKidzone() {
        getBaseActivity().requestOverlayPermission(this::enableKidzone);
        return null;
    }


    @Override
    protected void initData() {
        selectedPackages.clear();
        savedPackages.clear();
        // A null stored list leaves savedPackages empty.
        if (AppPrefs.getLockedApps() != null) {
            for (int i = 0; i < AppPrefs.getLockedApps().size(); i++) {
                InstalledApp item = new InstalledApp();
                item.setPackageName(AppPrefs.getLockedApps().get(i));
                savedPackages.add(item);
            }
        }

        kidzoneEnabled = AppPrefs.getBoolean(
                "enable kidzone",
                false
        );
        // Paging restarts on every reload, so the list is shown again from index 0.
        currentPage = 0;
        pageSize = 15;
        Drawable progressDrawable = new com.jpardogo.android.googleprogressbar.library.FoldingCirclesDrawable.Builder(getActivity())
                .colors(AppInfoUtils.getProgressColor(
                        getActivity()
                ))
                .build();
        // The new drawable gets the old one's bounds so it is drawn at the same size.
        Rect bounds = binding.googleProgress
                .getIndeterminateDrawable()
                .getBounds();

        binding.googleProgress
                .setIndeterminateDrawable(progressDrawable);

        binding.googleProgress
                .getIndeterminateDrawable()
                .setBounds(bounds);

        // One adapter is bound to the visibleApps list, so later additions to that list show
        // through it; a reload keeps it, and with it the selection listener initViews set.
        if (adapter == null) {
            adapter = new AppSelectAdapter(getActivity(),
                    visibleApps);
        }
        binding.rcvThirdParty.setAdapter(adapter);
        Disposable disposable =
                AppLoader.loadInstalledApps(
                        getContext(),
                        list -> onAppsLoaded(list));
        // Stored in the base class's disposables collection, which holds the asynchronous load.
        disposables.add(disposable);
    }

    /**
     * Updates the toolbar icon and stores the flag; enabling starts AntiTheftService only when
     * AntiTheftServiceHelper reports access, and disabling sends the service a "force stop
     * service" intent.
     */
    private void setKidzoneEnabled(boolean enabled) {
        kidzoneEnabled = enabled;
        saveMenuItem.setIcon(
                getResources().getDrawable(enabled ? R.drawable.ic_lock_white : R.drawable.ic_unlock)
        );
        AppPrefs.putBoolean("enable kidzone", enabled);
        if (enabled) {
            // Without access, the flag is still stored as true, but the service is not started.
            if (AntiTheftServiceHelper.getInstance(getActivity()).hasAccess()) {
                AntiTheftServiceHelper.getInstance(getBaseActivity()).startService(AntiTheftService.class);
            }
        } else {
            Intent intent = new Intent(getContext(), AntiTheftService.class);
            intent.setAction("force stop service");
            getActivity().startService(intent);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_kidzone, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        // The first icon reflects the flag that initData loaded.
        saveMenuItem.setIcon(
                getResources().getDrawable(kidzoneEnabled ? R.drawable.ic_lock_white : R.drawable.ic_unlock)
        );

        MenuItem searchMenu = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                scheduleSearch(query);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                scheduleSearch(query);
                return false;
            }
        });
        // Expands the search field as soon as the menu is built.
        searchView.onActionViewExpanded();
        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search), new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // The title and logo are hidden while the search field is expanded and shown again
                // when it collapses; either view may be null.
                if (getTitleView() != null) {
                    getTitleView().setVisibility(View.GONE);
                }
                if (getLogoView() != null) {
                    getLogoView().setVisibility(View.GONE);
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                if (getTitleView() != null) {
                    getTitleView().setVisibility(View.VISIBLE);
                }
                if (getLogoView() != null) {
                    getLogoView().setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
    }

    /**
     * Matches case-insensitively on any substring of the label, so an empty query keeps every app
     * and "MAP" matches "Maps".
     */
    private void filterApps(String query) {
        filteredApps.clear();
        for (InstalledApp app : allApps) {
            if (app.getLabel().toLowerCase().contains(query.toLowerCase()))
                filteredApps.add(app);
        }
        currentPage = 0;
        pageSize = 15;
        visibleApps.clear();
        // With fewer than 15 matches, all are added here, and loadNextPage then adds none, since
        // visibleApps already reaches end; with 40 matches, loadNextPage adds indices 0 to 14.
        if (filteredApps.size() < pageSize) {
            visibleApps.addAll(filteredApps);
        }
        adapter.notifyDataSetChanged();
        loadNextPage();
    }

    // Appends the not yet shown apps up to the end of the current page, including a last partial page.
    private void loadNextPage() {
        // Example: pageSize 15, currentPage 2, 40 filtered and 30 visible give end = min(45, 40) =
        // 40, so indices 30 to 39 are added.
        int end = Math.min(pageSize * (currentPage + 1), filteredApps.size());
        for (int i = visibleApps.size(); i < end; i++) {
            visibleApps.add(filteredApps.get(i));
            adapter.notifyItemInserted(i);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            // Tapping save turns Kidzone on, or off when it is already on.
            if (!kidzoneEnabled) {
                // Enabling runs usage access, then overlay, then enableKidzone; disabling takes
                // effect at once.
                getBaseActivity().requestUsageAccess(this::requestEnableKidzone);
            } else {
                setKidzoneEnabled(false);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the package of each entry in filteredApps whose selected flag is set to both the stored
     * locked list and selectedPackages, saves the list, and redraws all rows.
     */
    public void lockApp(int position) {
        List<String> packages = AppPrefs.getLockedApps();

        for (InstalledApp app : filteredApps) {
            if (app.isSelected()) {
                selectedPackages.add(app.getPackageName());
                packages.add(app.getPackageName());
            }
        }

        AppPrefs.setLockedApps(packages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(
                getContext()
        ).unregisterReceiver(appReceiver);

        // Removes any pending search so runSearch cannot fire after the fragment is destroyed.
        searchHandler.removeCallbacks(searchRunnable);

        super.onDestroy();
    }

    /**
     * Removes the tapped row's package from the stored locked list, then clears that row's
     * selected flag and drops its entries from selectedPackages.
     */
    public void unlockApp(int position) {
        List<String> packages = AppPrefs.getLockedApps();
        // List.remove(Object) removes only the first matching entry.
        packages.remove(visibleApps.get(position).getPackageName());
        AppPrefs.setLockedApps(packages);
        for (int i = 0; i < selectedPackages.size(); i++) {
            if (visibleApps.get(position).getPackageName() != null &&
                    selectedPackages.get(i).equals(visibleApps.get(position).getPackageName())) {
                visibleApps.get(position).setSelected(false);
                selectedPackages.remove(i);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
