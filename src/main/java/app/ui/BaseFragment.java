/*
 * Base fragment that builds a view binding, applies OEM and blur helpers to its root, and routes
 * title, toast and header-view calls to the hosting BaseActivity. onCreateView creates the
 * binding; onViewCreated then sets the title from getTitleResId and calls initData before
 * initViews. Navigation helpers look up the NavController from the fragment's view, so they need
 * that view to exist.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import androidx.viewbinding.ViewBinding;

import app.camera.BlurUtils;
import io.reactivex.disposables.CompositeDisposable;
import app.camera.HookOemHelper;

public abstract class BaseFragment<B extends ViewBinding> extends Fragment {

    protected B binding;
    /**
     * Disposed in onDestroy; a disposed CompositeDisposable also disposes anything added to it
     * later.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public BaseActivity getBaseActivity(){
        // Null when not attached; a host that is not a BaseActivity makes the cast throw
        // ClassCastException.
        return (BaseActivity<?>) getActivity();
    }

    protected abstract int getTitleResId();
    protected abstract B createBinding(LayoutInflater inflater, ViewGroup container);
    protected ImageView getLogoView() {
        return getBaseActivity() != null ? getBaseActivity().getLogoView() : null;
    }

    protected TextView getTitleView() {
        return getBaseActivity() != null ? getBaseActivity().getTitleView() : null;
    }

    protected abstract void initViews();
    protected abstract void initData();

    public void navigateTo(int destinationResId) {
        navigateToWithArgs(destinationResId, null);
    }

    public void navigateToWithArgs(int destinationResId, Bundle args) {
        // Null options and extras leave the destination's graph defaults in place.
        Navigation.findNavController(this.getView()).navigate(destinationResId, args, null, null);
    }

    /** False when there is nothing to go up to: the start of the graph. */
    public boolean navigateUp() {
        return Navigation.findNavController(this.getView()).navigateUp();
    }

    public void showToast(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showToast(message);
        }
    }

    protected void setActivityTitle(String title) {
        if (getBaseActivity() != null) {
            getBaseActivity().setTitleText(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = createBinding(inflater, container);
        HookOemHelper.apply(getActivity());
        BlurUtils.applyBlur(this.binding.getRoot(), getActivity());
        this.setHasOptionsMenu(true);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
        // Applied again on destroy, as in onCreateView.
        HookOemHelper.apply(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getString throws if getTitleResId does not return a valid string resource.
        this.setActivityTitle(this.getString(this.getTitleResId()));
        this.initData();
        this.initViews();
    }
}
