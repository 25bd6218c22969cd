/*
 * Shows a list of camera event tiles, one VHCameraDetailEvent row per item, from a list the caller
 * hands in through setEvents. Binding casts each item to BaseCameraEventTile, so every item in the
 * list must be one. setItemIsFullScreen changes one tile's fullscreen flag and then redraws only
 * that row.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraDetailEvent;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class CameraEventDetailsAdapter extends RecyclerView.Adapter<AbstractRecyclerItemView> {
    /**
     * Null until setEvents is called, and getItemCount treats null as an empty list, so no row is
     * bound before then.
     */
    protected List<AbstractRecyclerItem> events;

    public CameraEventDetailsAdapter() {

    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return VHCameraDetailEvent.create(parent, inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractRecyclerItemView holder, int position) {
        BaseCameraEventTile event = (BaseCameraEventTile) events.get(position);
        holder.bindView(position, event);
    }

    @Override
    public int getItemCount() {
        return events == null ? 0 : events.size();
    }

    /**
     * Needs a list already set and a position inside it, because the item is looked up and cast
     * without checks.
     */
    public void setItemIsFullScreen(int currentItemPosition, boolean isFullScreenMode) {
        ((BaseCameraEventTile) events.get(currentItemPosition)).setFullscreenMode(isFullScreenMode);
        notifyItemChanged(currentItemPosition);
    }

    /**
     * Stores the list reference only and sends no change notification, so rows already on screen
     * are not redrawn by this call.
     */
    public void setEvents(List<AbstractRecyclerItem> events) {
        this.events = events;
    }
}
