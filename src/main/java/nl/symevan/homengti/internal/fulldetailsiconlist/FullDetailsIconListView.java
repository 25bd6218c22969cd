/*
 * Fragment that shows the selectable device icons in a flexbox list and lets the user change a
 * device's icon type. It registers the presenter's observers in onCreate, builds the list in
 * onViewCreated, and asks the presenter to load the stored device item. A loaded item redraws the
 * list, while a null one pops the screen. Tapping an icon sends the new type through the
 * presenter. The presenter's loading states then drive a progress dialog, an error dialog, or a
 * reload on success, and the error path can be retried through onOkButtonClicked.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.ChangeIconHelper;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;
import nl.symevan.homengti.internal.util.TextUtils;

public class FullDetailsIconListView extends BaseViewWithError {

    private static final String DIALOG_LOADING_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    /**
     * Tag passed to showError for the connection-error dialog. onOkButtonClicked does not check
     * the tag it receives.
     */
    private static final int DIALOG_ERROR_TAG = 1;

    @BindView(R.id.full_details_icon_list)
    RecyclerView iconsListRecyclerView;
    FullDetailsIconListEpoxyController iconsListEpoxyController;
    @Inject FullDetailsIconListCoordinator iconsListCoordinator;
    @Inject FullDetailsIconListPresenter iconsListPresenter;

    /**
     * Set by newInstance and later by each non-null loaded item. The presenter module reads it
     * through getTopologyNodeViewItem when it builds the presenter.
     */
    private TopologyNodeViewItem device;

    public static FullDetailsIconListView newInstance(TopologyNodeViewItem device) {
        FullDetailsIconListView view = new FullDetailsIconListView();
        view.device = device;
        return view;
    }

    public TopologyNodeViewItem getTopologyNodeViewItem() {
        return device;
    }

    /**
     * Takes Object so the method reference fits the observer. A null item pops the screen instead
     * of drawing the list.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected presenter is used right after super.onCreate, so injection must be complete
        // by then. Both observers are bound to this fragment's lifecycle.
        iconsListPresenter.observeIconDeviceTypeChanged(this, this::onIconDeviceTypeChangedState);
        iconsListPresenter.observeDeviceItemLoaded(this, this::onDeviceItemLoaded);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_details_list_icon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The controller is built before loadDeviceItem below, because setIcons uses it when a
        // device item arrives.
        iconsListEpoxyController = new FullDetailsIconListEpoxyController(
                icon -> {
                    // Logs the title-cased device type, then requests the change for the device
                    // this view currently holds, which a load may have replaced since newInstance.
                    trackAnalyticsAction(TextUtils.toTitleCase(icon.getDeviceType()));
                    iconsListPresenter.setIconDeviceType(getTopologyNodeViewItem(), icon.getDeviceType());
                });

        // Lays the icons out in rows that start at the row's start edge.
        FlexboxLayoutManager llm = new FlexboxLayoutManager(getActivity());
        llm.setFlexDirection(FlexDirection.ROW);
        llm.setJustifyContent(JustifyContent.FLEX_START);
        iconsListRecyclerView.setLayoutManager(llm);
        iconsListRecyclerView.setAdapter(iconsListEpoxyController.getAdapter());

        iconsListPresenter.loadDeviceItem(getContext());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null device is skipped, so nothing is saved when no item is held.
        if (getTopologyNodeViewItem() != null) {
            iconsListPresenter.saveDeviceItem(getContext(), getTopologyNodeViewItem());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.full_details_list_change_icon_title))
                .setLeftClickListener(v -> iconsListCoordinator.back(getFragmentManager())).build();
    }

    @Override
    public void onDestroy() {
        // Checking onDestroy for configuration changes.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            // Only a final destroy clears the presenter's work; during a configuration change,
            // subscriptions are left running.
            iconsListPresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsState() {
        return "DeviceList/DeviceDetails/ChangeIcon";
    }

    private void setIcons() {
        // Redraws the list from the current device and the icon table for this context.
        iconsListEpoxyController.reloadData(getTopologyNodeViewItem(), iconsListPresenter.getDeviceIconList(getContext()));
    }

    private void onIconDeviceTypeChangedState(ChangeIconHelper.LoadingState state) {
        switch (state) {
            case IDLE:
                showLoading(false);
                break;
            case IN_PROGRESS:
                showLoading(true);
                break;
            case END_SUCCESS:
                processHeaderAndFooter();
                // On success the device item is loaded again, as in onViewCreated, before the
                // progress dialog is closed and the event is tracked.
                iconsListPresenter.loadDeviceItem(getContext());
                showLoading(false);
                trackAnalytics("DeviceList/DeviceDetails/ChangeIcon");
                break;
            case END_ERROR:
                // The progress dialog is closed before the error dialog is shown, so the two never
                // overlap.
                showLoading(false);
                showError(DIALOG_ERROR_TAG, "DeviceList/DeviceDetails/ChangeIcon/ChangingIconConnectionError");
                break;
        }
    }

    private void showLoading(boolean showLoading) {
        if (showLoading) {
            // The OK button is hidden on this dialog; showLoading(false) removes it by looking up
            // its tag.
            DialogLoadingView dialogLoadingView = new DialogLoadingView.Builder<>()
                    .setDialogDescription(getString(R.string.full_details_list_change_icon_message))
                    .setDialogOkButtonVisibility(View.GONE)
                    .setAnalyticsState("DeviceList/DeviceDetails/ChangeIcon/ChangingIcon")
                    .build();
            dialogLoadingView.show(getFragmentManager(), DIALOG_LOADING_FRAGMENT_TAG);
        } else {
            hideDialog(DIALOG_LOADING_FRAGMENT_TAG);
        }
    }

    private void hideDialog(String tag) {
        // Null when no dialog with this tag is showing, for example on an IDLE state before any
        // change. The cast assumes the tag belongs to a DialogFragment.
        Fragment dialog = getFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        // Retries the last requested icon type on the current device. dialogTag is ignored, so
        // every OK click reaching this view triggers a retry.
        iconsListPresenter.setIconDeviceType(getTopologyNodeViewItem(), iconsListPresenter.getNewIconDeviceType());
    }
}
