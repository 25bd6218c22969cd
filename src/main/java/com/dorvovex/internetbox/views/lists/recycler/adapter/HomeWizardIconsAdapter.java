/*
 * Shows a list of icon values and marks the one equal to the selected icon. Every row holder gets
 * the same click listener, and setSelectedIcon changes which value counts as selected on the next
 * bind.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;

import java.util.List;

public class HomeWizardIconsAdapter extends RecyclerView.Adapter<VHListItemIcon> {
    /**
     * Icons are compared by int value, so if the list holds duplicates, all copies of the selected
     * value are marked.
     */
    private final List<Integer> icons;
    private Integer selectedIcon;
    private VHListItemIcon.OnIconClickListener onIconClickListener;

    public HomeWizardIconsAdapter(List<Integer> icons, Integer selectedIcon, VHListItemIcon.OnIconClickListener onIconClickListener) {
        this.icons = icons;
        this.selectedIcon = selectedIcon;
        this.onIconClickListener = onIconClickListener;
    }

    @NonNull
    @Override
    public VHListItemIcon onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return VHListItemIcon.CreateView(parent, this.onIconClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull VHListItemIcon holder, int position) {
        int icon = this.icons.get(position);
        // The null check comes first because comparing icon with selectedIcon unboxes it; with
        // icons [a, b, c] and selectedIcon b, only position 1 is bound as selected.
        holder.bindView(
                icon,
                this.selectedIcon != null && icon == this.selectedIcon
        );
    }

    @Override
    public int getItemCount() {
        return this.icons.size();
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old selection until they are
     * rebound.
     */
    public void setSelectedIcon(Integer selectedIcon) {
        this.selectedIcon = selectedIcon;
    }
}
