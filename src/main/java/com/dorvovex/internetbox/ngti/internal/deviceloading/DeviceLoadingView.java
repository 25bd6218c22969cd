/*
 * Fragment that shows a loading animation while the presenter fetches devices, then uses the
 * coordinator to place a result screen in its child fragment area. Each onResume and each retry
 * calls loadDevices, which first pops the previous child screen, so the child area holds only the
 * latest result. The presenter's streams are observed from onCreate: a non-empty list opens the
 * device list, an empty one opens the add-box screen, and an error opens one of two error screens.
 * The add-box action first checks connectivity, then either starts installation or shows a warning
 * dialog once.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;
import com.dorvovex.internetbox.ngti.internal.dialog.OnDialogClickListener;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

public class DeviceLoadingView extends BaseViewWithError implements OnDialogClickListener {

    @Inject
    DeviceLoadingPresenter deviceLoadingPresenter;

    @Inject
    DeviceLoadingCoordinator deviceLoadingCoordinator;

    @BindView(R.id.loading)
    GifImageView progressBar;

    /**
     * Tag for the remote-access warning dialog; showRemoteWarning looks it up so that a second
     * copy is not shown.
     */
    private static final String TAG_REMOTE = "offline";

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanBoxSetupVCTitle))
                .setLeftClickListener(v -> close())
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // No analytics state is reported for this screen.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observing in onCreate with the fragment as owner registers once for the fragment's life,
        // whereas onResume runs again on every return. The presenter must already be injected at
        // this point.
        deviceLoadingPresenter.observe(this, this::onItems, this::onError);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so coming back from another screen refreshes
        // the result.
        loadDevices();
    }

    @Override
    public void onDestroy() {
        // On a configuration change the presenter survives as a ViewModel and keeps its
        // subscriptions; otherwise they are disposed here.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            deviceLoadingPresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        close();
        // Returning true marks the back press as handled after close.
        return true;
    }

    public void loadDevices() {
        // Removes the earlier result or error screen from the child stack before the new request
        // starts.
        deviceLoadingCoordinator.hideChildFragment(getChildFragmentManager());
        processHeaderAndFooter();
        progressBar.setVisibility(View.VISIBLE);
        deviceLoadingPresenter.fetchDevices();
    }

    private void onError(Throwable error) {
        // A null error is ignored, and the progress bar stays as it is.
        if (error != null) {
            progressBar.setVisibility(View.INVISIBLE);
            // UnknownHostException means the host name could not be resolved, which is shown as no
            // internet connection; every other failure is shown as no local network connection.
            if (error instanceof UnknownHostException) {
                deviceLoadingCoordinator.runNoInternetConnectionView(getChildFragmentManager());
            } else {
                deviceLoadingCoordinator.runNoLocalNetworkConnection(getChildFragmentManager());
            }
        }
    }

    private void onItems(List<TopologyNodeViewItem> items) {
        progressBar.setVisibility(View.INVISIBLE);
        // An empty list means no paired box came back, so the add-box screen is shown instead of
        // an empty list.
        if (items.isEmpty()) {
            deviceLoadingCoordinator.runAddBoxView(getChildFragmentManager());
        } else {
            deviceLoadingCoordinator.runDeviceListView(getChildFragmentManager(), items);
        }
    }

    public void onAddWlanBoxClicked() {
        // A local connection starts installation; a remote state or a failed check shows the
        // warning.
        deviceLoadingPresenter.checkRemoteAccessAndDo(this::startInstallation, this::showRemoteWarning);
    }

    private void startInstallation() {
        // Uses the fragment's own manager, not the child manager, so installation is not placed in
        // this screen's child area.
        deviceLoadingCoordinator.runInstallationPackageView(getFragmentManager());
    }

    private void showRemoteWarning() {
        Fragment dialog = getFragmentManager().findFragmentByTag(TAG_REMOTE);
        // Shows the dialog only when none with TAG_REMOTE is already present, so repeated taps do
        // not stack dialogs.
        if (dialog == null) {
            DialogView dialogLoadingView = new DialogView.Builder<>()
                    .setDialogTag(123)
                    .setDialogTitle(getString(R.string.remoteAccessWBWarningTitle))
                    .setDialogDescription(getString(R.string.remoteAccessWBWarningText))
                    .setDialogOkButtonText(getString(R.string.OK))
                    .setAnalyticsOkAction("OK")
                    .setOnClickListener(this)
                    .setTitleImageResourceId(R.drawable.ic_info_note)
                    .setAnalyticsState("WLANBoxInstall/RemoteWarning")
                    .build();
            dialogLoadingView.show(getFragmentManager(), TAG_REMOTE);
        }
    }

    public void onDeviceSelected(TopologyNodeViewItem node) {
        // Details also open through the fragment's own manager rather than the child area.
        deviceLoadingCoordinator.runDeviceDetailsHolderView(getFragmentManager(), node);
    }

    public void onTryAgainClicked() {
        loadDevices();
    }
}
