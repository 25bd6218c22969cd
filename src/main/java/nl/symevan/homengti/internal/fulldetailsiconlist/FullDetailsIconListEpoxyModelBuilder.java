/*
 * Fluent builder interface implemented by FullDetailsIconListEpoxyModel_: each method sets one
 * model property and returns the builder, so the controller can chain id, iconResourceId,
 * iconSelected and clickListener.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate {@link FullDetailsIconListEpoxyModel_} models.
 */
public interface FullDetailsIconListEpoxyModelBuilder {
  /**
   * The id overloads derive the model's stable id from numbers, strings or a key plus a number;
   * the controller uses the long form with the list position.
   */
  FullDetailsIconListEpoxyModelBuilder id(@Nullable Number... ids);

  FullDetailsIconListEpoxyModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... other);

  FullDetailsIconListEpoxyModelBuilder id(@Nullable CharSequence key, long number);

  FullDetailsIconListEpoxyModelBuilder id(long id);

  FullDetailsIconListEpoxyModelBuilder id(long id1, long id2);

  FullDetailsIconListEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDetailsIconListEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * onBind and onUnbind register callbacks that run after the row is bound and after it is
   * unbound.
   */
  FullDetailsIconListEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconListEpoxyModel.FullDetailsIconList> onModelBoundListener);

  FullDetailsIconListEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsIconListEpoxyModel_, FullDetailsIconListEpoxyModel.FullDetailsIconList> onModelUnboundListener);

  FullDetailsIconListEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  FullDetailsIconListEpoxyModelBuilder iconResourceId(int iconResourceId);

  FullDetailsIconListEpoxyModelBuilder iconSelected(boolean iconSelected);

  FullDetailsIconListEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * This overload takes a listener that also receives the model and its holder; the implementation
   * wraps it as a plain View.OnClickListener.
   */
  FullDetailsIconListEpoxyModelBuilder clickListener(
      OnModelClickListener<FullDetailsIconListEpoxyModel_, FullDetailsIconListEpoxyModel.FullDetailsIconList> clickListener);
}
