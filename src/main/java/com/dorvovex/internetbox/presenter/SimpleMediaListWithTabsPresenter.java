/*
 * Keeps one SimpleMediaListAdapter per tab page, indexed by page position. getAdapter follows the
 * UI's current index, so the base class's paging and binding act on the visible tab. When DLNA
 * becomes ready, the list is rebuilt with the UI's page count, filled by the subclass, and the
 * page for the current view type is then selected.
 */
package com.dorvovex.internetbox.presenter;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import com.dorvovex.internetbox.dlna.DLNA;

import java.util.ArrayList;
import java.util.List;

/**
 * Media list presenter with one adapter per tab page.
 */
public abstract class SimpleMediaListWithTabsPresenter extends SimpleMediaListPresenter implements ViewPager.OnPageChangeListener {

    protected List<SimpleMediaListAdapter> adapters;

    public interface SimpleMediaListWithTabsUI extends SimpleMediaListUI {
        int getCurrentIndex();

        int getSize();
    }

    public SimpleMediaListAdapter getAdapter() {
        return getAdapter(((SimpleMediaListWithTabsUI) ui).getCurrentIndex());
    }

    public SimpleMediaListAdapter getAdapter(int position) {
        SimpleMediaListAdapter adapter;
        // Returns null when the adapters have not been built yet or the position is past the end
        // of the list.
        if (adapters != null && adapters.size() > position) {
            adapter = adapters.get(position);
        } else {
            adapter = null;
        }
        return adapter;
    }

    @Override
    protected void handleDLNAReady() {
        super.handleDLNAReady();
        adapters = new ArrayList<>(((SimpleMediaListWithTabsUI) ui).getSize());
        addAdapters();
        onPageSelected();
    }

    public abstract void addAdapters();

    public void onPageSelected() {
        // The subclass maps the current view type to its page index.
        onPageSelected(getViewTypeNumber(viewType));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    protected abstract int getViewTypeNumber(DLNA.ViewType viewType);

    public boolean hasThumbs() {
        return false;
    }
}
