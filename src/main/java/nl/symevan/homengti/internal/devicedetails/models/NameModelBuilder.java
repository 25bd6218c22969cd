package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate {@link NameModel_} instances.
 */
public interface NameModelBuilder {

    /**
     * The listener is called after each bind with the model, holder and adapter position.
     */
    NameModelBuilder onBind(
            OnModelBoundListener<NameModel_, NameModel.NameHolder> onModelBoundListener);

    NameModelBuilder onUnbind(
            OnModelUnboundListener<NameModel_, NameModel.NameHolder> onModelUnboundListener);

    /**
     * A null name is allowed; equals and hashCode treat it as a distinct value.
     */
    NameModelBuilder name(String name);

    /**
     * The listener is wrapped so the click callback receives the model and holder; passing null
     * removes the click handler.
     */
    NameModelBuilder onNameClickListener(
            OnModelClickListener<NameModel_, NameModel.NameHolder> onNameClickListener);

    /**
     * A plain listener is stored as given and compared with its own equals, so a new instance
     * counts as a change.
     */
    NameModelBuilder onNameClickListener(View.OnClickListener onNameClickListener);

    /**
     * Change the default layout used by this model.
     *
     * @param layoutRes new layout resource to use for the view.
     */
    NameModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Add an id to this model.
     */
    NameModelBuilder id(long id);

    /**
     * Add an id to this model.
     */
    NameModelBuilder id(long id1, long id2);

    /**
     * Add an id to this model.
     */
    NameModelBuilder id(@Nullable CharSequence key);

    /**
     * Add an id to this model.
     */
    NameModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Add an id to this model.
     */
    NameModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    /**
     * Add an id to this model.
     */
    NameModelBuilder id(@Nullable Number... ids);

    /**
     * Override the default size of this model when used inside a grid.
     *
     * @param spanSizeCallback A callback that determines the number of spans for this model to take
     * up in the grid.
     */
    NameModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
