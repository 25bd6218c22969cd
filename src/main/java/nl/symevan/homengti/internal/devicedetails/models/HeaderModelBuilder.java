/*
 * Lists the chainable setters for a header row whose one attribute is an int title; every method
 * returns the builder so settings can be strung together.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface HeaderModelBuilder {
  HeaderModelBuilder title(int title);

  /**
   * The id overloads give the row the identity the list uses to match it across rebuilds.
   */
  HeaderModelBuilder id(long id);

  HeaderModelBuilder id(@Nullable Number... ids);

  HeaderModelBuilder id(long id1, long id2);

  HeaderModelBuilder id(@Nullable CharSequence key);

  HeaderModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... extraKeys);

  HeaderModelBuilder id(@Nullable CharSequence key, long id);

  HeaderModelBuilder layout(@LayoutRes int layoutRes);

  HeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners are typed to HeaderModel_, so callbacks receive the concrete model.
   */
  HeaderModelBuilder onBind(OnModelBoundListener<HeaderModel_, HeaderModel.HeaderHolder> listener);

  HeaderModelBuilder onUnbind(OnModelUnboundListener<HeaderModel_, HeaderModel.HeaderHolder> listener);
}
