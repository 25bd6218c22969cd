/*
 * Chained setter contract for offline device rows, where each call returns the builder so that
 * settings can follow one another before the model is added. The id overloads choose the row key
 * from numbers, from text, or from both. The remaining setters cover layout, bind and unbind
 * callbacks, span size, and the four row attributes that bind pushes onto the views.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDeviceListOfflineEpoxyModelBuilder {
  FullDeviceListOfflineEpoxyModelBuilder id(long id);

  FullDeviceListOfflineEpoxyModelBuilder id(@Nullable Number... ids);

  FullDeviceListOfflineEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListOfflineEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDeviceListOfflineEpoxyModelBuilder id(@Nullable CharSequence key, long id2);

  FullDeviceListOfflineEpoxyModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  FullDeviceListOfflineEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDeviceListOfflineEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> listener);

  FullDeviceListOfflineEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> listener);

  FullDeviceListOfflineEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FullDeviceListOfflineEpoxyModelBuilder deviceTitle(String deviceTitle);

  /**
   * Android drawable resource id, passed to setImageResource when the row is bound.
   */
  FullDeviceListOfflineEpoxyModelBuilder deviceIconResourceId(int deviceIconResourceId);

  /**
   * true shows the unpaired badge, and false hides it with GONE.
   */
  FullDeviceListOfflineEpoxyModelBuilder unpaired(boolean unpaired);

  /**
   * Plain listener form. It is attached to the whole row, not just to the icon or title.
   */
  FullDeviceListOfflineEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  FullDeviceListOfflineEpoxyModelBuilder clickListener(
      OnModelClickListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> clickListener);
}
