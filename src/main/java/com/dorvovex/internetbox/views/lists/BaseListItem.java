package com.dorvovex.internetbox.views.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;

import java.util.List;

/**
 * One row of a BaseListView: its content, its layout and the view holder that binds the content
 * to the layout. Hidden rows are drawn as empty views.
 */
public abstract class BaseListItem {

    protected ListItemContent content;

    public BaseListItem() {
    }

    public BaseListItem(ListItemContent content) {
        this.content = content;
    }

    protected abstract int getLayoutId();

    protected abstract BaseViewHolder createViewHolder(View view);

    protected abstract Class<? extends BaseViewHolder> getViewHolderClass();

    public ListItemContent getContent() {
        return content;
    }

    /**
     * Rows are not clickable unless a subclass says otherwise.
     */
    public boolean isEnabled() {
        return false;
    }

    public void addToList(List<BaseListItem> list) {
        list.add(this);
    }

    /**
     * Called when a child leaves its group; a single row has nothing to drop.
     */
    public void removeFromGroup(BaseListItem item) {
    }

    /**
     * Called when the row is no longer used; rows that observe something stop observing here.
     */
    public void clear() {
    }

    public void setVisible(boolean visible) {
        if (content != null) {
            content.setVisible(visible);
        }
    }

    public void setOn(boolean isOn) {
        if (content != null) {
            content.setOn(isOn);
        }
    }

    /**
     * Reuses convertView when it was made for the same view holder class.
     */
    public View getView(View convertView, ViewGroup parent) {
        if ((content != null && !content.isVisible()) || getLayoutId() == 0) {
            View empty = new View(parent.getContext());
            empty.setVisibility(View.GONE);
            return empty;
        }
        BaseViewHolder holder;
        View view;
        if (convertView != null && convertView.getTag() != null
                && convertView.getTag().getClass() == getViewHolderClass()) {
            view = convertView;
            holder = (BaseViewHolder) convertView.getTag();
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder = createViewHolder(view);
            view.setTag(holder);
        }
        holder.bind(this, view);
        return view;
    }

    public abstract static class BaseViewHolder implements AnalyticsActionsWrapper.AnalyticsActionListener {

        protected BaseListItem item;
        protected AnalyticsActionsWrapper analyticsActionsWrapper = new AnalyticsActionsWrapper(this);

        public BaseViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        void bind(BaseListItem item, View view) {
            this.item = item;
            init(view);
            setListeners(view);
        }

        protected void init(View view) {
        }

        protected void setListeners(View view) {
        }

        @Override
        public String getAnalyticsInfo() {
            return null;
        }
    }
}
