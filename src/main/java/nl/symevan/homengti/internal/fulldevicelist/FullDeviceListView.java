/*
 * Shows the full device list in a RecyclerView filled by an Epoxy controller, with rows built from
 * the presenter's grouping, its filter and the current list item. onCreate subscribes to
 * refresh-state and item-loaded events. onViewCreated builds the controller and asks the presenter
 * to load the item, and each loaded item rebuilds the rows through setDevices. Search text and the
 * grouping dialog change the presenter's filter or grouping and then rebuild the same way.
 * Periodic refresh starts in onResume and stops in onPause or when the grouping dialog opens, and
 * choosing a device hands it to the parent fragment.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.dialog.DialogGroupingView;
import nl.symevan.homengti.internal.dialog.OnDialogGroupingClickListener;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingView;

public class FullDeviceListView extends BaseView implements OnDialogGroupingClickListener {

    /**
     * Bound by ButterKnife to the view with this id in the inflated layout.
     */
    @BindView(R.id.clip_horizontal)
    RecyclerView deviceListRecyclerView;

    /**
     * Created in onViewCreated; setDevices uses it to rebuild the rows.
     */
    FullDeviceListEpoxyController fullDeviceListEpoxyController;
    private FullDeviceListViewItem fullDeviceListViewItem;
    private SearchView searchView;

    /**
     * The int tag is passed to the dialog and comes back in onOkButtonClicked. The string tag is
     * the fragment-manager tag used to find and dismiss the dialog.
     */
    private final int GROUPING_DIALOG_TAG = 1;
    private final String GROUPING_DIALOG_VIEW_TAG = "GROUPING_DIALOG_VIEW_TAG";

    @Inject
    FullDeviceListPresenter deviceListPresenter;

    @Inject
    FullDeviceListCoordinator deviceListCoordinator;

    @Inject
    NHClient nhClient;

    /**
     * The item is kept in a field rather than in arguments. After recreation it comes back through
     * the presenter, which saves it in onSaveInstanceState and reloads it in onViewCreated.
     */
    public static FullDeviceListView newInstance(FullDeviceListViewItem deviceList) {
        FullDeviceListView fragment = new FullDeviceListView();
        fragment.fullDeviceListViewItem = deviceList;
        return fragment;
    }

    public FullDeviceListView() {
        // Required empty public constructor
    }

    public FullDeviceListViewItem getFullDeviceListViewItem() {
        return fullDeviceListViewItem;
    }

    /**
     * A null result is ignored, so the rows already shown stay. Otherwise the object is cast and
     * the list rebuilt.
     */
    private void onFullDeviceListViewItemLoaded(@Nullable final Object object) {
        if (object != null) {
            this.fullDeviceListViewItem = (FullDeviceListViewItem) object;
            this.setDevices();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);

        // Both observers are tied to this fragment's lifecycle.
        deviceListPresenter.observeReloadChanged(this, this::onReloadChangeState);
        deviceListPresenter.observeFullDeviceListViewItemLoaded(this, this::onFullDeviceListViewItemLoaded);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_full_device_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialize the epoxy controller and assign it as the adapter of the RecyclerView.
        fullDeviceListEpoxyController = new FullDeviceListEpoxyController(deviceListPresenter,
                getContext(), getResources(), deviceItem -> {
            // A device tap records analytics and clears the toolbar menu, then passes the device
            // to the parent loading view if one is attached.
            trackAnalyticsAction("DeviceDetails");
            toolbar.getMenu().clear();
            if (getParentFragment() != null) {
                ((FullDeviceLoadingView) getParentFragment()).onDeviceSelected(deviceItem);
            }
        }, nhClient);
        // Fixed size is only set on API 23 and later; earlier devices keep the default.
        deviceListRecyclerView.setHasFixedSize(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);

        final LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        deviceListRecyclerView.setLayoutManager(llm);
        deviceListRecyclerView.setAdapter(fullDeviceListEpoxyController.getAdapter());

        // The loaded item arrives through the item-loaded observer, which then fills the list.
        deviceListPresenter.loadDeviceListItem(getContext());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (getFullDeviceListViewItem() != null) {
            // The item is only saved once one has been loaded.
            deviceListPresenter.saveDeviceListItem(getContext(), getFullDeviceListViewItem());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.full_device_list_title))
                .setLeftClickListener((v) -> close())
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return "DeviceList";
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        deviceListPresenter.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        deviceListPresenter.stopRefresh();
        // An open grouping dialog is dismissed when the fragment pauses.
        if (isGroupingDialogShown()) {
            hideDialog(GROUPING_DIALOG_VIEW_TAG);
        }
    }

    @Override
    public void onDestroy() {
        // Presenter data is cleared only when the activity is really going away, not on a
        // configuration change such as rotation, so the list survives recreation.
        if ((getActivity() != null)
                && (!getActivity().isChangingConfigurations()))
            deviceListPresenter.onForceClear();
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(nl.symevan.homengti.R.menu.menu_search, menu);
        final MenuItem groupingMenuItem = menu.findItem(nl.symevan.homengti.R.id.action_grouping);
        final MenuItem searchMenuItem = menu.findItem(nl.symevan.homengti.R.id.action_search);

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(nl.symevan.homengti.R.string.full_device_list_search_tooltip));
        // Removes the default width cap so the expanded search field can use the full toolbar
        // width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke updates the filter and rebuilds the rows at once.
                deviceListPresenter.setFilter(newText);
                setDevices();
                return true;
            }
        });

        final ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeButton.setOnClickListener(v -> {
            trackAnalyticsAction("ClearSearch");
            // Setting an empty query fires onQueryTextChange with an empty string, which resets
            // the filter through the listener above.
            searchView.setQuery("", false);
        });

        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                trackAnalyticsAction("ActivateSearch");
                // Grouping is hidden while search is open. On collapse, invalidateOptionsMenu
                // recreates the menu, so grouping appears again.
                groupingMenuItem.setVisible(false);
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                trackAnalyticsAction("CancelSearch");
                getActivity().invalidateOptionsMenu();
                // A null filter shows the whole list again after search closes.
                deviceListPresenter.setFilter(null);
                setDevices();
                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == nl.symevan.homengti.R.id.action_grouping) {
            trackAnalyticsAction("ChangeGrouping");
            showGrouping();
            return true;
        } else {
            // Returning false lets other menu handlers deal with items this fragment does not
            // handle.
            return false;
        }
    }

    private void onReloadChangeState(RefreshViewModel.RefreshState refreshState) {
        // After a successful refresh the item is reloaded, and after an error the parent is asked
        // to load devices again. Any other state changes nothing.
        switch (refreshState) {
            case END_SUCCESS:
                deviceListPresenter.loadDeviceListItem(getContext());
                break;
            case END_ERROR:
                getParentView().loadDevices();
                break;
            default:
                break;
        }
    }

    private FullDeviceLoadingView getParentView() {
        // The cast assumes the parent fragment is a FullDeviceLoadingView.
        return (FullDeviceLoadingView) getParentFragment();
    }

    private void setDevices() {
        // The row rebuild always reads the presenter's current grouping and filter together with
        // the stored item.
        fullDeviceListEpoxyController.reloadData(deviceListPresenter.getGrouping(getContext()), deviceListPresenter.getFilter(), getFullDeviceListViewItem());
    }

    private boolean isGroupingDialogShown() {
        return getFragmentManager().findFragmentByTag(GROUPING_DIALOG_VIEW_TAG) != null;
    }

    private void showGrouping() {
        // Refresh is paused while the dialog is open and restarted in onOkButtonClicked.
        deviceListPresenter.stopRefresh();
        new DialogGroupingView.Builder<FullDeviceListGrouping>()
                .setAnalyticsState("DeviceList/ChangeGrouping")
                .setAnalyticsOkAction("Done")
                .setAnalyticsConnectionTypeAction("GroupByConnectionType")
                .setAnalyticsNetworkDeviceAction("GroupByNetworkDevice")
                .setDialogTag(GROUPING_DIALOG_TAG)
                .setGrouping(deviceListPresenter.getGrouping(getContext()))
                .setOnClickListener(this)
                .build()
                .show(getFragmentManager(), GROUPING_DIALOG_VIEW_TAG);
    }

    private void hideDialog(String dialogViewTag) {
        Fragment dialogFragment = getFragmentManager().findFragmentByTag(dialogViewTag);
        if (dialogFragment != null) {
            ((DialogFragment) dialogFragment).dismiss();
        }
    }

    @Override
    public void onOkButtonClicked(int dialogTag, int checkedRadioButtonId) {
        // Refresh restarts whichever button is checked. An id matching neither radio button leaves
        // the grouping and the rows unchanged.
        deviceListPresenter.refreshData();
        if (checkedRadioButtonId == nl.symevan.homengti.R.id.radioButtonConnectionType) {
            deviceListPresenter.setGrouping(FullDeviceListGrouping.GroupByConnectionType, getContext());
            this.setDevices();
        } else if (checkedRadioButtonId == nl.symevan.homengti.R.id.radioButtonNetworkDevice) {
            deviceListPresenter.setGrouping(FullDeviceListGrouping.GroupByNetworkType, getContext());
            this.setDevices();
        }
    }
}
