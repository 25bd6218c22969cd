/*
 * Declares the chainable setters for the truncating details row, each returning the builder so id,
 * title and text can be set in one expression.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListInfoTruncEpoxyModelBuilder {
  FullDetailsListInfoTruncEpoxyModelBuilder id(long id);

  FullDetailsListInfoTruncEpoxyModelBuilder id(long id1, long id2);

  /**
   * The id overloads are alternate ways to key the model; the info section uses this CharSequence
   * form with keys built as infoSection followed by its running counter.
   */
  FullDetailsListInfoTruncEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDetailsListInfoTruncEpoxyModelBuilder id(@Nullable CharSequence key, long id1);

  FullDetailsListInfoTruncEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FullDetailsListInfoTruncEpoxyModelBuilder id(@Nullable Number... ids);

  FullDetailsListInfoTruncEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDetailsListInfoTruncEpoxyModelBuilder detailsTitle(String detailsTitle);

  FullDetailsListInfoTruncEpoxyModelBuilder detailsText(String detailsText);

  /**
   * Both listeners receive the concrete model and the FullDetailsInfo holder shared with the plain
   * details row.
   */
  FullDetailsListInfoTruncEpoxyModelBuilder onBind(OnModelBoundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener);

  FullDetailsListInfoTruncEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDetailsListInfoTruncEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener);

  FullDetailsListInfoTruncEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
