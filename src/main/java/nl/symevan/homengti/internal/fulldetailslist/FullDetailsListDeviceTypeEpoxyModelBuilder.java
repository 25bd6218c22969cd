/*
 * Chainable setter contract for a device type row model. Every method returns the builder so calls
 * can be strung together. The attribute setters match typeTitle, typeSubtitle and clickListener on
 * FullDetailsListDeviceTypeEpoxyModel, and the remaining methods set the id, layout, span size and
 * bind or unbind callbacks.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListDeviceTypeEpoxyModelBuilder {
  /**
   * The id overloads offer different ways to form one stable id, from numbers or from text keys
   * with optional suffixes.
   */
  FullDetailsListDeviceTypeEpoxyModelBuilder id(long id);

  FullDetailsListDeviceTypeEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListDeviceTypeEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDetailsListDeviceTypeEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  FullDetailsListDeviceTypeEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FullDetailsListDeviceTypeEpoxyModelBuilder id(@Nullable Number... id);

  FullDetailsListDeviceTypeEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDetailsListDeviceTypeEpoxyModelBuilder typeTitle(String typeTitle);

  FullDetailsListDeviceTypeEpoxyModelBuilder typeSubtitle(String typeSubtitle);

  /**
   * There are two forms of the click setter: this one receives the model along with each click,
   * while the next takes a plain view listener.
   */
  FullDetailsListDeviceTypeEpoxyModelBuilder clickListener(OnModelClickListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> clickListener);

  FullDetailsListDeviceTypeEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  FullDetailsListDeviceTypeEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> onModelBoundListener);

  FullDetailsListDeviceTypeEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> onModelUnboundListener);

  /**
   * Takes a nullable callback, so passing null leaves the span size to the default handling.
   */
  FullDetailsListDeviceTypeEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
