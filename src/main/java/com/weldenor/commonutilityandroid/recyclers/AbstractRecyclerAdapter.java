/*
 * RecyclerView adapter over a list of AbstractRecyclerItem objects. Each item supplies its own
 * view type and stable id, and each holder binds itself from its item.
 */
package com.weldenor.commonutilityandroid.recyclers;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbstractRecyclerAdapter extends RecyclerView.Adapter<AbstractRecyclerItemView> {
    private List<AbstractRecyclerItem> items;

    public AbstractRecyclerAdapter(List<AbstractRecyclerItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final AbstractRecyclerItemView holder, final int position) {
        holder.bindView(position, items.get(position));
    }

    /**
     * Empty payloads fall back to the full bind through super, which calls the two-argument
     * onBindViewHolder. Any payload triggers bindViewWithPayload with id 0, whatever the payload
     * holds.
     */
    @Override
    public void onBindViewHolder(AbstractRecyclerItemView holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bindViewWithPayload(position, items.get(position), 0);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * A linear scan using equals refreshes only the first match, and no match means no
     * notification.
     */
    public void notifyItemByReference(AbstractRecyclerItem item) {
        int pos = 0;

        for (AbstractRecyclerItem i : items) {
            if (i.equals(item)) {
                notifyItemChanged(pos);
                break;
            }
            pos += 1;
        }
    }

    /**
     * Passing payload 0 makes onBindViewHolder take the bindViewWithPayload path instead of a full
     * rebind.
     */
    public void notifyItemByReferenceWithPayload(AbstractRecyclerItem item){
        int pos = 0;
        for (AbstractRecyclerItem i : items) {
            if (i.equals(item)) {
                notifyItemChanged(pos, 0);
                break;
            }
            pos += 1;
        }
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }
}
