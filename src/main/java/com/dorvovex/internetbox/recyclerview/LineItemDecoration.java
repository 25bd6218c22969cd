/*
 * Draws a divider drawable across a RecyclerView below each attached child except the last. The
 * constructors pick a drawable resource, falling back to a default line, and a left inset chosen
 * by Type. onDrawOver then places that one drawable under each child in turn and draws it over the
 * items.
 */
package com.dorvovex.internetbox.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;

/**
 * Item decoration for RecyclerView. Draws a line as separator.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    public enum Type {
        DEFAULT, LEFT_PADDED
    }

    private final Drawable divider;
    private final int leftPadding;

    public LineItemDecoration(Context context) {
        this(context, Type.DEFAULT);
    }

    public LineItemDecoration(Context context, Type type) {
        this(context, type, 0);
    }

    public LineItemDecoration(Context context, int dividerResId) {
        this(context, Type.DEFAULT, dividerResId);
    }

    /**
     * A resource id of 0 selects the default line drawable; LEFT_PADDED indents the line by the
     * standard margin dimension, and other types use no indent.
     */
    public LineItemDecoration(Context context, Type type, int dividerResId) {
        if(dividerResId == 0) {
            dividerResId = R.drawable.item_decoration_line;
        }
        divider = ResourcesCompat.getDrawable(context.getResources(), dividerResId, null);
        switch (type) {
            case LEFT_PADDED:
                leftPadding = (int) context.getResources().getDimension(R.dimen.standard_view_margin);
                break;
            default:
                leftPadding = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + leftPadding;
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        // Stopping at childCount - 1 leaves no line under the last attached child, and nothing is
        // drawn with zero or one child.
        for (int i = 0; i < childCount - 1; i++) {

            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts at the child's bottom plus its bottom margin and is as tall as the
            // drawable's intrinsic height; for example, bottom 200, margin 8 and height 1 give a
            // top of 208 and a bottom of 209.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
