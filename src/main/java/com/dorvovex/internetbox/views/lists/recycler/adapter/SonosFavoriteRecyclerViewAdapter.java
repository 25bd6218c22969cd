/*
 * Shows favourite items as VHSonosFavorite rows, one per list entry, all of the same view type.
 * The list is fixed at construction, and a null list is shown as empty.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemFavourite;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSonosFavorite;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.List;

public class SonosFavoriteRecyclerViewAdapter extends RecyclerView.Adapter<VHSonosFavorite> {

    private List<RVListItemFavourite> items;
    /**
     * Taken from AppHolder when the adapter is created, not from the parent's context, so every
     * row is inflated with this single inflater.
     */
    private LayoutInflater layoutInflater = AppHolder.getLayoutInflater();


    public SonosFavoriteRecyclerViewAdapter(List<RVListItemFavourite> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public VHSonosFavorite onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeOrdinal) {
        return new VHSonosFavorite(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull VHSonosFavorite holder, int position) {
        // The holder also receives its position along with the item.
        holder.setupViewHolder(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
