package com.weldenor.commonutilityandroid.recyclers;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pushes the last item of the list down to the bottom of the RecyclerView while the items do not
 * fill it, so the last item stays as a footer at the bottom.
 */
public class StickyFooterRecyclerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Space that other decorations put between two rows; counted in for each visible row.
     */
    private final int rowSpace;

    public StickyFooterRecyclerItemDecoration() {
        this(0);
    }

    public StickyFooterRecyclerItemDecoration(int rowSpace) {
        this.rowSpace = rowSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        if (itemCount == 0 || position != itemCount - 1) {
            return;
        }
        if (view.getHeight() == 0 && state.didStructureChange()) {
            // The footer is not measured yet: measure it again once the layout has settled.
            parent.post(adapter::notifyDataSetChanged);
            return;
        }
        outRect.set(0, calculateTopOffset(parent, view, itemCount), 0, 0);
    }

    private int calculateTopOffset(RecyclerView parent, View footerView, int itemCount) {
        // The offset is only given when every item is on screen.
        if (parent.getChildCount() < itemCount) {
            return 0;
        }
        int usedHeight = parent.getPaddingTop() + parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != footerView) {
                usedHeight += child.getHeight() + rowSpace;
            }
        }
        usedHeight += footerView.getHeight();
        return Math.max(0, parent.getHeight() - usedHeight);
    }
}
