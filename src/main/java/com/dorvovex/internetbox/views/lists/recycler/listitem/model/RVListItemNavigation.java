/*
 * Models a tappable navigation row with a right-hand icon and an optional state icon and color. On
 * each holder update the holder receives these resource ids and the content, plus a click listener
 * that calls the optional View listener, then the optional RVNavigationClickListener with this
 * item, then handleClick. By default handleClick forwards the content id to the content's
 * container. Subclasses can override handleClick to change where the tap goes while keeping the
 * other two callbacks.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemNavigation;

public class RVListItemNavigation extends BaseRecyclerViewItem {

    private View.OnClickListener onClickListener;
    private RVNavigationClickListener onNavigationClickListener;
    /**
     * Defaults to R.drawable.icon_home_chavron in the constructor; setIconOnRightResId replaces
     * it.
     */
    private int iconOnRightResId;
    /**
     * The state icon and color stay 0 unless set, and 0 is passed to the holder as is.
     */
    private int stateIconOnRightResId;
    private int stateIconColorRes;

    public RVListItemNavigation(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_NAVIGATION;
        this.iconOnRightResId = R.drawable.icon_home_chavron;
    }

    /**
     * Does nothing when the content has no container.
     */
    protected void handleClick(View v) {
        ListItemContent.ListContainerInterface container = content.getContainer();
        if (container != null) {
            container.handleClick(content.getId(), v);
        }
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHListItemNavigation vhBase = (VHListItemNavigation) baseViewHolder;
        if (vhBase != null) {
            // Each update installs a new listener, but it reads the listener fields at click time,
            // so setters called after binding still take effect.
            vhBase.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                if (onNavigationClickListener != null) {
                    onNavigationClickListener.onClick(this);
                }
                handleClick(v);
            });
            vhBase.setIconOnRightResId(iconOnRightResId);
            vhBase.setStateIconResId(stateIconOnRightResId);
            vhBase.setStateColorResId(stateIconColorRes);
            vhBase.updateContent(getContent());
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnNavigationClickListener(RVNavigationClickListener step) {
        this.onNavigationClickListener = step;
    }

    public void setIconOnRightResId(int iconOnRightResId) {
        this.iconOnRightResId = iconOnRightResId;
    }

    public void setStateIconOnRightResId(int stateIconOnRightResId) {
        this.stateIconOnRightResId = stateIconOnRightResId;
    }

    public void setStateIconColorRes(int stateIconColorRes) {
        this.stateIconColorRes = stateIconColorRes;
    }

    public interface RVNavigationClickListener {
        void onClick(RVListItemNavigation item);
    }
}
