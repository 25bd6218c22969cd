/*
 * Base for screens that show a list of recycler items in a single RecyclerView. Callers trigger
 * reloadItems(), which on the UI thread clears the shared items list and then runs the template
 * chain: addItemsToList() (overridden by subclasses to fill items), then onItemsReady() to sort,
 * maybe scroll to the top and notify the adapter. The adapter and the items list are shared state
 * that subclasses fill and read. Nothing happens until the RecyclerView has been bound.
 */
package com.dorvovex.internetbox.views.grids;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;

import java.util.ArrayList;

public abstract class AbstractGridView extends AbstractContentViewSingleChildLayout {

    /**
     * Set from outside through setAdapter(); notifyDataSetChanged() uses this field, not
     * getAdapter(), so a subclass override of getAdapter() alone does not make it the notified
     * adapter.
     */
    protected AbstractRecyclerAdapter adapter;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * When true, a reload that changes the item count scrolls back to the first position.
     */
    private boolean autoScrollOnDataChanged = true;

    //Normal items to show on the Grid
    protected ArrayList<AbstractRecyclerItem> items = new ArrayList<>();

    protected ArrayList<AbstractRecyclerItem> savedItems = new ArrayList<>();

    protected int analyticsPathId;

    public AbstractGridView() {

    }

    public AbstractGridView(Context context) {
        super(context);
    }

    /**
     * Notifies the adapter about changed data; does nothing when no adapter is set.
     */
    protected void notifyDataSetChanged() {
        // Lets reloads run before an adapter is attached without throwing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected AbstractRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(AbstractRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAutoScrollOnDataChanged(boolean autoScrollOnDataChanged) {
        this.autoScrollOnDataChanged = autoScrollOnDataChanged;
    }

    public void reloadItems() {
        // View has not been loaded yet
        if (recyclerView == null)
            return;

        // If we're using "notifyDataSetChanged", we want to be sure that this is not run on another thread as the adapter data will crash
        AppHolder.runOnUiThread(
                () -> {
                    // The count is taken before clearing so later steps can compare old and new
                    // sizes.
                    int previousItemsSize = items.size();
                    items.clear();
                    // Tells the adapter the list is empty before subclasses refill it.
                    notifyDataSetChanged();
                    addItemsToList(previousItemsSize);
                }
        );


    }

    protected void scrollListToBeginIfNeeded(int previousItemsSize, int currentItemsSize) {
        // Scrolls only when enabled, the count changed and something is left to show. For example,
        // 5 items becoming 8 scrolls to 0; 5 staying 5, or 5 becoming 0, does not.
        if (autoScrollOnDataChanged && (previousItemsSize != currentItemsSize) && currentItemsSize > 0)
            recyclerView.scrollToPosition(0);
    }

    /**
     * Hook for subclasses to fill items; overrides should call super so sorting, scrolling and
     * notification still run.
     */
    protected void addItemsToList(int previousItemsSize) {
        onItemsReady(previousItemsSize);
    }

    protected void onItemsReady(int previousItemsSize) {
        // The sort hook runs before the size check and before the adapter is notified, so the
        // shown order is the sorted one.
        sortItems();

        scrollListToBeginIfNeeded(previousItemsSize, items.size());

        Log.d(this, "prepared onItemsReady");
        notifyDataSetChanged();
    }

    protected void sortItems() {

    }


    public int getAnalyticsPathId() {
        return analyticsPathId;
    }

    public ArrayList<AbstractRecyclerItem> getItems() {
        return items;
    }

    /**
     * Replaces the list reference rather than its contents.
     */
    public void setItems(ArrayList<AbstractRecyclerItem> items) {
        this.items = items;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
