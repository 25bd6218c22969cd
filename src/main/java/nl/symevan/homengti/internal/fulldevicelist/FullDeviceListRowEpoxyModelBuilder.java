/*
 * Declares the chainable setters a caller uses to fill one full-device-list row model: its
 * identity through the id overloads, its layout, bind and unbind callbacks, the row's icons,
 * texts, visibility flags, click handling and span size. FullDeviceListRowEpoxyModel_ implements
 * every method and returns itself, so calls can be chained in any order while the model is being
 * built.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to set the properties of {@link FullDeviceListRowEpoxyModel}.
 */
public interface FullDeviceListRowEpoxyModelBuilder {
  /**
   * Each id overload sets the model's stable id; the multi-argument forms combine their values
   * into one id, so rows built from the same values get the same id.
   */
  FullDeviceListRowEpoxyModelBuilder id(long id);

  FullDeviceListRowEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListRowEpoxyModelBuilder id(@Nullable CharSequence id);

  FullDeviceListRowEpoxyModelBuilder id(@Nullable CharSequence id1, long id2);

  FullDeviceListRowEpoxyModelBuilder id(@Nullable CharSequence id1, @Nullable CharSequence... ids);

  FullDeviceListRowEpoxyModelBuilder id(@Nullable Number... ids);

  /**
   * Replaces the model's default layout resource for this row.
   */
  FullDeviceListRowEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound listener is called after the row is bound and gets the model with its
   * FullDeviceInfoRow holder and the position.
   */
  FullDeviceListRowEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onModelBoundListener);

  FullDeviceListRowEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onModelUnboundListener);

  FullDeviceListRowEpoxyModelBuilder deviceIconResourceId(
      @DrawableRes int deviceIconResourceId);

  FullDeviceListRowEpoxyModelBuilder deviceSubIconResourceId(
      @DrawableRes int deviceSubIconResourceId);

  /**
   * Visibility flags are stored apart from the icons and texts they govern, so a resource or title
   * can be set while still hidden.
   */
  FullDeviceListRowEpoxyModelBuilder deviceSubIconVisible(boolean deviceSubIconVisible);

  FullDeviceListRowEpoxyModelBuilder deviceTitle(String deviceTitle);

  FullDeviceListRowEpoxyModelBuilder deviceSubTitle(String deviceSubTitle);

  FullDeviceListRowEpoxyModelBuilder deviceSubTitleVisible(boolean deviceSubTitleVisible);

  FullDeviceListRowEpoxyModelBuilder deviceConnectionResourceId(
      @DrawableRes int deviceConnectionResourceId);

  FullDeviceListRowEpoxyModelBuilder deviceConnectionVisible(boolean deviceConnectionVisible);

  FullDeviceListRowEpoxyModelBuilder deviceChevronVisible(boolean deviceChevronVisible);

  /**
   * deviceHashCode takes part in the model's equality check, so a new value makes the row count as
   * changed even when every visible field matches.
   */
  FullDeviceListRowEpoxyModelBuilder deviceHashCode(int deviceHashCode);

  /**
   * The first overload receives the model and its holder along with the click; the plain View
   * listener receives only the view.
   */
  FullDeviceListRowEpoxyModelBuilder clickListener(
      OnModelClickListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> clickListener);

  FullDeviceListRowEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  FullDeviceListRowEpoxyModelBuilder unpaired(boolean unpaired);

  /**
   * Passing null leaves the span size to the model's default.
   */
  FullDeviceListRowEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
