/*
 * Lists the chainable setters for the root node row: the node and subtitle attributes, the id
 * forms, layout, span size and the bind and unbind listeners. Each one returns the builder so
 * calls can be chained.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public interface RootNodeModelBuilder {
  RootNodeModelBuilder node(TopologyNodeViewItem node);

  /**
   * Takes a string resource id, which RootNodeModel passes to TextView.setText.
   */
  RootNodeModelBuilder subTitle(int subtitle);

  RootNodeModelBuilder id(long id);

  RootNodeModelBuilder id(@Nullable Number... ids);

  RootNodeModelBuilder id(long id1, long id2);

  RootNodeModelBuilder id(@Nullable CharSequence key);

  RootNodeModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  RootNodeModelBuilder id(@Nullable CharSequence key, long id);

  RootNodeModelBuilder layout(@LayoutRes int layoutRes);

  RootNodeModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener receives RootNodeModel_ and RootNodeHolder, so it can read the model's node and
   * subTitle getters.
   */
  RootNodeModelBuilder onBind(
      OnModelBoundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> onModelBoundListener);

  RootNodeModelBuilder onUnbind(
      OnModelUnboundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> onModelUnboundListener);
}
