/*
 * Makes a recycler list item of the state view type whose clicks, once bound, go to the content's
 * container together with the content id and the clicked view.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model

import android.view.View

import com.dorvovex.internetbox.views.lists.ListItemContent
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase

/**
 * State list item whose clicks are forwarded to the content's container
 */
class RVListItemClickableState(content : ListItemContent) : BaseRecyclerViewItem(content) {

    init {
        viewType = RecyclerViewListItemType.LIST_ITEM_STATE
    }

    override fun onBindViewHolder(viewHolder: VHBase) {
        super.onBindViewHolder(viewHolder)
        viewHolder.setOnClickListener {
            // The listener is set again on each bind; a null container drops the click.
            content.container?.handleClick(content.id,it)
        }
    }

}
