/*
 * Declares the chained setters for an info-row model. Each one returns the builder, so the calls
 * can be strung together before the model is added. The ids, layout, bind and unbind listeners and
 * span size belong to Epoxy's base model, while detailsTitle and detailsText set the two strings
 * of the row.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListInfoEpoxyModelBuilder {
  FullDetailsListInfoEpoxyModelBuilder id(long id);

  FullDetailsListInfoEpoxyModelBuilder id(long id1, long id2);

  /**
   * The id overloads let a caller key a row by a number, a string or a mix of the two. Equal
   * arguments must give equal ids across rebuilds so the row is recognised again.
   */
  FullDetailsListInfoEpoxyModelBuilder id(@Nullable CharSequence id);

  FullDetailsListInfoEpoxyModelBuilder id(@Nullable CharSequence id, long idSuffix);

  FullDetailsListInfoEpoxyModelBuilder id(@Nullable CharSequence id, @Nullable CharSequence... keys);

  FullDetailsListInfoEpoxyModelBuilder id(@Nullable Number... ids);

  FullDetailsListInfoEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDetailsListInfoEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener);

  FullDetailsListInfoEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener);

  /**
   * A null callback is allowed.
   */
  FullDetailsListInfoEpoxyModelBuilder spanSizeOverride(@Nullable
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FullDetailsListInfoEpoxyModelBuilder detailsTitle(String detailsTitle);

  FullDetailsListInfoEpoxyModelBuilder detailsText(String detailsText);
}
