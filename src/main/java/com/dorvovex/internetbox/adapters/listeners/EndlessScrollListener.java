/*
 * Scroll listener that asks for one page at a time. It needs a LinearLayoutManager passed in
 * through setLayoutManager. After a request it stays locked until the item count grows past the
 * count it saw when it asked. setWaitingForLoadingData pauses it, and reset restarts the count at
 * page 0 when the list is reloaded.
 */
package com.dorvovex.internetbox.adapters.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within visibleThreshold items of its end.
 * Pages are counted from 0 (the first load); onLoadMore gets 1 for the second page and so on.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private static final int DEFAULT_VISIBLE_THRESHOLD = 5;

    private RecyclerView.LayoutManager layoutManager;
    private int visibleThreshold = DEFAULT_VISIBLE_THRESHOLD;
    private int currentPage = 0;
    private boolean waitingForLoadingData = false;
    private boolean loading = false;
    private int previousTotalItemCount = 0;

    public abstract void onLoadMore(int currentPage);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count, and any other kind of layout manager, or none at all, makes
        // every call return here.
        if (dy <= 0 || waitingForLoadingData || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        // Until new items arrive, loading stays set and no further page is asked for.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // For example, with a threshold of 5 and 20 items, last visible position 15 gives 15 + 5
        // >= 20, so page 1 is requested. At position 14 nothing happens.
        if (!loading && totalItemCount > 0 && lastVisibleItem + visibleThreshold >= totalItemCount) {
            loading = true;
            previousTotalItemCount = totalItemCount;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public void setWaitingForLoadingData(boolean waitingForLoadingData) {
        this.waitingForLoadingData = waitingForLoadingData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void reset() {
        currentPage = 0;
        waitingForLoadingData = false;
        loading = false;
        previousTotalItemCount = 0;
    }
}
