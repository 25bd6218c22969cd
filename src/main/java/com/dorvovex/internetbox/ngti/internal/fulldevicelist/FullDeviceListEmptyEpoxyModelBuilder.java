/*
 * Fluent interface for configuring the empty-list row. Every setter returns the builder so calls
 * can be chained, and FullDeviceListEmptyEpoxyModel_ implements it.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder for FullDeviceListEmptyEpoxyModel instances
 */
public interface FullDeviceListEmptyEpoxyModelBuilder {

    /**
     * set a stable ID for the model
     */
    FullDeviceListEmptyEpoxyModelBuilder id(CharSequence key);

    /**
     * set a stable ID for the model
     */
    FullDeviceListEmptyEpoxyModelBuilder id(CharSequence key, CharSequence... secondaryKeyFormatArgs);

    /**
     * Builds one model ID from a text key combined with a numeric secondary key.
     */
    FullDeviceListEmptyEpoxyModelBuilder id(CharSequence key, long secondaryKey);

    /**
     * @see EpoxyModel#id(long)
     */
    FullDeviceListEmptyEpoxyModelBuilder id(long key);

    /**
     * @see EpoxyModel#id(long, long)
     */
    FullDeviceListEmptyEpoxyModelBuilder id(long keyLong, long secondaryKeyLong);

    /**
     * @see EpoxyModel#id(Number...)
     * */
    FullDeviceListEmptyEpoxyModelBuilder id(Number... key);

    /**
     * Replaces the default empty-list layout resource for this row.
     */
    FullDeviceListEmptyEpoxyModelBuilder layout(int layoutRes);

    /**
     * Registers a callback that runs after the row is bound. The callback receives the concrete
     * model class.
     */
    FullDeviceListEmptyEpoxyModelBuilder onBind(OnModelBoundListener<FullDeviceListEmptyEpoxyModel_, Object> listener);

    /**
     * Registers a callback that runs when the row is unbound.
     */
    FullDeviceListEmptyEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDeviceListEmptyEpoxyModel_, Object> listener);

    /**
     * Lets a grid layout give this row its own span count.
     */
    FullDeviceListEmptyEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
