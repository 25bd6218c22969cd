/*
 * Only the bottom offset is set, so the space goes between rows and never after the last one.
 */
package com.dorvovex.internetbox.adapters.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the given space below every row of a vertical list except the last one.
 */
public class RowSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public RowSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Views with no adapter position, such as rows being removed, get no space. For example,
        // with 4 items, positions 0 to 2 get the space and position 3 gets none.
        if (adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
