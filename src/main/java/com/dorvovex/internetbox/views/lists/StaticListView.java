/*
 * Shows a fixed list built from sections that subclasses supply, sends row clicks to navigation
 * and opens web links in the browser; the other callbacks do nothing.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.model.listitems.group.ListItemSection;
import com.dorvovex.internetbox.utils.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class StaticListView extends BaseListView {

    /**
     * Subclasses must fill this before initView runs; null entries are skipped, but a null array
     * throws in loadList.
     */
    protected ListItemSection[] listItems;

    @Override
    protected void initView() {
        loadList();
    }

    @Override
    protected void updateView(String item) {

    }

    @Override
    protected void loadList() {
        // All sections append into one shared list in array order, and each section gets this view
        // along with the list.
        List<BaseListItem> listItems = new ArrayList<>();
        for (ListItemSection section : this.listItems) {
            if(section != null) {
                section.addToList(listItems, this);
            }
        }
        this.adapter = new BaseListAdapter(listItems);
        listView.setAdapter(adapter);
        // A divider height of 0 hides the ListView's own dividers.
        listView.setDividerHeight(0);
    }

    // Handle clicks in list
    @Override
    public void handleClick(String listItemId, View clickedView) {
        // The row's id string is forwarded as-is to the shared NavigationController.
        NavigationController.getInstance().handleClick(listItemId);
    }

    @Override
    public void handleStateChange(String listItemId, View clickedView) {

    }

    @Override
    public void handleToggle(String listItemId, CompoundButton button, boolean isChecked) {

    }

    @Override
    public void handleButtonClick(String listItemId, View clickedView) {

    }

    @Override
    public void handleWebLinkClick(String listItemId, String urlId, View clickedView) {
        NavigationUtils.runLinkInWebBrowser(urlId);
    }
}
