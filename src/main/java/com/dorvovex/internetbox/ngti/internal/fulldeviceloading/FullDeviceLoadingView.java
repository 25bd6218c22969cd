/*
 * Fragment that shows a loading animation while the presenter fetches device data. A success swaps
 * in the device-list child through the coordinator, and an error swaps in a no-connection child.
 * The devicesLoaded flag survives state saving, so onResume fetches again only until one success
 * has arrived. The presenter's subscription is disposed only when the fragment is truly destroyed,
 * not on a configuration change.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsItem;

import java.net.UnknownHostException;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

public class FullDeviceLoadingView extends BaseViewWithError {
    /**
     * Key under which devicesLoaded is written in onSaveInstanceState and read back in onCreate.
     */
    private static String KEY_DEVICE_LOADED_STATE = "KEY_DEVICE_LOADED_STATE";
    @BindView(R.id.loading)
    GifImageView progressBar;

    @Inject
    FullDeviceLoadingPresenter fullDeviceLoadingPresenter;
    @Inject
    FullDeviceLoadingCoordinator fullDeviceLoadingCoordinator;

    /**
     * Set true by the first success; loadDevices resets it; onResume uses it to decide whether to
     * fetch.
     */
    private boolean devicesLoaded;

    @Override
    protected String getAnalyticsState() {
        // This screen reports no analytics state name.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered before any fetch starts, so the first success or error is not
        // missed.
        fullDeviceLoadingPresenter.observe(this, this::onItems, this::onError);
        // False when there is no bundle or no key, so a fresh launch fetches on its first
        // onResume.
        devicesLoaded = savedInstanceState != null && savedInstanceState.containsKey(KEY_DEVICE_LOADED_STATE)
                && savedInstanceState.getBoolean(KEY_DEVICE_LOADED_STATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_DEVICE_LOADED_STATE, devicesLoaded);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any resume before a success, for example after an error screen, starts a new fetch.
        if (!devicesLoaded) {
            loadDevices();
        }
    }

    @Override
    public void onDestroy() {
        // During a rotation the presenter keeps its subscription, so the result reaches the
        // recreated fragment.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            fullDeviceLoadingPresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        close();
        // Returning true marks the back press as handled after closing.
        return true;
    }

    public void loadDevices() {
        devicesLoaded = false;
        // Removes any earlier error or list child so that only the progress animation remains.
        fullDeviceLoadingCoordinator.hideChildFragment(getChildFragmentManager());
        processHeaderAndFooter();
        progressBar.setVisibility(View.VISIBLE);
        // fetchDevices disposes the previous subscription, so repeated taps leave only one request
        // running.
        fullDeviceLoadingPresenter.fetchDevices();
    }

    private void onError(@Nullable Throwable throwable) {
        // Null arrives when the presenter clears a delivered error and is ignored.
        if (throwable != null) {
            progressBar.setVisibility(View.INVISIBLE);

            // An unresolvable host means no internet; any other failure is shown as no local
            // network.
            if (throwable instanceof UnknownHostException) {
                fullDeviceLoadingCoordinator.runNoInternetConnectionView(getChildFragmentManager());
            } else {
                fullDeviceLoadingCoordinator.runNoLocalNetworkConnection(getChildFragmentManager());
            }
        }
    }

    private void onItems(Boolean devicesLoaded) {
        progressBar.setVisibility(View.INVISIBLE);
        // False arrives when the presenter resets the flag after delivery, so the list is not
        // reopened.
        if (devicesLoaded) {
            this.devicesLoaded = true;
            // The presenter caches the item before it sets the success flag, so it is ready here.
            fullDeviceLoadingCoordinator.runFullDeviceListView(getChildFragmentManager()
                    , fullDeviceLoadingPresenter.getFullDeviceListViewItem());
        }
    }

    public void onDeviceSelected(FullDetailsItem deviceItem) {
        // Uses this fragment's own manager, not the child manager used for the list and error
        // views.
        fullDeviceLoadingCoordinator.runFullDetailsListView(getFragmentManager(), deviceItem);
    }

    public void onTryAgainClicked() {
        loadDevices();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The left header button closes the screen, just as a back press does.
        return new HeaderFooter.Builder(getString(R.string.deviceListVCTitle))
                .setLeftClickListener(v -> close())
                .build();
    }
}
