/*
 * Fluent interface for configuring the empty-search row. Each setter returns the builder so calls
 * chain, and FullDeviceListEmptySearchEpoxyModel_ is the type the listener signatures name.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder for FullDeviceListEmptySearchEpoxyModel instances
 */
public interface FullDeviceListEmptySearchEpoxyModelBuilder {

    /**
     * set a stable ID for the model
     */
    FullDeviceListEmptySearchEpoxyModelBuilder id(CharSequence key);

    /**
     * set a stable ID for the model
     */
    FullDeviceListEmptySearchEpoxyModelBuilder id(CharSequence key, CharSequence... secondaryKeyFormatArgs);

    /**
     * Builds one model ID from a text key and a numeric secondary key.
     */
    FullDeviceListEmptySearchEpoxyModelBuilder id(CharSequence key, long secondaryKey);

    /**
     * @see EpoxyModel#id(long)
     */
    FullDeviceListEmptySearchEpoxyModelBuilder id(long key);

    /**
     * @see EpoxyModel#id(long, long)
     */
    FullDeviceListEmptySearchEpoxyModelBuilder id(long keyLong, long secondaryKeyLong);

    /**
     * @see EpoxyModel#id(Number...)
     * */
    FullDeviceListEmptySearchEpoxyModelBuilder id(Number... key);

    /**
     * Overrides the default search-empty layout resource for this row.
     */
    FullDeviceListEmptySearchEpoxyModelBuilder layout(int layoutRes);

    /**
     * Registers a callback that runs after the row is bound. It receives the concrete model class
     * and the bound object.
     */
    FullDeviceListEmptySearchEpoxyModelBuilder onBind(OnModelBoundListener<FullDeviceListEmptySearchEpoxyModel_, Object> listener);

    /**
     * Registers a callback that runs when the row is unbound from its view.
     */
    FullDeviceListEmptySearchEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDeviceListEmptySearchEpoxyModel_, Object> listener);

    /**
     * Lets a grid layout assign this row a custom span count.
     */
    FullDeviceListEmptySearchEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
