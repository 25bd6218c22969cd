/*
 * Lists the chainable setters for the spacer row: the id forms, layout, span size and the bind and
 * unbind listeners. It has no data attributes, because the spacer shows no content.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SpacerModelBuilder {
  SpacerModelBuilder id(long id);

  SpacerModelBuilder id(@Nullable Number... ids);

  SpacerModelBuilder id(long id1, long id2);

  SpacerModelBuilder id(@Nullable CharSequence key);

  SpacerModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  SpacerModelBuilder id(@Nullable CharSequence key, long id);

  SpacerModelBuilder layout(@LayoutRes int layoutRes);

  SpacerModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners are typed to SpacerModel_ and SpacerHolder, so the callback gets the model itself
   * back.
   */
  SpacerModelBuilder onBind(
      OnModelBoundListener<SpacerModel_, SpacerModel.SpacerHolder> onModelBoundListener);

  SpacerModelBuilder onUnbind(
      OnModelUnboundListener<SpacerModel_, SpacerModel.SpacerHolder> onModelUnboundListener);
}
