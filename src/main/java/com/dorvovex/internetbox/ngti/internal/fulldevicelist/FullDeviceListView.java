/*
 * Fragment that shows the full device list in a RecyclerView filled by an Epoxy controller and fed
 * by an injected presenter. onCreate subscribes to the presenter's reload state and loaded item;
 * onViewCreated builds the controller and asks for the item, and every later delivery or user
 * action ends in reloadData, which passes the current grouping, filter and item to the controller.
 * Search text sets the presenter's filter, and the grouping dialog sets its grouping. Periodic
 * refresh starts in onResume and on dialog confirmation, and stops in onPause and while the
 * grouping dialog is open. The presenter is cleared on destroy unless the activity is only
 * changing configuration.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.DividerItemDecoration;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView;
import com.dorvovex.internetbox.ngti.internal.dialog.OnDialogGroupingClickListener;
import com.dorvovex.internetbox.ngti.internal.fulldeviceloading.FullDeviceLoadingView;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;
import com.weldenor.commonutilityandroid.log.Log;

import javax.inject.Inject;

public class FullDeviceListView extends BaseView implements OnDialogGroupingClickListener
{
    @Inject
    NHClient                      nhClient;
    @Inject
    FullDeviceListCoordinator     deviceListCoordinator;
    /**
     * Created in onViewCreated rather than injected; reloadData uses it, so reloadData must not
     * run before the view exists.
     */
    FullDeviceListEpoxyController fullDeviceListEpoxyController;
    @Inject
    FullDeviceListPresenter       deviceListPresenter;
    @BindView(R.id.full_device_list)
    RecyclerView deviceListRecyclerView;

    private SearchView              searchView;
    /**
     * Passed as the dialog's tag; onOkButtonClicked does not compare it.
     */
    private final int               GROUPING_DIALOG_TAG      = 1;
    /**
     * Fragment manager tag used to find the open grouping dialog and to dismiss it.
     */
    private final String            GROUPING_DIALOG_VIEW_TAG = "GROUPING_DIALOG_VIEW_TAG";
    /**
     * Set by newInstance or by the presenter's load; it is the list content handed to the
     * controller.
     */
    private FullDeviceListViewItem  fullDeviceListViewItem;


    /**
     * The item is stored in a field, not in fragment arguments, so a recreated fragment starts
     * with null and waits for the presenter to deliver it.
     */
    public static FullDeviceListView newInstance(FullDeviceListViewItem deviceList)
    {
        FullDeviceListView fullDeviceListView = new FullDeviceListView();
        fullDeviceListView.fullDeviceListViewItem = deviceList;
        return fullDeviceListView;
    }


    public FullDeviceListViewItem getFullDeviceListViewItem()
    {
        return fullDeviceListViewItem;
    }


    /**
     * A null delivery is ignored, leaving the previous item on screen.
     */
    private void onFullDeviceListViewItemLoaded(Object object)
    {
        if (object != null)
        {
            this.fullDeviceListViewItem = (FullDeviceListViewItem) object;
            reloadData();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        deviceListPresenter.observeReloadChanged(this, this::onReloadChangeState);
        deviceListPresenter.observeFullDeviceListViewItemLoaded(this, this::onFullDeviceListViewItemLoaded);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_full_device_list, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // On device click: track the action, clear the toolbar menu, and hand the device to the
        // parent, which is cast to FullDeviceLoadingView.
        fullDeviceListEpoxyController = new FullDeviceListEpoxyController(deviceListPresenter, getContext(), getResources(),
                deviceItem -> {
                    trackAnalyticsAction("Details");
                    toolbar.getMenu().clear();
                    if (getParentFragment() != null)
                    {
                        ((FullDeviceLoadingView) getParentFragment()).onDeviceSelected(deviceItem);
                    }
                },
                new RecommendationCardPager.RecommendationCardListener()
                {
                    @Override
                    public void onCardChanged(int position)
                    {
                        Log.d(this, "RecommendationCardListener onCardChanged " + position);
                    }
                    @Override
                    public void onCardDismissed(int id, RVRecommendationCard card)
                    {
                        Log.d(this, "RecommendationCardListener onCardDismissed " + card.getId());
                        // Dismissing a card or following its link rebuilds the list with the
                        // current grouping, filter and item.
                        reloadData();
                    }
                    @Override
                    public void onLinkClicked(RVRecommendationCard card)
                    {
                        Log.d(this, "RecommendationCardListener onLinkClicked " + card.getId());
                        reloadData();
                    }
                }, nhClient);

        // Fixed size is enabled only on API 23 and higher.
        deviceListRecyclerView.setHasFixedSize(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
        deviceListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deviceListRecyclerView.setAdapter(fullDeviceListEpoxyController.getAdapter());
        deviceListRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.item_decoration_line, false, R.string.list_row_with_divider_padding_tag));
        // Starts the load; the result arrives later through onFullDeviceListViewItemLoaded, which
        // triggers the first reloadData.
        deviceListPresenter.loadDeviceListItem(getContext());

    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only a non-null item is saved through the presenter.
        if (getFullDeviceListViewItem() != null)
        {
            deviceListPresenter.saveDeviceListItem(getContext(), getFullDeviceListViewItem());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter()
    {
        return new HeaderFooter.Builder(getString(R.string.deviceListVCTitle))
                               .setLeftClickListener(v -> close())
                               .build();
    }


    @Override
    protected String getAnalyticsState()
    {
        return "DeviceList";
    }


    @Override
    public boolean onBackPressed()
    {
        close();
        return true;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with stopRefresh in onPause, so refreshing happens only while the fragment is
        // resumed.
        deviceListPresenter.refreshData();
    }


    @Override
    public void onPause()
    {
        super.onPause();
        deviceListPresenter.stopRefresh();
        // The grouping dialog is dismissed on pause so it is not left open without refresh.
        if (isGroupingDialogShown())
        {
            hideDialog(GROUPING_DIALOG_VIEW_TAG);
        }
    }


    @Override
    public void onDestroy()
    {
        // On a rotation the activity is changing configuration, so presenter state is kept; it is
        // cleared only when the screen really goes away.
        if (this.getActivity() != null && !this.getActivity().isChangingConfigurations())
        {
            deviceListPresenter.onForceClear();
        }

        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_search, menu);
        final MenuItem groupingMenuItem = menu.findItem(R.id.action_grouping);
        final MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.Search));
        // Removes the SearchView's width limit so an expanded search can use the full toolbar
        // width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each change.
                return false;
            }


            @Override
            public boolean onQueryTextChange(String s)
            {
                // Every keystroke updates the filter and rebuilds the list immediately.
                deviceListPresenter.setFilter(s);
                reloadData();
                return true;
            }
        });
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(v -> {
            trackAnalyticsAction("ClearSearch");
            // Only the query text is cleared; the search view stays expanded.
            searchView.setQuery("", false);
        });
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener()
        {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item)
            {
                trackAnalyticsAction("ActivateSearch");
                // Grouping is hidden while searching; collapsing calls invalidateOptionsMenu,
                // which rebuilds the menu so it shows again.
                groupingMenuItem.setVisible(false);

                return true;
            }


            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                trackAnalyticsAction("CancelSearch");
                getActivity().invalidateOptionsMenu();
                // Clearing the filter to null before reloadData restores the full list.
                deviceListPresenter.setFilter(null);
                reloadData();

                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_grouping)
        {
            trackAnalyticsAction("ChangeGrouping");
            showGrouping();
            return true;
        }
        else
        {
            // Any other item returns false so other handlers can process it.
            return false;
        }
    }


    private void onReloadChangeState(RefreshViewModel.RefreshState state)
    {
        // END_SUCCESS fetches the refreshed item; END_ERROR asks the parent to load devices again;
        // any other state is ignored.
        switch (state)
        {
            case END_SUCCESS:
                deviceListPresenter.loadDeviceListItem(getContext());
                break;
            case END_ERROR:
                getParentView().loadDevices();
                break;
         }
    }


    private FullDeviceLoadingView getParentView()
    {
        return (FullDeviceLoadingView) getParentFragment();
    }


    private void reloadData()
    {
        // Grouping is read from the presenter on every call, so a setGrouping made just before
        // takes effect here.
        fullDeviceListEpoxyController.reloadData(deviceListPresenter.getGrouping(getContext()),
                                                 deviceListPresenter.getFilter(),
                                                 getFullDeviceListViewItem());
    }


    private boolean isGroupingDialogShown()
    {
        return getFragmentManager().findFragmentByTag(GROUPING_DIALOG_VIEW_TAG) != null;
    }


    private void showGrouping()
    {
        // Refresh stops while the dialog is open; onOkButtonClicked starts it again.
        deviceListPresenter.stopRefresh();
        new DialogGroupingView.Builder<>()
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


    private void hideDialog(String tag)
    {
        Fragment groupingDialog = getFragmentManager().findFragmentByTag(tag);
        if (groupingDialog != null)
        {
            // The tagged fragment is assumed to be a DialogFragment.
            DialogFragment alertDialogFragment = (DialogFragment) groupingDialog;
            alertDialogFragment.dismiss();
        }
    }


    @Override
    public void onOkButtonClicked(int dialogTag, int contentViewTag)
    {
        // Refresh restarts for any confirmation, but grouping changes only for the two known radio
        // ids; for example, confirming with radioButtonNetworkDevice sets GroupByNetworkType and
        // reloads, while any other id reloads nothing.
        deviceListPresenter.refreshData();
        if (contentViewTag == R.id.radioButtonConnectionType)
        {
            deviceListPresenter.setGrouping(FullDeviceListGrouping.GroupByConnectionType, getContext());
            reloadData();
        }
        else if (contentViewTag == R.id.radioButtonNetworkDevice)
        {
            deviceListPresenter.setGrouping(FullDeviceListGrouping.GroupByNetworkType, getContext());
            reloadData();
        }
    }
}
