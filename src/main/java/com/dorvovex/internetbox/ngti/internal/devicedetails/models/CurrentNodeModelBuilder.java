/*
 * Declares the chained setter contract for CurrentNodeModel_. Each method sets one property of the
 * row model and returns the builder, so a caller can configure a model in one expression before
 * adding it to a controller. The id overloads give different ways to form the item's id, while
 * currentNode, subTitle and the click listeners supply the row's own data.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

/**
 * Builder interface for {@link CurrentNodeModel_}.
 */
public interface CurrentNodeModelBuilder {
    CurrentNodeModelBuilder id(long id);

    CurrentNodeModelBuilder id(@Nullable CharSequence key);

    CurrentNodeModelBuilder id(@Nullable Number... keys);

    CurrentNodeModelBuilder id(long id1, long id2);

    CurrentNodeModelBuilder id(@Nullable CharSequence key, long id);

    CurrentNodeModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... keys);

    CurrentNodeModelBuilder layout(@LayoutRes int layoutRes);

    CurrentNodeModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    CurrentNodeModelBuilder onBind(OnModelBoundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> listener);

    CurrentNodeModelBuilder onUnbind(OnModelUnboundListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> listener);

    CurrentNodeModelBuilder currentNode(TopologyNodeViewItem currentNode);

    CurrentNodeModelBuilder subTitle(int subTitle);

    /**
     * There are two overloads. This one receives the model and holder on a click; the next takes a
     * plain view listener.
     */
    CurrentNodeModelBuilder onNodeClickListener(OnModelClickListener<CurrentNodeModel_, CurrentNodeModel.CurrentNodeHolder> onNodeClickListener);

    CurrentNodeModelBuilder onNodeClickListener(android.view.View.OnClickListener onNodeClickListener);
}
