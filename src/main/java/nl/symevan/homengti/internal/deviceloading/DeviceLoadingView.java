/*
 * Fragment for the device-loading screen. It shows a progress GIF while its presenter fetches
 * devices, then places a device list, an add-box screen or an error screen inside itself through
 * DeviceLoadingCoordinator. Loading starts in onResume unless the presenter already reports a
 * loaded state, and it runs again on Try again. The add-box action asks the presenter about
 * connectivity first: a remote connection shows a warning dialog, otherwise installation starts.
 * Field injection must finish before onCreate, because onCreate uses the presenter straight away.
 */
package nl.symevan.homengti.internal.deviceloading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import java.net.UnknownHostException;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.dialog.DialogView;
import nl.symevan.homengti.internal.dialog.OnDialogClickListener;

import pl.droidsonroids.gif.GifImageView;

public class DeviceLoadingView extends BaseViewWithError implements OnDialogClickListener {

    /**
     * Tag used to find an existing remote-warning dialog, so pressing add several times does not
     * stack copies.
     */
    private static final String TAG_REMOTE = "offline";

    @BindView(R.id.loading)
    GifImageView progressBar;

    @Inject
    DeviceLoadingPresenter deviceLoadingPresenter;

    @Inject
    DeviceLoadingCoordinator deviceLoadingCoordinator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment itself is the lifecycle owner, so the observers are added once per fragment
        // instance.
        deviceLoadingPresenter.observe(this,
                this::onItems,
                this::onError);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_loading, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is skipped when a result is already in place. This stops a plain resume, or a
        // rotation with the same presenter, from fetching again.
        if (!deviceLoadingPresenter.isDevicesLoaded()) {
            loadDevices();
        }
    }

    @Override
    public void onDestroy() {
        // While the activity is changing configuration, the presenter outlives this fragment, so
        // its subscriptions are kept. Otherwise they are disposed here.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            deviceLoadingPresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled after close.
        close();
        return true;
    }

    public void loadDevices() {
                // Removes the top child screen first, for example an error view from the previous
                // attempt, then refreshes the header and shows the progress GIF before the fetch
                // starts.
                deviceLoadingCoordinator.hideChildFragment(getChildFragmentManager());
                processHeaderAndFooter();
                progressBar.setVisibility(View.VISIBLE);
                deviceLoadingPresenter.fetchDevices();
    }

    private void onError(Throwable throwable) {
        // A null value is the reset the presenter publishes after each error, and it is ignored.
        if (throwable != null) {
            progressBar.setVisibility(View.INVISIBLE);
            // An UnknownHostException leads to the no-internet screen. Every other Throwable leads
            // to the no-local-network screen.
            if (throwable instanceof UnknownHostException) {
                deviceLoadingCoordinator.runNoInternetConnectionView(getChildFragmentManager());
            } else {
                deviceLoadingCoordinator.runNoLocalNetworkConnection(getChildFragmentManager());
            }
        }
    }

    private void onItems(Boolean isLoaded) {
        progressBar.setVisibility(View.INVISIBLE);
        // The progress GIF is hidden even for false, the reset value after each success.
        // Navigation happens only for true with a stored list.
        if (isLoaded && deviceLoadingPresenter.getTopologyNodeViewItems() != null) {
            deviceLoadingPresenter.setDevicesLoaded(true);
            // An empty list means the topology has no paired WLAN boxes, so the add-box screen is
            // shown instead of an empty list.
            if (deviceLoadingPresenter.getTopologyNodeViewItems().isEmpty()) {
                deviceLoadingCoordinator.runAddBoxView(getChildFragmentManager());
            } else {
                deviceLoadingCoordinator.runDeviceListView(getChildFragmentManager(), deviceLoadingPresenter.getTopologyNodeViewItems());
            }
        }
    }

    public void onAddWlanBoxClicked() {
        // startInstallation runs when the connection is local, and showRemoteWarning runs when it
        // is remote.
        deviceLoadingPresenter.checkRemoteAccessAndDo(this::startInstallation, this::showRemoteWarning);
    }

    private void startInstallation() {
        // Uses this fragment's own fragment manager, not the child one, so installation is shown
        // outside the loading view.
        deviceLoadingCoordinator.runInstallationPackageView(getFragmentManager());
    }

    private void showRemoteWarning() {
        // Looks for an existing dialog under TAG_REMOTE. A new one is built and shown only when
        // none is found.
        Fragment dialog = getFragmentManager().findFragmentByTag(TAG_REMOTE);
        if (dialog == null) {
            DialogView dialogLoadingView = new DialogView.Builder<>()
                    .setDialogTag(123)
                    .setDialogTitle(getString(nl.symevan.homengti.R.string.remoteAccessWBWarningTitle))
                    .setDialogDescription(getString(nl.symevan.homengti.R.string.remoteAccessWBWarningText))
                    .setDialogOkButtonText(getString(nl.symevan.homengti.R.string.ok))
                    .setAnalyticsOkAction("OK")
                    .setOnClickListener(this)
                    .setTitleImageResourceId(nl.symevan.homengti.R.drawable.ic_info_note)
                    .setAnalyticsState("WLANBoxInstallation/RemoteWarning")
                    .build();
            dialogLoadingView.show(getFragmentManager(), TAG_REMOTE);
        }
    }

    public void onDeviceSelected(TopologyNodeViewItem topologyNodeViewItem) {
        deviceLoadingCoordinator.runDeviceDetailsHolderView(getFragmentManager(), topologyNodeViewItem);
    }

    public void onTryAgainClicked() {
        loadDevices();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The left header button closes the screen, the same as onBackPressed.
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.wlan_box))
                .setLeftClickListener(v -> close())
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return null;
    }
}
