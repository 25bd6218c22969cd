package nl.symevan.homengti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate {@link NoConnectedDevicesModel_} instances.
 */
public interface NoConnectedDevicesModelBuilder {

    /**
     * The listener runs after bind with the model, holder and position; it is the only
     * per-instance hook this attribute-free model has.
     */
    NoConnectedDevicesModelBuilder onBind(
            OnModelBoundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> onModelBoundListener);

    /**
     * The listener runs after unbind, so it can release anything set up in the bind listener.
     */
    NoConnectedDevicesModelBuilder onUnbind(
            OnModelUnboundListener<NoConnectedDevicesModel_, NoConnectedDevicesModel.NoConnectedDevicesHolder> onModelUnboundListener);

    /**
     * Change the default layout used by this model.
     *
     * @param layoutRes new layout resource to use for the view.
     */
    NoConnectedDevicesModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * Add an id to this model.
     */
    NoConnectedDevicesModelBuilder id(long id);

    /**
     * Add an id to this model.
     */
    NoConnectedDevicesModelBuilder id(long id1, long id2);

    /**
     * Add an id to this model.
     */
    NoConnectedDevicesModelBuilder id(@Nullable CharSequence key);

    /**
     * Add an id to this model.
     */
    NoConnectedDevicesModelBuilder id(@Nullable CharSequence key, long id);

    /**
     * Add an id to this model.
     */
    NoConnectedDevicesModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... keys);

    /**
     * Add an id to this model.
     */
    NoConnectedDevicesModelBuilder id(@Nullable Number... ids);

    /**
     * Override the default size of this model when used inside a grid.
     *
     * @param spanSizeCallback A callback that determines the number of spans for this model to take
     * up in the grid.
     */
    NoConnectedDevicesModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
