/*
 * Chained setter contract for DeviceInfoModel_, covering the id, layout, span size, bind and
 * unbind hooks and the two text attributes. Each call returns the builder, so a row can be
 * configured in one expression.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder interface for {@link DeviceInfoModel_}.
 */
public interface DeviceInfoModelBuilder {
    /**
     * The id overloads combine numbers and strings in different ways into the row's id.
     */
    DeviceInfoModelBuilder id(long id);

    DeviceInfoModelBuilder id(@Nullable CharSequence key);

    DeviceInfoModelBuilder id(@Nullable Number... keys);

    DeviceInfoModelBuilder id(long id1, long id2);

    DeviceInfoModelBuilder id(@Nullable CharSequence key, long id);

    DeviceInfoModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    DeviceInfoModelBuilder layout(@LayoutRes int layoutRes);

    DeviceInfoModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener receives the concrete model and its holder after each bind.
     */
    DeviceInfoModelBuilder onBind(OnModelBoundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> listener);

    DeviceInfoModelBuilder onUnbind(OnModelUnboundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> listener);

    DeviceInfoModelBuilder detailsTitle(String detailsTitle);

    DeviceInfoModelBuilder detailsText(String detailsText);
}
