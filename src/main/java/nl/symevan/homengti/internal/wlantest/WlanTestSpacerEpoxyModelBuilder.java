/*
 * Fluent setter contract for the spacer row model, where each method returns the builder so calls
 * can chain. It carries no data attributes, only the row identity, layout, bind and unbind
 * listeners and span size.
 */
package nl.symevan.homengti.internal.wlantest;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface WlanTestSpacerEpoxyModelBuilder {
  WlanTestSpacerEpoxyModelBuilder id(long id);

  WlanTestSpacerEpoxyModelBuilder id(long id1, long id2);

  WlanTestSpacerEpoxyModelBuilder id(@Nullable CharSequence key);

  WlanTestSpacerEpoxyModelBuilder id(@Nullable CharSequence key, long id2);

  /**
   * The id overloads build the same kind of stable identity from numbers, text keys or a mix of
   * both.
   */
  WlanTestSpacerEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  WlanTestSpacerEpoxyModelBuilder id(@Nullable Number... ids);

  WlanTestSpacerEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  WlanTestSpacerEpoxyModelBuilder onBind(
      OnModelBoundListener<WlanTestSpacerEpoxyModel_, Object> listener);

  WlanTestSpacerEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WlanTestSpacerEpoxyModel_, Object> listener);

  WlanTestSpacerEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
