/*
 * Fragment that shows a grid of device icons and lets the user pick a new icon type for one
 * device. The presenter and coordinator are injected. The device is given through newInstance, and
 * the module reads it to build the presenter. Once the view exists, the fragment asks the
 * presenter to load the saved device. The loaded device then fills the Epoxy list, or closes the
 * screen when nothing comes back. A tap on an icon sends a type change through the presenter. Its
 * progress states drive a loading dialog, an error dialog with retry, and a reload of the device
 * after success.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.ChangeIconHelper;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

import javax.inject.Inject;

public class FullDetailsIconListView extends BaseViewWithError {

    @Inject
    FullDetailsIconListPresenter iconsListPresenter;
    @Inject
    FullDetailsIconListCoordinator iconsListCoordinator;

    FullDetailsIconListEpoxyController iconsListEpoxyController;
    @BindView(R.id.full_details_icon_list)
    RecyclerView iconsListRecyclerView;

    /**
     * Tag handed to showError and returned through onOkButtonClicked; that handler ignores the tag
     * and always retries.
     */
    private static final int DIALOG_ERROR_TAG = 1;
    private static final String DIALOG_LOADING_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    private TopologyNodeViewItem device;

    public FullDetailsIconListView() {
    }

    public static FullDetailsIconListView newInstance(TopologyNodeViewItem device) {
        final FullDetailsIconListView fragment = new FullDetailsIconListView();
        // Stored on the field so getTopologyNodeViewItem can hand it to the presenter module
        // before any load happens.
        fragment.device = device;
        return fragment;
    }

    public TopologyNodeViewItem getTopologyNodeViewItem() {
        return device;
    }

    /**
     * A null result means no device could be restored, so the coordinator pops this screen instead
     * of showing an empty list.
     */
    private void onDeviceItemLoaded(Object object) {
        if (object == null) {
            iconsListCoordinator.popStack(getFragmentManager());
        } else {
            device = (TopologyNodeViewItem) object;
            setIcons();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered here, before onViewCreated starts the first load, so the first
        // loaded result reaches onDeviceItemLoaded.
        iconsListPresenter.observeIconDeviceTypeChanged(this, this::onIconDeviceTypeChangedState);
        iconsListPresenter.observeDeviceItemLoaded(this, this::onDeviceItemLoaded);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_details_list_icon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a tap, the title-cased device type is sent to analytics, then the change is requested
        // for the current device.
        iconsListEpoxyController = new FullDetailsIconListEpoxyController(icon -> {
            trackAnalyticsAction(TextUtils.toTitleCase(icon.getDeviceType()));
            iconsListPresenter.setIconDeviceType(getTopologyNodeViewItem(), icon.getDeviceType());
        });
        // Row direction with flex-start justification packs icons left to right and wraps them
        // onto new lines.
        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        iconsListRecyclerView.setLayoutManager(flexboxLayoutManager);
        iconsListRecyclerView.setAdapter(iconsListEpoxyController.getAdapter());
        // Must follow the controller setup above, because the loaded result calls setIcons, which
        // uses iconsListEpoxyController.
        iconsListPresenter.loadDeviceItem(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when there is a device, so a null is never written to the state file.
        if (getTopologyNodeViewItem() != null) {
            iconsListPresenter.saveDeviceItem(getContext(), getTopologyNodeViewItem());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.deviceDetailsChangeIconVCTitle))
                .setLeftClickListener(v -> iconsListCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    public void onDestroy() {
        // A configuration change keeps the ViewModel, so its work is disposed only when the
        // fragment is really leaving.
        if (getActivity() != null &&
                !getActivity().isChangingConfigurations()) {
            iconsListPresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsState() {
        return "DeviceList/Details/ChangeIcon";
    }

    private void setIcons() {
        // Each reload passes the current device with a fresh icon list, so the controller can show
        // the device's current icon.
        iconsListEpoxyController.reloadData(getTopologyNodeViewItem(), iconsListPresenter.getDeviceIconList(getContext()));
    }

    private void onIconDeviceTypeChangedState(ChangeIconHelper.LoadingState state) {
        // IDLE and IN_PROGRESS only toggle the loading dialog; the two END states also hide it
        // before acting.
        switch (state) {
            case IDLE:
                showLoading(false);
                break;
            case IN_PROGRESS:
                showLoading(true);
                break;
            case END_SUCCESS:
                // After a successful change, the header is refreshed and the device is reloaded.
                // onDeviceItemLoaded then redraws the icons with the new type.
                processHeaderAndFooter();
                iconsListPresenter.loadDeviceItem(getContext());
                showLoading(false);
                trackAnalytics(getAnalyticsState());
                break;
            case END_ERROR:
                showLoading(false);
                // The error dialog's OK button leads to onOkButtonClicked, which retries the
                // change.
                showError(DIALOG_ERROR_TAG, "DeviceList/Details/ChangeIcon/ChangingIconConnectionError");
                break;
            default:
                break;
        }
    }


    private void showLoading(boolean showLoading) {
        if (showLoading) {
            final DialogLoadingView dialogLoadingView = new DialogLoadingView.Builder<>()
                    .setDialogDescription(getString(R.string.deviceDetailsChangeIconActivityTitle))
                    .setDialogOkButtonVisibility(View.GONE)
                    .build();
            // Shown under a fixed tag so hideDialog can find this dialog again and dismiss it.
            dialogLoadingView.show(getFragmentManager(), DIALOG_LOADING_FRAGMENT_TAG);
        } else {
            hideDialog(DIALOG_LOADING_FRAGMENT_TAG);
        }
    }

    private void hideDialog(final String tag) {
        final Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        // A missing tag, such as a hide with no dialog showing, does nothing.
        if (fragment != null) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    @Override
    public void onOkButtonClicked(final int dialogTag) {
        // Retries with the last type the helper was asked to set, for the current device.
        iconsListPresenter.setIconDeviceType(getTopologyNodeViewItem(), iconsListPresenter.getNewIconDeviceType());
    }
}
