/*
 * Draws dividers on top of a RecyclerView's rows, letting each row's adapter item suppress or
 * indent its own divider. onDrawOver walks the children counted by getDividerCount and maps each
 * one to its adapter position through a view tag. It fetches the BaseRecyclerViewItem for that
 * position and hands drawDivider a left edge built from the parent's padding, the item's extra
 * padding, or the tag-based rule. getDividerTag supplies that rule string from a separate view
 * tag.
 */
package com.dorvovex.internetbox.adapters.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.adapter.BaseRecyclerViewAdapter;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;

public class ExtendedItemDecoration extends DividerItemDecoration {

    public ExtendedItemDecoration(Context context, int dividerResId,
                                  int tagToCheckId) {
        super(context, dividerResId, tagToCheckId);
    }

    public ExtendedItemDecoration(Context context, int dividerResId,
                                  boolean withoutLast, int tagToCheckId) {
        super(context, dividerResId, withoutLast, tagToCheckId);
    }

    public ExtendedItemDecoration(Context context, int dividerResId, boolean withoutLast) {
        super(context, dividerResId, withoutLast);
    }

    public ExtendedItemDecoration(Context context, int dividerResId) {
        super(context, dividerResId, "");
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int normalLeft = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = getDividerCount(parent);
        // The adapter must be a BaseRecyclerViewAdapter; any other adapter makes this cast throw.
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) parent.getAdapter();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A child without a position tag is looked up with -1.
            int listPos = child.getTag(R.id.position_tag) == null ? -1 : (Integer) child.getTag(R.id.position_tag);

            BaseRecyclerViewItem baseListItem = adapter.getData(listPos);
            int left = normalLeft;
            // When no item comes back, the divider is drawn at the plain padding edge with no
            // further checks.
            if (baseListItem != null) {
                if (!baseListItem.isDividerPermitted()) {
                    continue;
                }
                left += baseListItem.getDividerExtraLeftPadding();

                // The tag-based rule applies only when the item adds zero extra padding. For
                // example, with left padding 0 and an extra 16, left becomes 16 and the tag is
                // ignored.
                if (left == normalLeft) {
                    left = getLeftAccordingToTag(left, child, parent, i);
                }
            }

            drawDivider(c, left, right, child);
        }

    }

    @Override
    protected String getDividerTag(View view) {
        // The result is null for a null view or a missing tag; a tag that is not a String makes
        // the cast below throw.
        if (view == null) {
            return null;
        }

        Object tag = view.getTag(R.id.divider_rule_tag);
        String ruleString = null;
        if (tag != null) {
            ruleString = (String) tag;
        }

        return ruleString;
    }
}
