/*
 * A fluent builder interface for the "more" row model. Every method returns the builder, so id,
 * layout, span size, the title and text attributes, click handling and bind hooks can be chained
 * in one expression.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListMoreEpoxyModelBuilder {
  FullDetailsListMoreEpoxyModelBuilder id(long id);

  FullDetailsListMoreEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListMoreEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDetailsListMoreEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  FullDetailsListMoreEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FullDetailsListMoreEpoxyModelBuilder id(@Nullable Number... ids);

  FullDetailsListMoreEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDetailsListMoreEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  FullDetailsListMoreEpoxyModelBuilder detailsTitle(String circleTitle);

  FullDetailsListMoreEpoxyModelBuilder detailsText(String circleText);

  /**
   * Sets a plain View.OnClickListener that is stored directly in the model's clickListener
   * attribute.
   */
  FullDetailsListMoreEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Sets an Epoxy click listener whose callback also gets the model and its FullDetailsMore
   * holder, not just the clicked view.
   */
  FullDetailsListMoreEpoxyModelBuilder clickListener(OnModelClickListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> clickListener);

  /**
   * Registers a callback that runs when this model is bound to a holder, receiving the model and
   * the holder.
   */
  FullDetailsListMoreEpoxyModelBuilder onBind(OnModelBoundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelBoundListener);

  /**
   * Registers a callback that runs when this model is unbound from its holder.
   */
  FullDetailsListMoreEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelUnboundListener);
}
