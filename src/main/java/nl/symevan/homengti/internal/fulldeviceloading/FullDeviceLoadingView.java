/*
 * Fragment that shows a loading animation while the full device list is fetched, then lets the
 * coordinator place a child screen. On success that is the device list, on UnknownHostException a
 * no-internet screen, and on any other error a no-local-network screen. onCreate subscribes to the
 * presenter's events, and onResume fetches unless a list was already shown. devicesLoaded is kept
 * in the saved state, so a recreated fragment does not fetch again.
 */
package nl.symevan.homengti.internal.fulldeviceloading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import java.net.UnknownHostException;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsItem;

import pl.droidsonroids.gif.GifImageView;

public class FullDeviceLoadingView extends BaseViewWithError {

    private static String KEY_DEVICE_LOADED_STATE = "KEY_DEVICE_LOADED_STATE";

    @Inject
    FullDeviceLoadingPresenter fullDeviceLoadingPresenter;

    @Inject
    FullDeviceLoadingCoordinator fullDeviceLoadingCoordinator;

    @BindView(R.id.loading)
    GifImageView progressBar;

    private boolean devicesLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullDeviceLoadingPresenter.observe(this, this::onItems, this::onError);
        // False on first creation or when the key is missing, which makes onResume start a fetch.
        devicesLoaded = savedInstanceState != null && savedInstanceState.containsKey(KEY_DEVICE_LOADED_STATE) && savedInstanceState.getBoolean(KEY_DEVICE_LOADED_STATE);
    }

    @Override
    protected String getAnalyticsState() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_loading, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_DEVICE_LOADED_STATE, devicesLoaded);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!devicesLoaded) {
            loadDevices();
        }
    }

    @Override
    public void onDestroy() {
        // During a configuration change the presenter's fetch keeps running, so its result can
        // reach the recreated fragment; any other destroy cancels it.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            fullDeviceLoadingPresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    public void loadDevices() {
        devicesLoaded = false;
        // Removes the list or error child from the previous attempt before the new fetch begins.
        // The flag is reset so that a resume during the fetch starts it again.
        fullDeviceLoadingCoordinator.hideChildFragment(getChildFragmentManager());
        processHeaderAndFooter();
        progressBar.setVisibility(View.VISIBLE);
        fullDeviceLoadingPresenter.fetchDevices();
    }

    private void onError(Throwable error) {
        // Null is the reset the presenter sends after each error, and it is skipped.
        if (error != null) {
            progressBar.setVisibility(View.INVISIBLE);
            if (error instanceof UnknownHostException) {
                fullDeviceLoadingCoordinator.runNoInternetConnectionView(getChildFragmentManager());
            } else {
                fullDeviceLoadingCoordinator.runNoLocalNetworkConnection(getChildFragmentManager());
            }
        }
    }

    private void onItems(Boolean isLoaded) {
        progressBar.setVisibility(View.INVISIBLE);
        // False is the reset sent after each success and only hides the progress bar.
        if (isLoaded) {
            devicesLoaded = true;
            fullDeviceLoadingCoordinator.runFullDeviceListView(getChildFragmentManager(), fullDeviceLoadingPresenter.getFullDeviceListViewItem());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.full_device_list_title))
                .setLeftClickListener(view -> close())
                .build();
    }

    public void onDeviceSelected(FullDetailsItem deviceItem) {
        // Uses this fragment's own manager, not the child manager used for the list and error
        // screens.
        fullDeviceLoadingCoordinator.runFullDetailsListView(getFragmentManager(), deviceItem);
    }

    public void onTryAgainClicked() {
        loadDevices();
    }
}
