/*
 * Base for list entries: subclasses give a view type and a column span, and the default id -1
 * equals RecyclerView.NO_ID.
 */
package com.weldenor.commonutilityandroid.recyclers;

public abstract class AbstractRecyclerItem {
    public abstract int getViewType();
    public abstract int getSizeInColumns();
    public long getItemId(){ return -1L;  }
}
