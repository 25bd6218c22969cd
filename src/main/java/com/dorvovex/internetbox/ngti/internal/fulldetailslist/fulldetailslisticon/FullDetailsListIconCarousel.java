/*
 * A horizontally scrolling Epoxy carousel with no snapping. setPosition lets code jump to an item.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;

public class FullDetailsListIconCarousel extends Carousel {

    public FullDetailsListIconCarousel(Context context) {
        super(context);
    }

    @Override
    protected SnapHelperFactory getSnapHelperFactory() {
        // With no snap helper the list stops wherever a fling ends instead of settling on an item.
        return null;
    }

    @Override
    protected LayoutManager createLayoutManager() {
        // Horizontal and not reversed, so item 0 sits at the start edge.
        return new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    }

    public void setPosition(int position) {
        // Jumps straight to the item with no scroll animation.
        scrollToPosition(position);
    }

}
