package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

/**
 * A interface to allow building a RootNodeModel in a fluent way while also being able to refer
 * to that model by type.
 */
public interface RootNodeModelBuilder {
  /**
   * The id overloads set the stable id that Epoxy uses to match rows across diffs.
   */
  RootNodeModelBuilder id(long id);

  RootNodeModelBuilder id(long id1, long id2);

  RootNodeModelBuilder id(CharSequence id);

  RootNodeModelBuilder id(CharSequence id1, long id2);

  RootNodeModelBuilder id(CharSequence id1, CharSequence... idN);

  RootNodeModelBuilder id(Number... ids);

  RootNodeModelBuilder layout(int layoutRes);

  RootNodeModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Becomes part of equals and hashCode, so it needs a meaningful equals method.
   */
  RootNodeModelBuilder node(TopologyNodeViewItem node);

  /**
   * Takes a string resource id, and passing 0 leaves the subtitle unset, which is also the reset
   * value.
   */
  RootNodeModelBuilder subTitle(int subTitle);

  RootNodeModelBuilder onBind(OnModelBoundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> listener);

  RootNodeModelBuilder onUnbind(OnModelUnboundListener<RootNodeModel_, RootNodeModel.RootNodeHolder> listener);
}
