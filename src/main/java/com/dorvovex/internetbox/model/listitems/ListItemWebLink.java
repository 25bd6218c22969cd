/*
 * A navigation row whose click handling hands its id and URL to the container as a web link click;
 * with no container it does nothing.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;

public class ListItemWebLink extends ListItemNavigation {
    public ListItemWebLink(ListItemContent content) {
        super(content);
    }

    @Override
    protected void handleClick(View view) {
        ListItemContent.ListContainerInterface container = content.getContainer();
        if (container != null) {
            container.handleWebLinkClick(content.getId(), content.getUrl(), view);
        }
    }
}
