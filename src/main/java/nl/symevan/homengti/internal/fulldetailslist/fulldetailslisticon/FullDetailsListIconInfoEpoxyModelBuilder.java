/*
 * Declares the fluent setters through which callers configure an icon-info row model, each
 * returning the builder so calls chain. The id overloads give the row its identity from a number,
 * two numbers, a key, a key plus a number, several keys or several numbers. onBind and onUnbind
 * attach lifecycle callbacks, and layout and spanSizeOverride change the row's layout resource and
 * grid span.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListIconInfoEpoxyModelBuilder {
  FullDetailsListIconInfoEpoxyModelBuilder iconResourceId(int iconResourceId);

  /**
   * Accepts a callback that also receives the model and holder; the implementation adapts it to a
   * plain view click listener, and null clears the listener.
   */
  FullDetailsListIconInfoEpoxyModelBuilder clickListener(OnModelClickListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> clickListener);

  FullDetailsListIconInfoEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  FullDetailsListIconInfoEpoxyModelBuilder id(long id);

  FullDetailsListIconInfoEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListIconInfoEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDetailsListIconInfoEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  FullDetailsListIconInfoEpoxyModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  FullDetailsListIconInfoEpoxyModelBuilder id(@Nullable Number... ids);

  FullDetailsListIconInfoEpoxyModelBuilder layout(@LayoutRes int arg0);

  FullDetailsListIconInfoEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> arg0);

  FullDetailsListIconInfoEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> arg0);

  FullDetailsListIconInfoEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
