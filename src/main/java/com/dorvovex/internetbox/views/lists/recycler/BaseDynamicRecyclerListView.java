/*
 * Builds a vertical RecyclerView list from an array of sections and forwards row events to
 * navigation, the browser or item refreshes. Subclasses fill viewTypesList before initView runs.
 * initView then calls prepareRecycler, which asks each non-null section for its items and wraps
 * them in a new adapter. Detaching clears the adapter's data. Reattaching an inflated view whose
 * list is empty runs initView again and rebuilds the list. isListReady gates single-item updates
 * until the first build has finished.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.adapters.decorators.ExtendedItemDecoration;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.adapter.BaseRecyclerViewAdapter;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDynamicRecyclerListView extends AbstractContentViewSingleChildLayout implements ListItemContent.ListContainerInterface {

    /**
     * Bound from the view_recycler layout named in getLayoutId; prepareRecycler dereferences it,
     * so binding must happen before initView.
     */
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    /**
     * Sections in display order; subclasses assign the array in their constructor, and null
     * entries are skipped when items are collected.
     */
    protected RVBaseListSection[] viewTypesList;
    protected BaseRecyclerViewAdapter adapter;
    /**
     * Set only after the first prepareRecycler completes; the two single-item update methods do
     * nothing while it is false.
     */
    protected boolean isListReady;

    public BaseDynamicRecyclerListView() {

    }

    public BaseDynamicRecyclerListView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        prepareRecycler();
        isListReady = true;
    }

    @Override
    protected int getLayoutId() {
        return com.dorvovex.internetbox.R.layout.view_recycler;
    }

    protected void prepareRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider is added only while no adapter exists, so a second initView after reattach
        // does not stack another decoration on the same RecyclerView.
        if (adapter == null) {
            recyclerView.addItemDecoration(getDivider());
        }
        // getAdapter creates a new adapter, so a re-run of initView shows the new item list.
        adapter = getAdapter(getListItemContent());
        recyclerView.setAdapter(adapter);
    }

    protected RecyclerView.ItemDecoration getDivider() {
        return new ExtendedItemDecoration(getContext(), com.dorvovex.internetbox.R.drawable.item_decoration_line, shouldIgnoreLastDivider(), com.dorvovex.internetbox.R.string.list_row_with_divider_padding_tag);
    }

    protected boolean shouldIgnoreLastDivider() {
        return false;
    }

    protected BaseRecyclerViewAdapter getAdapter(List<BaseRecyclerViewItem> listItemContent) {
        return new BaseRecyclerViewAdapter(IBAppHolder.getCurrentActivity().getLayoutInflater(), listItemContent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(inflated && adapter.getItemCount() == 0) {
            initView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clearList leaves the adapter empty, which is the condition onAttachedToWindow checks to
        // decide on a rebuild.
        adapter.clearList();
    }

    /**
     * Lookup is delegated to the adapter; hideOtherItemsByToggle null-checks the result, so
     * callers should not assume an item exists for every id.
     */
    protected BaseRecyclerViewItem getListItem(ListItemID listItemID) {
        return adapter.getListitem(listItemID);
    }

    /**
     * Returns a new list on every call; each non-null section appends its own items in array order
     * and receives this view as the container for their callbacks.
     */
    protected List<BaseRecyclerViewItem> getListItemContent() {
        List<BaseRecyclerViewItem> recyclerViewItems = new ArrayList<>();
        for (RVBaseListSection sectionType : viewTypesList) {
            if (sectionType != null) {
                sectionType.addToList(recyclerViewItems, this);
            }
        }
        return recyclerViewItems;
    }

    @Override
    public void refreshList() {
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateItemView(String address) {
        // Skipped while RecyclerView is computing layout, because RecyclerView rejects adapter
        // notifications during a layout pass; also skipped before the first build.
        if(adapter != null && isListReady && !recyclerView.isComputingLayout()) {
            adapter.updateItemById(address);
        }
    }

    protected void updateItemViewWithPayload(String address) {
        if(adapter != null && isListReady && !recyclerView.isComputingLayout()) {
            // The update is posted through AppHolder to the UI thread, so this can be called from
            // other threads; the guard itself is evaluated on the caller's thread.
            AppHolder.runOnUiThread(() -> adapter.updateItemByIdWithPayload(address));
        }
    }

    public void handleCommunicationProblem() {
        if (!isFinishing()) {
            getActivity().handleCommunicationProblem();
        }
    }

    public void handleFailed(boolean communicationProblem) {
        // Communication problems go to the activity; any other failure only dismisses the current
        // progress dialog.
        if (communicationProblem) {
            handleCommunicationProblem();
        } else {
            IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
        }
    }

    public BaseActivity getActivity() {
        // Assumes the view was created with a BaseActivity as its context; any other context type
        // raises ClassCastException.
        return (BaseActivity) getContext();
    }

    public boolean isFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void handleClick(String address, View rootView) {
        NavigationController.getInstance().handleClick(address);
    }

    @Override
    public void handleWebLinkClick(String link, String webViewUrl, View clickedView) {
        NavigationUtils.runLinkInWebBrowser(webViewUrl);
    }

    @Override
    public void handleStateChange(String address, View rootView) {
        updateItemViewWithPayload(address);
    }

    /**
     * Empty default; subclasses that use toggle or button rows override these.
     */
    @Override
    public void handleToggle(String address, CompoundButton rootView, boolean isOn) {

    }

    @Override
    public void handleButtonClick(String address, View rootView) {

    }

    public BaseRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Every row's visibility is set to isOn, then the toggle row is forced visible with its state
     * set. For example, isOn false hides every row except the toggle, which shows as off, and isOn
     * true shows all rows. refreshList then rebinds the whole list.
     */
    public void hideOtherItemsByToggle(ListItemID address, boolean isOn) {
        for (BaseRecyclerViewItem item : adapter.getDataList()) {
            item.setVisible(isOn);
        }
        BaseRecyclerViewItem toggleByAddress = getListItem(address);
        if (toggleByAddress != null) {
            toggleByAddress.setVisible(true);
            toggleByAddress.setOn(isOn);
        }
        refreshList();
    }
}
