/*
 * Loads the VoIP phone numbers as rows placed right after this group's placeholder row in the
 * list. loadItems builds one external number row per non-empty number and then the internal number
 * row. It hands them to setItems, which inserts them into the adapter and refreshes it. Each row's
 * visibility follows whether VoIP is configured.
 */
package com.dorvovex.internetbox.model.listitems.group;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.BaseListAdapter;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemFactory;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;
import java.util.List;

public class VoipNumbers extends DynamicallyLoadedListItemGroup {
    public VoipNumbers(ListItemContent content, ListItemContent.ListContainerInterface container) {
        super(content, container);
    }

    public void loadItems(BaseListAdapter adapter) {
        boolean voipConfigured = IBAppHolder.getApp().isVoipConfigured();
        List<String> external = VoipDataLoader.getInstance().getExternalNumbers();
        List<BaseListItem> items = new ArrayList<>();
        int externalNumberIndex = 0;
        int shownNumberCount = 0;
        // The first pass only counts the non-empty numbers, so the second pass knows whether the
        // labels need an index.
        for (String number : external) {
            if (!TextUtils.isEmpty(number)) {
                shownNumberCount++;
            }
        }
        // Indexes are shown only when more than one number is shown. For example, the numbers "A",
        // "", "B" give a count of 2 and the labels 1 and 2, and the empty entry takes no index.
        boolean showIndexes = shownNumberCount > 1;
        for (String number : external) {
            if (!TextUtils.isEmpty(number)) {
                items.add(createExternalNumber(number, externalNumberIndex++, showIndexes, voipConfigured));
            }
        }
        items.add(createInternalNumber(VoipDataLoader.getInstance().getInternalNumber(), voipConfigured));
        setItems(items, adapter);
    }

    private BaseListItem createExternalNumber(String number, int index, boolean showIndex, boolean enabled) {
        BaseListItem listItem = ListItemFactory.getItem(ListItemID.VOIP_EXTERNAL_NUMBER, container);
        listItem.setVisible(enabled);
        ListItemContent content = listItem.getContent();
        // The index is zero-based, so the first shown number is labelled 1.
        String title = AppHolder.getString(R.string.ExternalNumber) + (showIndex ? " " + (index + 1) : "");
        content.setLabel(title);
        content.setState(number);
        // Only the first external row draws a top line.
        if (index == 0) {
            content.setShowTopLine(true);
        }
        return listItem;
    }

    private BaseListItem createInternalNumber(String number, boolean enabled) {
        BaseListItem item = ListItemFactory.getItem(ListItemID.VOIP_INTERNAL_NUMBER, container);
        item.setVisible(enabled);
        ListItemContent content = item.getContent();
        content.setState(number);
        return item;
    }
}
