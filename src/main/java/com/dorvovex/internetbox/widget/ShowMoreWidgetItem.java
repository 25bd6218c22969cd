/*
 * Base for grid items built with a show-more count kept for subclasses.
 */
package com.dorvovex.internetbox.widget;

public abstract class ShowMoreWidgetItem extends AbstractWidgetItem {

    protected int showMoreCount;

    public ShowMoreWidgetItem(int showMoreCount) {
        this.showMoreCount = showMoreCount;
    }

}
