/*
 * ViewHolder base whose constructor binds the subclass's ButterKnife-annotated fields to itemView,
 * so those views are set before bindView runs. The payload, group and attach/detach hooks do
 * nothing by default.
 */
package com.weldenor.commonutilityandroid.recyclers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class AbstractRecyclerItemView extends RecyclerView.ViewHolder {

    public AbstractRecyclerItemView(final View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
    protected void setupGroupView(){
    }
    public abstract void bindView(int itemPosition, AbstractRecyclerItem item);
    public void bindViewWithPayload(int position, AbstractRecyclerItem abstractRecyclerItem, int payloadId){
    }
    public void onViewAttached(){
    }
    public void onViewDetached(){
    }
}
