/*
 * Horizontal carousel for the icon rows. It turns off snapping by returning no snap helper factory
 * and lays items out in a single, non-reversed row. It exposes position as a model property that
 * scrolls to that index whenever it is set, and its view state is saved.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;

@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class FullDetailsListIconCarousel extends Carousel {

    public FullDetailsListIconCarousel(Context context) {
        super(context);
    }

    @Nullable
    @Override
    protected SnapHelperFactory getSnapHelperFactory() {
        return null;
    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @ModelProp
    public void setPosition(int position) {
        scrollToPosition(position);
    }
}
