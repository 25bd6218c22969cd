package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder for FullDetailsListConnectionEpoxyModel
 */
public interface FullDetailsListConnectionEpoxyModelBuilder {
    /**
     *
     * @param deviceTitle   to be set to deviceTitle attribute
     * @return  this builder
     */
    FullDetailsListConnectionEpoxyModelBuilder deviceTitle(String deviceTitle);

    /**
     *
     * @param deviceSubTitle   to be set to deviceSubTitle attribute
     * @return  this builder
     */
    FullDetailsListConnectionEpoxyModelBuilder deviceSubTitle(String deviceSubTitle);

    /**
     *
     * @param deviceIconResourceId   to be set to deviceIconResourceId attribute
     * @return  this builder
     */
    FullDetailsListConnectionEpoxyModelBuilder deviceIconResourceId(int deviceIconResourceId);

    /**
     *
     * @param connectionToChild   to be set to connectionToChild attribute
     * @return  this builder
     */
    FullDetailsListConnectionEpoxyModelBuilder connectionToChild(FullDetailsListConnectionEpoxyModel.ConnectionType connectionToChild);

    /**
     *
     * @param connectionToParent   to be set to connectionToParent attribute
     * @return  this builder
     */
    FullDetailsListConnectionEpoxyModelBuilder connectionToParent(FullDetailsListConnectionEpoxyModel.ConnectionType connectionToParent);

    /**
     *
     * @param connectionQuality   to be set to connectionQuality attribute
     * @return  this builder
     */
    FullDetailsListConnectionEpoxyModelBuilder connectionQuality(FullDetailsListConnectionEpoxyModel.ConnectionQuality connectionQuality);

    /**
     * The id overloads set the Epoxy model id; rows in one controller need distinct ids for
     * diffing.
     */
    FullDetailsListConnectionEpoxyModelBuilder id(long id);

    FullDetailsListConnectionEpoxyModelBuilder id(long id1, long id2);

    FullDetailsListConnectionEpoxyModelBuilder id(CharSequence id);

    FullDetailsListConnectionEpoxyModelBuilder id(CharSequence key, long id1);

    /**
     * The key and the other strings together form one id, so rows can be keyed by several strings.
     */
    FullDetailsListConnectionEpoxyModelBuilder id(CharSequence key, CharSequence... others);

    FullDetailsListConnectionEpoxyModelBuilder id(Number... ids);

    /**
     * Replaces the model's default row_full_details_list_connection layout; the new layout must
     * still contain every view id the holder binds.
     */
    FullDetailsListConnectionEpoxyModelBuilder layout(int layoutRes);

    /**
     * Called after each bind, when the model's bind() has already set the lines, icons and texts.
     */
    FullDetailsListConnectionEpoxyModelBuilder onBind(OnModelBoundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsListConnectionEpoxyModel.FullDetailsConnection> listener);

    FullDetailsListConnectionEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsListConnectionEpoxyModel.FullDetailsConnection> listener);

    /**
     * Only matters in grid layouts, where it lets the row take a span size other than the default.
     */
    FullDetailsListConnectionEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
