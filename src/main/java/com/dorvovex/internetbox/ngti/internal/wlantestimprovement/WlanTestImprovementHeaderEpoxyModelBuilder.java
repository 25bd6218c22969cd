package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate {@link com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementHeaderEpoxyModel_ WlanTestImprovementHeaderEpoxyModel_} instances.
 */
public interface WlanTestImprovementHeaderEpoxyModelBuilder {
    /**
     * Add a model to a collection, grouping it automatically with other models
     * that have the same id and position in the collection.
     *
     * This is useful for cases where your adapter is populated with models from a database or
     * network response where the id is already known, such as with realm objects or content
     * provider cursors. If a new set of models is generated, models that are bound will have their
     * bound data recycled across new model instances (as long as the ids are the same).
     *
     * <p>If your models are not managed by some external list of data, and instead you are
     * generating them based on the state of your activity/fragment, you should generally use the
     * non-id based {@link #id(CharSequence)} instead for best results.
     *
     * @param id A new id. If the ID is not a stable ID (for example, a value not based on your data
     *                   set, like a position) then it will not provide any benefit.
     */
    WlanTestImprovementHeaderEpoxyModelBuilder id(long id);

    /**
     * Like {@link #id(long)}, but derives the id from a char sequence.
     *
     * @see #id(long)
     */
    WlanTestImprovementHeaderEpoxyModelBuilder id(CharSequence id);

    /**
     * Like {@link #id(CharSequence)}, but combined with a numeric key.
     *
     * @see #id(CharSequence)
     */
    WlanTestImprovementHeaderEpoxyModelBuilder id(CharSequence key, long secondaryKey);

    /**
     * Like {@link #id(long)}, but composes an id from multiple numbers.
     *
     * @see #id(long)
     */
    WlanTestImprovementHeaderEpoxyModelBuilder id(long id1, long id2);

    /**
     * Like {@link #id(CharSequence)}, but composes an id from multiple char sequences.
     *
     * @see #id(CharSequence)
     */
    WlanTestImprovementHeaderEpoxyModelBuilder id(CharSequence id, CharSequence... otherIds);

    /**
     * Like {@link #id(long)}, but composes an id from multiple numbers.
     *
     * @see #id(long)
     */
    WlanTestImprovementHeaderEpoxyModelBuilder id(Number... ids);

    /**
     * Overrides the default row layout for this model only. The layout still has to contain the
     * header title id, or binding fails.
     */
    WlanTestImprovementHeaderEpoxyModelBuilder layout(int layoutRes);

    /**
     * Takes a string resource id, which bind later passes to setText, so raw text cannot be given
     * here.
     */
    WlanTestImprovementHeaderEpoxyModelBuilder headerTitleResourceId(int headerTitleResourceId);

    /**
     * The listener runs after the model's own bind, with the model, the holder and the adapter
     * position.
     */
    WlanTestImprovementHeaderEpoxyModelBuilder onBind(
            OnModelBoundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> listener
    );

    /**
     * The listener runs after the model's own unbind, so the holder's view is already released by
     * then.
     */
    WlanTestImprovementHeaderEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> listener
    );

    /**
     * Lets this header take a different number of columns in a grid layout manager than the
     * default.
     */
    WlanTestImprovementHeaderEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
