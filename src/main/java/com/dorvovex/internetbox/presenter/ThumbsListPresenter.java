/*
 * List presenter for thumbnail media: it asks the NAS for date-descending order when possible and
 * otherwise sorts locally.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;

public abstract class ThumbsListPresenter extends SimpleMediaListWithTabsPresenter {

    @Override
    protected String getSortOrder() {
        // "-dc:date" is requested only in flat view on a NAS that supports date sorting. In every
        // other case isSortNeeded is true, so waitForAllParts waits for the full list before
        // sorting.
        return !isDirTreeView() && nasController.isSupportSortingByDate() ? "-dc:date" : super.getSortOrder();
    }

    @Override
    public boolean hasThumbs() {
        return true;
    }

    @Override
    public boolean isSortNeeded() {
        return isDirTreeView() || !nasController.isSupportSortingByDate();
    }

    @Override
    protected boolean waitForAllParts() {
        return isSortNeeded() || super.waitForAllParts();
    }

    @Override
    public void addAdapters() {
        // The thumbs adapter is added first, then the detail adapter.
        adapters.add(getThumbsAdapter());
        adapters.add(getDetailItemsAdapter());
    }

    public abstract ThumbsAdapter getThumbsAdapter();

    public abstract DetailItemsAdapter getDetailItemsAdapter();
}
