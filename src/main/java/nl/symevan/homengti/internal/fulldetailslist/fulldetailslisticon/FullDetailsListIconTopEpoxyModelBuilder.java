/*
 * Declares the fluent setters for configuring a top row model, each returning the builder so calls
 * chain. There is no content attribute; callers set the click listener and an id, and optionally
 * lifecycle callbacks, layout and span size.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListIconTopEpoxyModelBuilder {
  /**
   * This form hands the callback the model and holder as well; the plain form below takes an
   * ordinary View.OnClickListener.
   */
  FullDetailsListIconTopEpoxyModelBuilder clickListener(OnModelClickListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> clickListener);

  FullDetailsListIconTopEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * The id overloads give the row an identity from a number, two numbers, a key, a key with a
   * number, several keys or several numbers.
   */
  FullDetailsListIconTopEpoxyModelBuilder id(long id);

  FullDetailsListIconTopEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListIconTopEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDetailsListIconTopEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  FullDetailsListIconTopEpoxyModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  FullDetailsListIconTopEpoxyModelBuilder id(@Nullable Number... ids);

  FullDetailsListIconTopEpoxyModelBuilder layout(@LayoutRes int arg0);

  FullDetailsListIconTopEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> arg0);

  FullDetailsListIconTopEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> arg0);

  FullDetailsListIconTopEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
